/*
 * Carries one teacher's fields, a photo and the courses taught. The photo may be held as the
 * uploaded file object or as separate bytes, content type and name. The course list is created on
 * first use, and toString prints a short form that refers to courses only by id.
 */
package it.jalravan.pizza.web.dao;

import java.util.ArrayList;
import java.util.List;

import org.apache.myfaces.custom.fileupload.UploadedFile;

public class ProfessoreTO
{
	private Integer id;
	private String nome;
	private String cognome;
	private String matricola;
	private String biografia;
	private UploadedFile foto;
	private byte[] fotoBytes;
	private String fotoContentType;
	private String fotoName;
	private List<CorsoTO> corsi;

	public String getCognome() {
		return cognome;
	}

	public void setCognome(String cognome) {
		this.cognome = cognome;
	}
	
	public List<CorsoTO> getCorsi() {
		// Created lazily so getCorsi never returns null and addCorso can append at once.
		if (corsi == null) {
			corsi = new ArrayList<CorsoTO>();
		}
		return corsi;
	}
	
	public void setCorsi(List<CorsoTO> corsi) {
		this.corsi = corsi;
	}
	
	public void addCorso(CorsoTO corso)
	{
		getCorsi().add(corso);
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMatricola() {
		return matricola;
	}

	public void setMatricola(String matricola) {
		this.matricola = matricola;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getBiografia() {
		return biografia;
	}

	public void setBiografia(String biografia) {
		this.biografia = biografia;
	}
	
	public UploadedFile getFoto() {
		return foto;
	}
	
	public void setFoto(UploadedFile foto) {
		this.foto = foto;
	}

	public byte[] getFotoBytes() {
		return fotoBytes;
	}

	public void setFotoBytes(byte[] fotoBytes) {
		this.fotoBytes = fotoBytes;
	}

	public String getFotoContentType() {
		return fotoContentType;
	}

	public void setFotoContentType(String fotoContentType) {
		this.fotoContentType = fotoContentType;
	}

	public String getFotoName() {
		return fotoName;
	}

	public void setFotoName(String fotoName) {
		this.fotoName = fotoName;
	}
	
	public String toString()
	{
		String result = "professore[";
		result += "id="+id+", ";
		result += "nome="+nome+", ";
		result += "cognome="+cognome+", ";
		result += "matricola="+matricola+", ";
		
		// Only bios longer than five characters are shortened, to their first four plus an
		// ellipsis: "abcdefg" prints "abcd...", while a five-letter one prints whole.
		if ( biografia != null && biografia.length() > 5 )
			result += "biografia="+biografia.substring(0,4)+"..."+" ,";
		else
			result += "biografia="+biografia+" ,";
		
		result += "fotoName="+fotoName+", ";
		
		result += "corsi=";
		// Courses print only their ids, since CorsoTO.toString prints its teacher and a full print
		// here would recurse between the two.
		if ( corsi != null )
			for(CorsoTO corso : corsi) result += corso.getId()+" ";
		result += "]";
		return result;
	}
}
