/*
 * Backs the JSF pages for professors and courses: action methods run a DAO operation and return a
 * navigation outcome string. The selected professor and course are kept in the professore and
 * corso fields, which form pages fill and action methods read. The data-table bindings supply the
 * clicked row for the view, edit and delete actions. The list getters query the DAO again on every
 * call instead of returning the cached field.
 */
package it.jalravan.pizza.web.beans;

import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.model.SelectItem;

public class Manager {

	/**
	 * Outcome strings returned by the actions, which JSF navigation maps to pages.
	 */
	private final static String listaProfessori="listaProfessori";
	private final static String vediProfessore="vediProfessore";
	private final static String addProfessore="addProfessore";
	private final static String modProfessore="modProfessore";

	private final static String vediCorso="vediCorso";
	private final static String listaCorsi="listaCorsi";
	private final static String addCorso="addCorso";


	/**
	 * All DAOs come from the HSQLDB factory, so every action works against that store.
	 */
	private DAOFactory dao_factory= DAOFactory.getDAOFactory(DAOFactory.HSQLDB);

	//professori
	private ArrayList professori;
	private HtmlDataTable dataProfessori;
	private ProfessoreTO professore;

	//corsi
	private ArrayList corsi;
	private HtmlDataTable dataCorsi;
	private CorsoTO corso;

	public ArrayList getProfessori() {
		// Re-queries on each call, so a table bound here shows inserts and deletes without a
		// manual refresh, at the cost of one query per access.
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		professori = (ArrayList)p_dao.getProfessori();
		return professori;
	}
	public void setProfessori(ArrayList professori) {
		this.professori = professori;
	}
	public HtmlDataTable getDataProfessori() {
		return dataProfessori;
	}
	public void setDataProfessori(HtmlDataTable dataProfessori) {
		this.dataProfessori = dataProfessori;
	}
	public ProfessoreTO getProfessore() {
		// Created lazily so that form bindings such as professore.nome never dereference null on a
		// fresh page.
		if(professore==null){
			professore = new ProfessoreTO();
		}
		return professore;
	}
	public void setProfessore(ProfessoreTO professore) {
		this.professore = professore;
	}
	public ArrayList getCorsi() {
		CorsoDAO c_dao = dao_factory.getCorsoDAO();
		corsi = (ArrayList)c_dao.getCorsi();
		return corsi;
	}
	public void setCorsi(ArrayList corsi) {
		this.corsi = corsi;
	}
	public HtmlDataTable getDataCorsi() {
		return dataCorsi;
	}
	public void setDataCorsi(HtmlDataTable dataCorsi) {
		this.dataCorsi = dataCorsi;
	}
	public CorsoTO getCorso() {
		if(corso==null){
			corso = new CorsoTO();
		}
		return corso;
	}
	public void setCorso(CorsoTO corso) {
		this.corso = corso;
	}


	/*
	 * PROFESSORI
	 * */
	public String addNewProf() {
		// A new empty object clears the values left over from the last viewed professor before the
		// add form opens.
		professore = new ProfessoreTO();
		return addProfessore;
	}

	public String creaProfessore() {
		insertProfTO();
		return vediProfessore;
	}


	public String updateProfessore() {
		updateProfTO();
		return vediProfessore;
	}

	public String deleteProfessore() {
		// Deletes the professor currently held in professore, so that field must already hold the
		// intended record, for example after vediProfessore.
		deleteProfTO();
		return listaProfessori;
	}


	public String vediProfessore() {
		readProfTO_from_selected_RowData();
		return vediProfessore;
	}

	public String modificaProfessore() {
		readProfTO_from_selected_RowData();
		return modProfessore;
	}

	/*
	 * CORSI
	 * */
	public String addNewCorso() {
		corso = new CorsoTO();
		return addCorso;
	}
	
	public String loggaProfessore() {
		// Assumes dataProfessori is bound and positioned on the clicked row; returns null to stay
		// on the current page.
		System.out.println("You have selected: "+((ProfessoreTO)dataProfessori.getRowData()).getMatricola());
		return null;
	}

	public String creaCorso() {
		insertCorsoTO();
		return vediCorso;
	}

	public String vediCorso() {
		readCorsoTO_from_selected_RowData();
		return vediCorso;
	}

	public String eliminaCorso() {
		deleteCorsoTO_from_selected_RowData();
		return listaCorsi;
	}


	/**
	 * Builds dropdown options whose value is the id and whose label is "surname name"; for
	 * example, two professors give a two-element array, and no professors give an empty one.
	 */
	public SelectItem[] getProfessoriList(){

		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		professori = (ArrayList)p_dao.getProfessori();

		SelectItem[] profList = new SelectItem[professori.size()];

		int i=0;
		Iterator iter = professori.iterator();
		while(iter.hasNext()){
			ProfessoreTO p = (ProfessoreTO) iter.next();
			profList[i]= new SelectItem(p.getId(),p.getCognome()+" "+p.getNome());
			i++;
		}
		return profList;
	}



	/**
	 * Copies the uploaded photo's bytes, content type and name into the transfer object before the
	 * insert; if reading the bytes fails, the error is printed and the insert still runs.
	 */
	private void insertProfTO(){
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		if(professore.getFoto() != null){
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
		int id = p_dao.insertProfessore(professore);	
		// An id of 0 is not assigned, so the object keeps its previous id in that case.
		if(id!=0)
			professore.setId(id);
	}
	
	private void updateProfTO(){
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		if(professore.getFoto() != null){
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
		p_dao.updateProfessore(professore);
	}
	
	private void deleteProfTO(){
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();	
		p_dao.delProfessore(professore.getId());
	}
	
	private void readProfTO_from_selected_RowData(){
		// The row object is used only for its id; the record is then reloaded from the DAO, so the
		// page shows stored data, not the table's copy.
		professore = (ProfessoreTO)dataProfessori.getRowData();
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		professore = p_dao.getProfessore(professore.getId());
	}
	
	private void insertCorsoTO(){
		CorsoDAO c_dao = dao_factory.getCorsoDAO();
		ProfessoreDAO p_dao = dao_factory.getProfessoreDAO();
		
		// The course form supplies only idProf, so the full professor is loaded and attached
		// before the course is saved.
		ProfessoreTO prof = p_dao.getProfessore(corso.getIdProf());
		corso.setProfessore(prof);
		
		int id = c_dao.insertCorso(corso);	
		if(id!=0)
			corso.setId(id);
	}
	
	private void readCorsoTO_from_selected_RowData(){
		corso = (CorsoTO)dataCorsi.getRowData();
		CorsoDAO c_dao = dao_factory.getCorsoDAO();
		corso = c_dao.getCorso(corso.getId());
	}
	
	private void deleteCorsoTO_from_selected_RowData(){
		corso = (CorsoTO)dataCorsi.getRowData();
		CorsoDAO c_dao = dao_factory.getCorsoDAO();
		c_dao.delCorso(corso.getId());
		// Replaced with an empty course so that a later form does not show the deleted record.
		corso = new CorsoTO();
	}


}
