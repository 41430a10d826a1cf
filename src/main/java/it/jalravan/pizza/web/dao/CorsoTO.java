/*
 * Carries one course's fields between the storage layer and its callers. The teacher appears
 * twice: as the bare idProf number, filled when all courses are listed, and as a ProfessoreTO,
 * filled when one course is read and read for its id on insert and update.
 */
package it.jalravan.pizza.web.dao;

public class CorsoTO
{
	private Integer id;
	private String nome;
	private String anno;
	private String programma;
	
	private ProfessoreTO professore;
	
	private Integer idProf;
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAnno() {
		return anno;
	}

	public void setAnno(String anno) {
		this.anno = anno;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
	
	public ProfessoreTO getProfessore() {
		// Creates and keeps an empty teacher on first access, so callers can read or set its id
		// without a null check.
		if ( professore == null )
		{
			professore = new ProfessoreTO();
		}
		return professore;
	}

	public void setProfessore(ProfessoreTO professore) {
		this.professore = professore;
	}
	
	public String getProgramma() {
		return programma;
	}
	
	public void setProgramma(String programma) {
		this.programma = programma;
	}

	public Integer getIdProf() {
		return idProf;
	}

	public void setIdProf(Integer idProf) {
		this.idProf = idProf;
	}

	public String toString()
	{
		String result = "corso[";
		result += "id="+id+", ";
		result += "nome="+nome+", ";
		result += "anno="+anno+", ";
		result += "programma="+programma+", ";
		result += "idProf="+idProf;
		if ( professore != null )
		{
			result += " -> "+professore.toString();
		}
		result += "]";
		return result;
	}
}
