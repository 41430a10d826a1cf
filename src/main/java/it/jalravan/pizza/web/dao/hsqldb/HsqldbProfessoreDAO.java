package it.jalravan.pizza.web.dao.hsqldb;

import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/*
 * questa classe implementa l'interfaccia ProfessoreDAO per hsqldb
 *  
 */
public class HsqldbProfessoreDAO implements ProfessoreDAO {

	
	public HsqldbProfessoreDAO(){
	
	}	
	
	
	/*
	 * crea la lista di tutti i professori che hanno e non hanno corso a loro assegnato
	 */
	public List getProfessori(){
		// Only list columns are read, so biografia, foto and courses stay unset. On an SQL error
		// the rows read so far are returned.
		List professori = new ArrayList();
		Connection conn = HsqldbDAOFactory.createConnection();
		try {
		    Statement stmt = conn.createStatement();
			ResultSet set = stmt.executeQuery(HsqldbQuery.queryProfessori);
			
			while(set.next()){
				ProfessoreTO professore = new ProfessoreTO();
				professore.setId(set.getInt("id"));
				professore.setNome(set.getString("nome"));
				professore.setCognome(set.getString("cognome"));
				professore.setMatricola(set.getString("matricola"));
				
				professori.add(professore);
			}
		    set.close();
		    stmt.close();
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("getProfessori: errore");
			HsqldbDAOFactory.closeConnection(conn);
			return professori;
		}
		HsqldbDAOFactory.closeConnection(conn);
		return professori;
	}	
	
	
	/*
	 * restituisce il TO relativo al professore e una lista di corsi a cui e' assegnato
	 */
	public ProfessoreTO getProfessore(Integer id) {
	    // An unknown id gives a TO with every field unset, while an SQL error gives null.
	    ProfessoreTO professore = new ProfessoreTO();
		
	    Connection conn = HsqldbDAOFactory.createConnection();
		try {
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.queryProfessoriID);
			add_stmt.clearParameters();
			// setObject with Types.INTEGER accepts a null id, which setInt would not.
			add_stmt.setObject(1, id, Types.INTEGER);
			ResultSet set = add_stmt.executeQuery();
			
			// One row per course, with the professor columns repeated and course columns null when
			// there is no course.
			while(set.next()){
			    
				if(professore.getId() == null){
				    //e' la prima riga che e' letta quindi servono le informazioni del professore
					professore.setId(set.getInt("id"));
					professore.setNome(set.getString("nome"));
					professore.setCognome(set.getString("cognome"));
					professore.setMatricola(set.getString("matricola"));
					professore.setBiografia(set.getString("biografia"));
					professore.setFotoBytes(set.getBytes("fotoBytes"));
					professore.setFotoContentType(set.getString("fotoContentType"));
					professore.setFotoName(set.getString("fotoName"));
				}
				
				// A professor without courses still returns one row with null course columns, and
				// this test skips it.
				if (set.getString("nomeCorso") != null) {
		            //il resultset ha anche i corsi del professore
                    CorsoTO corso = new CorsoTO();
					corso.setId(set.getInt("idCorso"));
					corso.setNome(set.getString("nomeCorso"));
					corso.setAnno(set.getString("anno"));
					corso.setProgramma(set.getString("programma"));
					
					professore.addCorso(corso);
				}
			}
			set.close();
			add_stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			HsqldbDAOFactory.closeConnection(conn);
			return null;
		}
		HsqldbDAOFactory.closeConnection(conn);
		return professore;
	}
	
	

	
	
	/*
	 * inserisce il professore nel db
	 * restituisce il suo id
	 */
	public int insertProfessore(ProfessoreTO professore){
		// -1 is returned when the insert fails or no id comes back.
		int i=-1;
		
		Connection conn = HsqldbDAOFactory.createConnection();
		try {
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.insertProf);
			add_stmt.clearParameters();
			add_stmt.setString(1, professore.getNome());
			add_stmt.setString(2, professore.getCognome());
			add_stmt.setString(3, professore.getMatricola());
			add_stmt.setString(4, professore.getBiografia());
			
			// When there is no photo, setNull is given the column types so the driver can bind the
			// nulls.
			if(professore.getFoto() != null){
			    //e' stata caricata una foto
	            add_stmt.setBytes		(5, professore.getFoto().getBytes());
	            add_stmt.setString	(6, professore.getFoto().getContentType());
	            add_stmt.setString	(7, professore.getFoto().getName());
			} else {
			    //nessuna foto: i campi della foto restano vuoti
	            add_stmt.setNull		(5, Types.BINARY);
	            add_stmt.setNull		(6, Types.VARCHAR);
	            add_stmt.setNull		(7, Types.VARCHAR);
			}
			
			add_stmt.executeUpdate();
			
			// Preparo e lancio la query per recuperare l'id appena assegnato al professore
			Statement stmt = conn.createStatement();
			// Runs on the same connection straight after the insert so the id read belongs to this
			// row.
			ResultSet set = stmt.executeQuery(HsqldbQuery.lastInsertId);
			if(set.next()){
				i= (int) set.getLong(1);
		        //ritorno l'id dell'oggetto inserito
		    }
			set.close();
			stmt.close();
			add_stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione professore fallita");
			HsqldbDAOFactory.closeConnection(conn);
			return i;
		} catch (IOException e) {
			// The IOException comes from reading the upload before executeUpdate, so nothing has
			// been inserted.
			e.printStackTrace();
			System.out.println("creazione professore fallita");
			HsqldbDAOFactory.closeConnection(conn);
			return i;
		}
		HsqldbDAOFactory.closeConnection(conn);
		return i;
	}
	
	
	/*
	 * aggiorna i dati di un professore gia' esistente
	 */
	public void updateProfessore(ProfessoreTO professore){
		Connection conn = HsqldbDAOFactory.createConnection();
		try {
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.updateProf);
			add_stmt.clearParameters();
			add_stmt.setString		(1, professore.getNome());
			add_stmt.setString		(2, professore.getCognome());
			add_stmt.setString		(3, professore.getMatricola());
			add_stmt.setString		(4, professore.getBiografia());
			// Writes the foto fields, not the upload, so the caller copies a new upload into them
			// first. Null fields clear the stored photo.
			add_stmt.setBytes		(5, professore.getFotoBytes());
			add_stmt.setString		(6, professore.getFotoContentType());
			add_stmt.setString		(7, professore.getFotoName());
			
			// Parameter 8 is the row to update, and the id must not be null because setInt unboxes
			// it.
			add_stmt.setInt			(8, professore.getId());
			
			add_stmt.executeUpdate();
			
			add_stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione professore fallita");
			HsqldbDAOFactory.closeConnection(conn);
			return;
		}
		HsqldbDAOFactory.closeConnection(conn);
	}
	
	
	
	/*
	 * cancella il professore dal db
	 * notare che un professore può essere cancellato anche se ha dei corsi
	 */
	public void delProfessore(Integer id){
		Connection conn = HsqldbDAOFactory.createConnection();
		try {
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.deleteProf);
			add_stmt.clearParameters();
			// setInt unboxes the id, so a null id throws NullPointerException here.
			add_stmt.setInt(1, id);
			add_stmt.executeUpdate();
			
			add_stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("distruzione professore fallita");
			HsqldbDAOFactory.closeConnection(conn);
			return;
		}
		HsqldbDAOFactory.closeConnection(conn);
	}
	
	
	

	/*
	 * METODI PER FUNZIONI DI AMMINISTRAZIONE (DISTRUZIONE E CREAZIONE TABELLE)
	 * */

	/*
	 * crea la tabella professori
	 * */
	public void initTable(){
	    
		// Drops and recreates the table, losing every professor row. InitHsqldb calls it before
		// the course table.
		Connection conn = HsqldbDAOFactory.createConnection();
		
		try {
		    // Dropping table 
			Statement stmt = conn.createStatement();
			stmt.execute(HsqldbQuery.dropTableProfessori);
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella professori non esiste");
		}
		
		/*
		 * creo la tabella in un blocco try-catch separato 
		 * dalla distruzione
		 *  */
		try {
		    // Table creation 
			Statement stmt = conn.createStatement();
			stmt.execute(HsqldbQuery.createTableProfessori);
			System.out.println("tabella professori creata");
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella professori esiste gia'");
		}
		HsqldbDAOFactory.closeConnection(conn);
		return;
	}
}
