/*
 * Tests the HSQLDB DAOs without the web layer. Before each test both tables are rebuilt, through
 * casts to the HSQLDB classes, and one professor is inserted. The tests check id assignment,
 * loading of a professor's courses and of a course's professor, updates, and deletions.
 */
package it.jalravan.pizza.web.dao.hsqldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.jalravan.pizza.ServerHsqldb;
import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class HsqldbDAOTest
{
	private DAOFactory dao_factory = DAOFactory.getDAOFactory(DAOFactory.HSQLDB);
	private ProfessoreDAO prof_dao = dao_factory.getProfessoreDAO();
	private CorsoDAO corso_dao = dao_factory.getCorsoDAO();
	private ProfessoreTO prof;
	
	@BeforeClass
	public static void avviaServer()
	{
		ServerHsqldb.avvia();
	}
	
	@Before
	public void tabelleNuove()
	{
		((HsqldbProfessoreDAO) prof_dao).initTable();
		((HsqldbCorsoDAO) corso_dao).initTable();
		prof = professore("Rossi");
	}
	
	private ProfessoreTO professore(String cognome)
	{
		ProfessoreTO p = new ProfessoreTO();
		p.setNome("Mario");
		p.setCognome(cognome);
		p.setMatricola("100");
		p.setBiografia("insegna da sempre");
		// insertProfessore returns the generated id. It is set back on the bean so later calls can
		// use it.
		p.setId(prof_dao.insertProfessore(p));
		return p;
	}
	
	private CorsoTO corso(String nome, ProfessoreTO p)
	{
		CorsoTO c = new CorsoTO();
		c.setNome(nome);
		c.setAnno("I");
		c.setProgramma("programma di " + nome);
		// The course is linked by its professor object. The test below expects the stored idProf
		// to match that professor's id.
		c.setProfessore(p);
		c.setId(corso_dao.insertCorso(c));
		return c;
	}
	
	@Test
	public void inserimentoRestituisceIdELetturaPortaICorsi()
	{
		ProfessoreTO altro = professore("Bianchi");
		// Consecutive inserts are expected to receive ids that differ by exactly 1.
		assertEquals(prof.getId() + 1, (int) altro.getId());
		CorsoTO primo = corso("analisi", prof);
		CorsoTO secondo = corso("geometria", prof);
		assertEquals(primo.getId() + 1, (int) secondo.getId());
		
		ProfessoreTO letto = prof_dao.getProfessore(prof.getId());
		assertEquals("Rossi", letto.getCognome());
		assertEquals("insegna da sempre", letto.getBiografia());
		assertEquals(2, letto.getCorsi().size());
		assertEquals("analisi", letto.getCorsi().get(0).getNome());
		assertEquals("programma di analisi", letto.getCorsi().get(0).getProgramma());
		// A professor without courses is expected to come back with an empty list, not null.
		assertEquals(0, prof_dao.getProfessore(altro.getId()).getCorsi().size());
		
		CorsoTO c = corso_dao.getCorso(secondo.getId());
		assertEquals("geometria", c.getNome());
		assertEquals("Rossi", c.getProfessore().getCognome());
		assertEquals(prof.getId(), corso_dao.getCorsi().get(0).getIdProf());
	}
	
	@Test
	public void aggiornamentoProfessore()
	{
		prof.setCognome("Verdi");
		// The update is expected to write photo bytes and name along with the other fields.
		prof.setFotoBytes(new byte[] {1, 2, 3});
		prof.setFotoName("foto.png");
		prof_dao.updateProfessore(prof);
		
		ProfessoreTO letto = prof_dao.getProfessore(prof.getId());
		assertEquals("Verdi", letto.getCognome());
		assertEquals("foto.png", letto.getFotoName());
		assertEquals(3, letto.getFotoBytes().length);
	}
	
	@Test
	public void cancellazioneProfessoreLasciaICorsiECancellazioneCorso()
	{
		CorsoTO c = corso("analisi", prof);
		corso("geometria", prof);
		
		prof_dao.delProfessore(prof.getId());
		assertEquals(0, prof_dao.getProfessori().size());
		// A missing professor comes back as an object with a null id.
		assertNull(prof_dao.getProfessore(prof.getId()).getId());
		// Deleting a professor leaves both of its courses in place.
		assertEquals(2, corso_dao.getCorsi().size());
		
		corso_dao.delCorso(c.getId());
		assertEquals(1, corso_dao.getCorsi().size());
		assertEquals("geometria", corso_dao.getCorsi().get(0).getNome());
	}
}
