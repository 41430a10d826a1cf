/*
 * Backs JSF pages for professors and courses. Pages bind to the professore and corso fields and to
 * two HtmlDataTable components, and each action method returns a navigation outcome string. Each
 * method that reaches the database calls dao.connect first and dao.close at its end, so the Dao's
 * connection only lives for one call. Row actions take the clicked row from the bound table, then
 * reload the full record from the database before navigating. SQL errors are printed and
 * swallowed, so an action still returns its outcome after a failed write.
 */
package it.jalravan.pizza.web;

import it.jalravan.pizza.web.beans.Corso;
import it.jalravan.pizza.web.beans.Professore;
import it.jalravan.pizza.web.dao.Dao;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.model.SelectItem;

public class Manager { 

	/**
	 * Form-bound professor. The create, update and delete actions read it, and the view and edit
	 * actions replace it with the reloaded record.
	 */
	private Professore professore;
	/**
	 * Last list loaded by getProfessori or getProfessoriList; each of those calls reloads it.
	 */
	private ArrayList professori;

	private Corso corso;
	private ArrayList corsi;
	
	public HtmlDataTable getDataCorsi() {
		return dataCorsi;
	}

	public void setDataCorsi(HtmlDataTable dataCorsi) {
		this.dataCorsi = dataCorsi;
	}

	public HtmlDataTable getDataProfessori() {
		return dataProfessori;
	}

	public void setDataProfessori(HtmlDataTable dataProfessori) {
		this.dataProfessori = dataProfessori;
	}

	private Dao dao = new Dao();
	/**
	 * Bound table component whose current row data identifies the professor that a row action
	 * works on.
	 */
	private HtmlDataTable dataProfessori;
	private HtmlDataTable dataCorsi;

	/**
	 * Lazily creates an empty Professore so a form can bind to its properties before any action
	 * has set one.
	 */
	public Professore getProfessore() {
		if (professore == null) {
			professore = new Professore();
		}
		return professore;
	}
	
	public void setProfessore(Professore professore)
	{
		this.professore = professore;
	}
	
	
	public Corso getCorso() {
		if (corso == null) {
			corso = new Corso();
		}
		return corso;
	}
	
	public void setCorso(Corso corso)
	{
		this.corso = corso;
	}
	
