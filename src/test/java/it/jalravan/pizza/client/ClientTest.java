/*
 * Runs the client programs against the HSQLDB server that ServerHsqldb starts once per JVM, then
 * checks what they left in the database through the HSQLDB DAOs, or what they printed. All three
 * tests share that single in-memory database. Each one therefore asserts on the state written by
 * the program it has just run.
 */
package it.jalravan.pizza.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.jalravan.pizza.ServerHsqldb;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;

import org.junit.BeforeClass;
import org.junit.Test;

public class ClientTest
{
	private final DAOFactory dao_factory = DAOFactory.getDAOFactory(DAOFactory.HSQLDB);
	
	@BeforeClass
	public static void avviaServer()
	{
		ServerHsqldb.avvia();
	}
	
	private static int conta(String testo, String parola)
	{
		// Counts occurrences of the word. It is quoted because "[" is a regex metacharacter. Limit
		// -1 keeps trailing empty pieces, so "a[b[" splits into "a", "b", "" and gives 3 - 1 = 2;
		// without it the count would be 1.
		return testo.split(java.util.regex.Pattern.quote(parola), -1).length - 1;
	}
	
	@Test
	public void clientCreaDueProfessoriConTreCorsiCiascuno() throws Exception
	{
		Client.main(new String[0]);
		
		ProfessoreDAO prof_dao = dao_factory.getProfessoreDAO();
		assertEquals(2, prof_dao.getProfessori().size());
		assertEquals("rossi", prof_dao.getProfessore(1).getCognome());
		assertEquals(3, prof_dao.getProfessore(1).getCorsi().size());
		assertEquals(3, prof_dao.getProfessore(2).getCorsi().size());
		assertEquals(6, dao_factory.getCorsoDAO().getCorsi().size());
	}
	
	@Test
	public void initHsqldbInserisceEStampaProfessoriConCorsi() throws Exception
	{
		// Captures everything InitHsqldb prints, so the assertions can match the exact text of
		// each printed record.
		String out = ServerHsqldb.stampa(() -> InitHsqldb.main(new String[0]));
		
		assertEquals(3, dao_factory.getProfessoreDAO().getProfessori().size());
		assertEquals(6, dao_factory.getCorsoDAO().getCorsi().size());
		assertTrue(out, out.contains("nome=Mario, cognome=Rossi, matricola=200155423, biografia=null ,fotoName=null, corsi=0 1 2 ]"));
		assertTrue(out, out.contains("nome=Luigi, cognome=Bianchi, matricola=200155344, biografia=null ,fotoName=null, corsi=3 4 5 ]"));
		assertTrue(out, out.contains("corso[id=5, nome=matematica III, anno=III, programma=null, idProf=1"));
	}
	
	@Test
	public void readHsqldbStampaProfessoriECorsi() throws Exception
	{
		// Loads the data again first and discards its output, so the counts below do not depend on
		// which test ran before.
		ServerHsqldb.stampa(() -> InitHsqldb.main(new String[0]));
		String out = ServerHsqldb.stampa(() -> ReadHsqldb.main(new String[0]));
		
		assertEquals(out, 3, conta(out, "professore["));
		assertEquals(out, 6, conta(out, "corso["));
		assertTrue(out, out.contains("cognome=Verdi"));
	}
}
