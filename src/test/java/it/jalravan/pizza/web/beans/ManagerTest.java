/*
 * Drives the Manager bean the way its pages would. A row is picked through an HtmlDataTable set to
 * that row, an action method is called and its outcome string is checked. Persisted state is then
 * read back through a separate ProfessoreDAO. Before each test, InitHsqldb reloads the data and a
 * new Manager is built, so every test starts from three professors and six courses. Foto supplies
 * upload content held in memory.
 */
package it.jalravan.pizza.web.beans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.jalravan.pizza.ServerHsqldb;
import it.jalravan.pizza.client.InitHsqldb;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.model.SelectItem;

import org.apache.myfaces.custom.fileupload.StorageStrategy;
import org.apache.myfaces.custom.fileupload.UploadedFile;
import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ManagerTest extends AbstractJsfTestCase
{
	private Manager manager;
	/**
	 * Reads from the database directly, so the assertions do not rely on the copies that Manager
	 * keeps.
	 */
	private ProfessoreDAO prof_dao = DAOFactory.getDAOFactory(DAOFactory.HSQLDB).getProfessoreDAO();
	
	// il file che Tomahawk consegna dopo un upload
	static class Foto implements UploadedFile
	{
		private final String name;
		private final byte[] bytes;
		
		/**
		 * Keeps the given bytes and name. The content type is fixed to image/png, and
		 * creaProfessoreConESenzaFoto expects that value to be stored as the photo type.
		 */
		Foto(String name, byte[] bytes) {
			this.name = name;
			this.bytes = bytes;
		}
		public byte[] getBytes() { return bytes; }
		public InputStream getInputStream() { return new ByteArrayInputStream(bytes); }
		public String getContentType() { return "image/png"; }
		public String getName() { return name; }
		public long getSize() { return bytes.length; }
		public StorageStrategy getStorageStrategy() { return null; }
	}
	
	@BeforeClass
	public static void avviaServer()
	{
		ServerHsqldb.avvia();
	}
	
	@Before
	public void datiIniziali() throws Exception
	{
		// Runs before every test with its printout discarded, so ids, counts and row order are the
		// same in each test.
		ServerHsqldb.stampa(() -> InitHsqldb.main(new String[0]));
		manager = new Manager();
	}
	
	// la tabella con la riga cliccata, come la lega la pagina
	private static HtmlDataTable riga(List righe, int indice)
	{
		HtmlDataTable tabella = new HtmlDataTable();
		tabella.setRendererType(null);
		tabella.setValue(righe);
		// Positions the table on row indice, as a click on that row would, so the table's row data
		// is that element of righe.
		tabella.setRowIndex(indice);
		return tabella;
	}
	
	private void scegliProfessore(int indice)
	{
		manager.setDataProfessori(riga(manager.getProfessori(), indice));
	}
	
	private void scegliCorso(int indice)
	{
		manager.setDataCorsi(riga(manager.getCorsi(), indice));
	}
	
	@Test
	public void listaProfessori()
	{
		assertEquals(3, manager.getProfessori().size());
		assertEquals("Rossi", ((ProfessoreTO) manager.getProfessori().get(0)).getCognome());
	}
	
	@Test
	public void vediProfessoreConISuoiCorsi()
	{
		scegliProfessore(1);
		assertEquals("vediProfessore", manager.vediProfessore());
		assertEquals("Bianchi", manager.getProfessore().getCognome());
		assertEquals(3, manager.getProfessore().getCorsi().size());
		assertEquals("matematica I", manager.getProfessore().getCorsi().get(0).getNome());
	}
	
	@Test
	public void creaProfessoreConESenzaFoto()
	{
		// addNewProf starts a new professor. creaProfessore must store the upload's name, content
		// type and bytes, and it sets the id on the bean so the record can be read back.
		assertEquals("addProfessore", manager.addNewProf());
		manager.getProfessore().setCognome("Neri");
		manager.getProfessore().setFoto(new Foto("neri.png", new byte[] {7, 8}));
		assertEquals("vediProfessore", manager.creaProfessore());
		ProfessoreTO letto = prof_dao.getProfessore(manager.getProfessore().getId());
		assertEquals("Neri", letto.getCognome());
		assertEquals("neri.png", letto.getFotoName());
		assertEquals("image/png", letto.getFotoContentType());
		assertArrayEquals(new byte[] {7, 8}, letto.getFotoBytes());
		
		// A second professor is created without a photo, so its photo name stays null. The list
		// then holds 3 + 2 = 5 professors.
		manager.addNewProf();
		manager.getProfessore().setCognome("Gialli");
		manager.creaProfessore();
		letto = prof_dao.getProfessore(manager.getProfessore().getId());
		assertEquals("Gialli", letto.getCognome());
		assertNull(letto.getFotoName());
		assertEquals(5, manager.getProfessori().size());
	}
	
	@Test
	public void modificaProfessoreLaFotoNuovaEFacoltativa()
	{
		scegliProfessore(0);
		assertEquals("modProfessore", manager.modificaProfessore());
		manager.getProfessore().setFoto(new Foto("rossi.png", new byte[] {1}));
		// A second edit of the same row follows with no new upload. The test expects the earlier
		// photo and the untouched matricola to survive the update.
		assertEquals("vediProfessore", manager.updateProfessore());
		
		// senza una foto nuova resta quella di prima
		scegliProfessore(0);
		manager.modificaProfessore();
		manager.getProfessore().setCognome("Rossini");
		manager.updateProfessore();
		
		ProfessoreTO letto = prof_dao.getProfessore(manager.getProfessore().getId());
		assertEquals("Rossini", letto.getCognome());
		assertEquals("200155423", letto.getMatricola());
		assertEquals("rossi.png", letto.getFotoName());
		assertArrayEquals(new byte[] {1}, letto.getFotoBytes());
	}
	
	@Test
	public void cancellaIlProfessoreVisto()
	{
		scegliProfessore(2);
		manager.vediProfessore();
		// Row 2 is expected to carry id 2. After the delete, the DAO returns an empty professor
		// with a null id rather than null.
		assertEquals("listaProfessori", manager.deleteProfessore());
		assertEquals(2, manager.getProfessori().size());
		assertNull(prof_dao.getProfessore(2).getId());
	}
	
	@Test
	public void loggaIlProfessoreScelto() throws Exception
	{
		scegliProfessore(1);
		// loggaProfessore returns null and prints the matricola of the chosen row. Row 1 is
		// Bianchi, 200155344.
		String out = ServerHsqldb.stampa(() -> assertNull(manager.loggaProfessore()));
		assertTrue(out, out.contains("You have selected: 200155344"));
	}
	
	@Test
	public void listaEVediCorsoConIlSuoProfessore()
	{
		assertEquals(6, manager.getCorsi().size());
		// Row 3 is the first of Bianchi's three courses, so vediCorso must also load its
		// professor.
		scegliCorso(3);
		assertEquals("vediCorso", manager.vediCorso());
		assertEquals("matematica I", manager.getCorso().getNome());
		assertEquals("Bianchi", manager.getCorso().getProfessore().getCognome());
	}
	
	@Test
	public void creaCorsoScegliendoIlProfessore()
	{
		assertEquals("addCorso", manager.addNewCorso());
		// Has one item per professor, labelled surname then name, whose value is the Integer id.
		// That value becomes the new course's idProf.
		SelectItem[] lista = manager.getProfessoriList();
		assertEquals(3, lista.length);
		assertEquals("Bianchi Luigi", lista[1].getLabel());
		
		manager.getCorso().setNome("fisica I");
		manager.getCorso().setProgramma("meccanica");
		manager.getCorso().setIdProf((Integer) lista[1].getValue());
		assertEquals("vediCorso", manager.creaCorso());
		assertEquals(7, manager.getCorsi().size());
		// The new course is expected at the end of the list, at index 6.
		assertEquals("meccanica", ((CorsoTO) manager.getCorsi().get(6)).getProgramma());
		CorsoTO letto = DAOFactory.getDAOFactory(DAOFactory.HSQLDB).getCorsoDAO().getCorso(manager.getCorso().getId());
		assertEquals("fisica I", letto.getNome());
		assertEquals("meccanica", letto.getProgramma());
		assertEquals("Bianchi", letto.getProfessore().getCognome());
	}
	
	@Test
	public void creaCorsoSenzaProfessori()
	{
		// Removes every professor through the DAO, without going through Manager. Their courses
		// remain, so six rows still precede the new one.
		for (Object p : manager.getProfessori())
			prof_dao.delProfessore(((ProfessoreTO) p).getId());
		manager.addNewCorso();
		assertEquals(0, manager.getProfessoriList().length);
		
		manager.getCorso().setNome("chimica");
		assertEquals("vediCorso", manager.creaCorso());
		CorsoTO letto = (CorsoTO) manager.getCorsi().get(6);
		assertEquals("chimica", letto.getNome());
		// With no professor to choose, the course is saved with a null idProf.
		assertNull(letto.getIdProf());
		scegliCorso(6);
		manager.vediCorso();
		// Viewing that course still yields a professor object, but one with a null id.
		assertNull(manager.getCorso().getProfessore().getId());
	}
	
	@Test
	public void eliminaCorsoScelto()
	{
		scegliCorso(0);
		assertEquals("listaCorsi", manager.eliminaCorso());
		assertEquals(5, manager.getCorsi().size());
		// Deleting row 0 moves "informatica II" to the front.
		assertEquals("informatica II", ((CorsoTO) manager.getCorsi().get(0)).getNome());
	}
}