	/**
	 * Copies the uploaded file's bytes, content type and name onto the bean, inserts the row, and
	 * stores the generated id back so the next page shows the new record.
	 */
	public String creaProfessore() throws IOException
	{
		dao.connect();
		
		try {

			// Without an upload the foto fields are left as they are, and Dao.insertProfessore
			// binds nulls for the photo columns.
			if (professore.getFoto() != null) {
				System.out.println("********************");
				System.out.println("tipo: "+professore.getFoto().getContentType());
				System.out.println("tipo: "+professore.getFoto().getName());
				System.out.println("********************");
				
				try {
					professore.setFotoBytes(professore.getFoto().getBytes());
					professore.setFotoContentType(professore.getFoto().getContentType());
					professore.setFotoName(professore.getFoto().getName());
				} catch (IOException e) {
					e.printStackTrace();
					
				}
			}
			
			int id = dao.insertProfessore(professore);
			
			// insertProfessore returns 0 when the insert or the id lookup failed, so the bean
			// keeps its old id in that case.
			if (id != 0) {
				professore.setId(id);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		dao.close();
		return "vediProfessori";
	}
	
	/**
	 * Repeats the upload copy from creaProfessore because Dao.updateProfessore writes fotoBytes,
	 * fotoContentType and fotoName, not the upload itself. Without a new upload, the values loaded
	 * by modificaProfessore are written back unchanged.
	 */
	public String updateProfessore() throws IOException
	{
		dao.connect();
		
		try {

			if (professore.getFoto() != null) {
				System.out.println("********************");
				System.out.println("tipo: "+professore.getFoto().getContentType());
				System.out.println("tipo: "+professore.getFoto().getName());
				System.out.println("********************");
				
				try {
					professore.setFotoBytes(professore.getFoto().getBytes());
					professore.setFotoContentType(professore.getFoto().getContentType());
					professore.setFotoName(professore.getFoto().getName());
				} catch (IOException e) {
					e.printStackTrace();
					
				}
			}
			
			dao.updateProfessore(professore);

		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		dao.close();
		return "vediProfessori";
	}
	
	public String deleteProfessore()
	{
		dao.connect();
		
		try {
			// The id comes from the professore currently held and must be non-null, since
			// delProfessore unboxes it with setInt.
			dao.delProfessore(professore.getId());	
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		dao.close();
		return "listaProfessori";
	}
	
	public String creaCorso()
	{
		dao.connect();
		
		try {
			// corso.getIdProf holds the professor chosen from getProfessoriList. The full
			// Professore is loaded because insertCorso reads the id from corso.getProfessore().
			Professore prof = dao.getProfessore(corso.getIdProf());
			corso.setProfessore(prof);
			
			int id = dao.insertCorso(corso);
			
			if (id != 0) {
				corso.setId(id);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		dao.close();
		return "vediCorsi";
	}

	/**
	 * Opens a connection, reads all professors and closes again on every call, so each read sees
	 * current data.
	 */
	public ArrayList getProfessori ()
	{
		dao.connect();
		professori = (ArrayList) dao.getProfessori();
		dao.close();
		return professori;
	}
	
	/**
	 * Builds dropdown options whose value is the professor id and whose label is cognome, a space,
	 * then nome. For example, id 1 with cognome rossi and nome mario gives value 1 and label
	 * "rossi mario". An empty table gives a zero-length array.
	 */
	public SelectItem[] getProfessoriList()
	{
		SelectItem[] profList = null;
		
		dao.connect();
		professori = (ArrayList) dao.getProfessori();
		dao.close();
		
		profList = new SelectItem[professori.size()];
		int i = 0;
		
		for (Iterator iter = professori.iterator(); iter.hasNext(); ) {
			Professore p = (Professore)iter.next();
			profList[i] = new SelectItem(p.getId(),p.getCognome()+" "+p.getNome());
			i++;
		}
		return profList;
	}

	public void setProfessori(ArrayList professori)
	{
		this.professori = professori;
	}

	public ArrayList getCorsi ()
	{
		dao.connect();
		corsi = (ArrayList) dao.getCorsi();
		dao.close();
		return corsi;
	}

	public void setCorsi(ArrayList corsi)
	{
		this.corsi = corsi;
	}

	/**
	 * Replaces the bean with a blank one so the add form starts empty instead of showing the last
	 * viewed professor.
	 */
	public String addNewProf()
	{
		professore = new Professore();
		return "addProfessori";
	}
	
	public String addNewCorso()
	{
		corso = new Corso();
		return "addCorsi";
	}
	
	public String vediProfessore()
	{
		// The row object only carries the list columns (no biography, photo or courses), so the
		// record is reloaded by id through getProfessore.
		setProfessore((Professore)getDataProfessori().getRowData());
		dao.connect();
		System.out.println("carico prof");
		setProfessore(dao.getProfessore(professore.getId()));
		dao.close();
		return "vediProfessori";
	}
	
	public String modificaProfessore()
	{
		// Does the same reload as vediProfessore, so the edit form holds the stored photo fields
		// that updateProfessore later writes back.
		setProfessore((Professore)getDataProfessori().getRowData());
		dao.connect();
		System.out.println("carico prof");
		setProfessore(dao.getProfessore(professore.getId()));
		dao.close();
		return "modProfessori";
	}
	
	
	public String vediCorso()
	{
		// The row from getCorsi has only id, nome and anno; the reload below fills programma and
		// the professor.
		setCorso((Corso)getDataCorsi().getRowData());
		dao.connect();
		
		// carico il corso con l'id e il professore associato ad esso
		setCorso(dao.getCorso(corso.getId()));
		dao.close();
		return "vediCorsi";
	}
}
