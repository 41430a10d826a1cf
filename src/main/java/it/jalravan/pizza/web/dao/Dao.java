/*
 * Maps rows of the professori and corsi tables of an HSQLDB database to Professore and Corso beans
 * over one JDBC connection. Callers must call connect before any other method and close
 * afterwards: connect fills the c and stmt fields the methods read, and close releases both. Every
 * query replaces the shared set and add_stmt fields left by the previous one. SQL text comes from
 * Query. Most failures are printed and leave an empty or partial result, though a failing
 * prepareStatement in the write methods is thrown to the caller.
 */
package it.jalravan.pizza.web.dao;

import it.jalravan.pizza.web.beans.Corso;
import it.jalravan.pizza.web.beans.Professore;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class Dao {
	
	/**
	 * Open connection and plain statement; null until connect succeeds, and reused until close.
	 */
	Connection c = null;
	Statement stmt = null;
	/**
	 * Result set of the last query run by any method; each query overwrites it.
	 */
	ResultSet set;
	PreparedStatement add_stmt;

	
	/**
	 * Loads the HSQLDB driver class so DriverManager can find it in connect; a failure is only
	 * printed and the object is still constructed.
	 */
	public Dao()
	{
		try {
			Class.forName("org.hsqldb.jdbcDriver");
		} catch (Exception e) {
			System.out.println("ERROR: failed to load HSQLDB JDBC driver.");
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * Replaces c and stmt with a fresh connection and statement on each call, so every connect
	 * must be paired with a close.
	 */
	public void connect()
	{
        try {
            c = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/xdb", "sa", "");
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        if (c == null) {
        	System.out.println("connessione: errore");
        }
        try {
			stmt = c.createStatement();
		} catch (SQLException e1) {
			System.out.println("statement: errore");
			e1.printStackTrace();
		}
	}
	
	/**
	 * Runs the given SQL on stmt and leaves the result in set for the caller; on failure set keeps
	 * the previous result.
	 */
	public void executeQuery(String query)
	{
		try {
			set = stmt.executeQuery(query);
		} catch (SQLException e) {
			System.out.println("executeQuery: errore");
			e.printStackTrace();
		}
	}

	/**
	 * Reads only id, nome, cognome and matricola, so biography, photo and courses stay unset. A
	 * failure during iteration returns the professors read so far.
	 */
	public List getProfessori()
	{
		List professori = new ArrayList();
		
		 try {
			set = stmt.executeQuery(Query.queryProfessori);
			
			while (set.next()) {
				Professore professore = new Professore();
				professore.setId(set.getInt("id"));
				professore.setNome(set.getString("nome"));
				professore.setCognome(set.getString("cognome"));
				professore.setMatricola(set.getString("matricola"));
				
				professori.add(professore);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("getProfessori: errore");
		}
	
		return professori;
	}
	
	/**
	 * Like getProfessori but for corsi: only id, nome and anno are copied, so programma and the
	 * professor stay unset.
	 */
	public List getCorsi()
	{
		List corsi = new ArrayList();
		
		 try {
			set = stmt.executeQuery(Query.queryCorsi);
			
			while (set.next()) {
				Corso corso = new Corso();
				corso.setId(set.getInt("id"));
				corso.setNome(set.getString("nome"));
				corso.setAnno(set.getString("anno"));
				
				corsi.add(corso);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("getCorsi: errore");
		}
		 
		return corsi;
	}
	
	/**
	 * Loads one course with its professor through queryCorsiId. id must be non-null because setInt
	 * unboxes it. With no matching row, an empty Corso is returned.
	 */
	public Corso getCorso(Integer id)
	{
		Corso corso = new Corso();
		Professore professore = new Professore();
		
		try {
			add_stmt = c.prepareStatement(Query.queryCorsiId);
			add_stmt.clearParameters();
			add_stmt.setInt(1, id);
			
			set = add_stmt.executeQuery();
			
			if (set.next()) {
				
				corso.setId(set.getInt("idCorso"));
				corso.setNome(set.getString("nomeCorso"));
				corso.setAnno(set.getString("anno"));
				corso.setProgramma(set.getString("programma"));
				
				// getObject keeps a missing professor id as null, which happens when the LEFT JOIN
				// finds no professor for idProfessore; getInt would give 0 instead.
				professore.setId((Integer) set.getObject("id"));
				professore.setNome(set.getString("nome"));
				professore.setCognome(set.getString("cognome"));
				professore.setMatricola(set.getString("matricola"));
				
				corso.setProfessore(professore);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return corso;
		
	}
	
	/**
	 * Loads a professor with all their courses. The LEFT JOIN returns one row per course, each
	 * repeating the professor columns, or a single row with null course columns when the professor
	 * has none.
	 */
	public Professore getProfessore(Integer id)
	{
		Professore professore = new Professore();
		
		try {
			add_stmt = c.prepareStatement(Query.queryProfessoriID);
			add_stmt.clearParameters();
			add_stmt.setObject(1, id, Types.INTEGER);
			
			set = add_stmt.executeQuery();
			
			while (set.next()) {
				
				// Professor columns are copied once, while the id is still unset; later rows only
				// add courses.
				if (professore.getId() == null) {
					
					professore.setId(set.getInt("id"));
					professore.setNome(set.getString("nome"));
					professore.setCognome(set.getString("cognome"));
					professore.setMatricola(set.getString("matricola"));
					professore.setBiografia(set.getString("biografia"));
					
					professore.setFotoBytes(set.getBytes("fotoBytes"));
					professore.setFotoContentType(set.getString("fotoContentType"));
					professore.setFotoName(set.getString("fotoName"));
				}

				
				// getInt returns 0 for SQL NULL, so a professor without courses gets no Corso
				// added. For example, seeded professor 1 yields three rows and three courses.
				if (set.getInt("idCorso") != 0) {
					Corso corso = new Corso();

					corso.setId(set.getInt("idCorso"));
					corso.setNome(set.getString("nomeCorso"));
					corso.setAnno(set.getString("anno"));
					corso.setProgramma(set.getString("programma"));
					
					professore.addCorso(corso);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return professore;
	}
	
	// creo le tabelle su db
	public void initDb()
	{
    	// Drops and then recreates each table, ignoring a failed drop so a first run on an empty
    	// database still creates them; any existing rows are lost.
    	try {
			stmt.execute(Query.dropTableProfessori);
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella professori non esiste");
		} 
    	try {
			stmt.execute(Query.createTableProfessori);
			System.out.println("tabella professori creata");
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella professori esiste gia'");
		}
    	
    	try {
			stmt.execute(Query.dropTableCorsi);
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella corsi non esiste");
		} 
    	try {
			stmt.execute(Query.createTableCorsi);
			System.out.println("tabella corsi creata");
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("tabella corsi esiste gia'");
		}
    	
    	try {
    		
    		// Professors get explicit ids 1 and 2 so the course rows can reference them through
    		// idProfessore.
    		stmt.addBatch("INSERT INTO professori (id, nome, cognome, matricola) values (1, 'mario', 'rossi', '100000001');");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('informatica I', 'I', '', 1);");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('informatica II', 'II', '', 1);");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('informatica III', 'III', '', 1);");
	    	
	        // executeBatch empties the batch, so the second group starts clean; if the first batch
	        // fails, the catch skips the second group.
	        stmt.executeBatch();

    		stmt.addBatch("INSERT INTO professori (id, nome, cognome, matricola) values (2,'luigi', 'bianchi', '100000002');");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('matematica I', 'I', '', 2);");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('matematica II', 'II', '', 2);");
	    	stmt.addBatch("INSERT INTO corsi (nome, anno, programma, idProfessore) values ('matematica III', 'III', '', 2);");
	    	
	        stmt.executeBatch();

		} catch (SQLException e) {
			System.out.println("errore inserimento professori/corsi");
			e.printStackTrace();
		}
	}
	
	/**
	 * Closes the statement before its connection; connect must be called again before further
	 * queries.
	 */
	public void close()
	{
		try {
			stmt.close();
			c.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the generated id, or 0 if the insert or the id lookup fails. Photo values are read
	 * from getFoto() directly, not from the fotoBytes fields.
	 */
	public int insertProfessore(Professore professore) throws SQLException, IOException
	{
		int id = 0;
		
		add_stmt = c.prepareStatement(Query.insertProf);

		try {
			add_stmt.clearParameters();
			add_stmt.setString(1, professore.getNome());
			add_stmt.setString(2, professore.getCognome());
			add_stmt.setString(3, professore.getMatricola());
			add_stmt.setString(4, professore.getBiografia());
			
			if (professore.getFoto() != null) {
				add_stmt.setBytes(5, professore.getFoto().getBytes());
				add_stmt.setString(6, professore.getFoto().getContentType());
				add_stmt.setString(7, professore.getFoto().getName());
			} else {
				// senza foto i parametri vanno comunque impostati
				add_stmt.setBytes(5, null);
				add_stmt.setString(6, null);
				add_stmt.setString(7, null);
			}
		 
			add_stmt.executeUpdate();

			// IDENTITY() returns the last identity value generated in this session, so it must run
			// on the same connection right after the insert; the long is narrowed to int.
			set = stmt.executeQuery(Query.lastInsertId);

			if (set.next()) {
			
				id = (int) set.getLong(1);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione professore fallita");
		}
		
		return id;
	}
	
	/**
	 * Overwrites every column, including the photo, from the bean's fotoBytes, fotoContentType and
	 * fotoName. Parameter 8 selects the row by id, which must be non-null.
	 */
	public void updateProfessore(Professore professore) throws SQLException
	{
		add_stmt = c.prepareStatement(Query.updateProf);
		
		try {
			add_stmt.clearParameters();
			add_stmt.setString(1, professore.getNome());
			add_stmt.setString(2, professore.getCognome());
			add_stmt.setString(3, professore.getMatricola());
			add_stmt.setString(4, professore.getBiografia());
			
			add_stmt.setBytes(5, professore.getFotoBytes());
			add_stmt.setString(6, professore.getFotoContentType());
			add_stmt.setString(7, professore.getFotoName());
			
			add_stmt.setInt(8, professore.getId());
			
			add_stmt.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione professore fallita");
		}
	}
	
	/**
	 * corso.getProfessore() must be non-null, and setObject with Types.INTEGER stores a null
	 * professor id as SQL NULL. Returns the generated id the same way as insertProfessore, or 0.
	 */
	public int insertCorso(Corso corso) throws SQLException
	{
		int id = 0;

		add_stmt = c.prepareStatement(Query.insertCorso);
		
		try {
			add_stmt.clearParameters();
			add_stmt.setString(1, corso.getNome());
			add_stmt.setString(2, corso.getAnno());
			add_stmt.setString(3, corso.getProgramma());
			add_stmt.setObject(4, corso.getProfessore().getId(), Types.INTEGER);
			
			add_stmt.executeUpdate();
			set = stmt.executeQuery(Query.lastInsertId);
			
			if (set.next()) {
				id = (int) set.getLong(1);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione corso fallita");
		}
		
		return id;
	}
		
	/**
	 * Uses the same bindings as insertCorso, plus the course id, which must be non-null, for the
	 * WHERE clause.
	 */
	public void updateCorso(Corso corso) throws SQLException
	{
		add_stmt = c.prepareStatement(Query.updateCorso);
		
		try {
			add_stmt.clearParameters();
			add_stmt.setString(1, corso.getNome());
			add_stmt.setString(2, corso.getAnno());
			add_stmt.setString(3, corso.getProgramma());
			add_stmt.setObject(4, corso.getProfessore().getId(), Types.INTEGER);
			add_stmt.setInt(5, corso.getId());
			
			add_stmt.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("creazione corso fallita");
		}
	}

	/**
	 * Removes one course by id; the id must be non-null.
	 */
	public void delCorso(Integer id) throws SQLException
	{
add_stmt = c.prepareStatement(Query.deleteCorso);
		
		try {
			add_stmt.clearParameters();
			add_stmt.setInt(1, id);
			
			add_stmt.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("distruzione corso fallita");
		}
	}
	
/**
 * Deletes only the professori row. Courses whose idProfessore held this id stay, and getCorso then
 * returns them with empty professor fields.
 */
public void delProfessore(Integer id) throws SQLException
	{
add_stmt = c.prepareStatement(Query.deleteProf);
		
		try {
			add_stmt.clearParameters();
			add_stmt.setInt(1, id);
			
			add_stmt.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("distruzione professore fallita");
		}
	}

}
