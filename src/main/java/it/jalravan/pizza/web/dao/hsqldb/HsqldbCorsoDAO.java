/*
 * Implements course storage over HSQLDB through plain JDBC. Each method opens its own connection
 * from HsqldbDAOFactory, runs one statement (insert also runs a second to read the new key), and
 * closes the connection after its try block, so it is released even when an SQLException is
 * caught. Errors are printed rather than thrown: callers get an empty list, an empty course, -1 or
 * no sign at all.
 */
package it.jalravan.pizza.web.dao.hsqldb;

import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class HsqldbCorsoDAO implements CorsoDAO
{
	public HsqldbCorsoDAO() {	
	}
	
	public List getCorsi()
	{
		List corsi = new ArrayList	();
		Connection conn = HsqldbDAOFactory.createConnection();
		try
		{
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(HsqldbQuery.queryCorsi);
			while (rs.next())
			{
				CorsoTO corso = new CorsoTO();  // creo oggetto corso
				corso.setId( rs.getInt("id") );  // imposto campi
				corso.setNome( rs.getString("nome") );
				corso.setAnno( rs.getString("anno") );
				corso.setProgramma( rs.getString("programma") );
				// Read as an object so a course with no teacher keeps a null id; getInt would give
				// 0.
				corso.setIdProf( (Integer) rs.getObject("idProfessore") );
				corsi.add(corso);
			}
			rs.close(); rs=null;
			stmt.close(); stmt=null; 
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			System.out.println("getCorsi: errore");
		}
		HsqldbDAOFactory.closeConnection(conn);
		return corsi;
	}
	
	public CorsoTO getCorso(Integer id)
	{
		CorsoTO corso = new CorsoTO();
		ProfessoreTO prof = new ProfessoreTO(); 
		Connection conn = HsqldbDAOFactory.createConnection();
		try {
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.queryCorsiId);
			add_stmt.clearParameters();
			// The id is unboxed here, so it must not be null.
			add_stmt.setInt(1, id);
			ResultSet rs = add_stmt.executeQuery();

			// With no matching row the result is a course whose fields are all null, and whose
			// teacher is created empty on the first getProfessore call.
			if (rs.next()) {
				// The row carries both course and teacher columns: course ones under idCorso and
				// nomeCorso, teacher ones under id, nome, cognome and matricola.
				corso.setId(rs.getInt("idCorso"));
				corso.setNome(rs.getString("nomeCorso"));
				corso.setAnno(rs.getString("anno"));
				corso.setProgramma(rs.getString("programma"));
				prof.setId((Integer) rs.getObject("id"));
				prof.setNome(rs.getString("nome"));
				prof.setCognome(rs.getString("cognome"));
				prof.setMatricola(rs.getString("matricola"));
				corso.setProfessore(prof);
			}
			rs.close();
			rs = null;
			add_stmt.close();
			add_stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		HsqldbDAOFactory.closeConnection(conn);
		return corso;
	}
	
	public int insertCorso(CorsoTO corso)
	{
		Connection conn = HsqldbDAOFactory.createConnection();
		int i = -1;
		try
		{
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.insertCorso);
			add_stmt.clearParameters();
			add_stmt.setString(1, corso.getNome());
			add_stmt.setString(2, corso.getAnno());
			add_stmt.setString(3, corso.getProgramma());
			// getProfessore never returns null; setObject with Types.INTEGER turns a null teacher
			// id into SQL NULL instead of failing.
			add_stmt.setObject(4, corso.getProfessore().getId(), Types.INTEGER);
			add_stmt.executeUpdate();
			
			Statement stmt = conn.createStatement();
			// Queried on the same connection that ran the insert; the result stays -1 if no row
			// comes back.
			ResultSet rs = stmt.executeQuery(HsqldbQuery.lastInsertId);
			
			if(rs.next())
				i = (int) rs.getLong(1);
			rs.close();
			rs = null;
			stmt.close();
			stmt = null;
			
			add_stmt.close();
			add_stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("creazione corso fallita");
		}
		HsqldbDAOFactory.closeConnection(conn);
		return i;
	}
	
	public void updateCorso(CorsoTO corso)
	{
		Connection conn = HsqldbDAOFactory.createConnection();
		try
		{
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.updateCorso);
			add_stmt.clearParameters();
			add_stmt.setString(1, corso.getNome());
			add_stmt.setString(2, corso.getAnno());
			add_stmt.setString(3, corso.getProgramma());
			add_stmt.setObject(4, corso.getProfessore().getId(), Types.INTEGER);
			// Parameter 5 is the id of the course to change, so it must be set and non-null.
			add_stmt.setInt(5, corso.getId());
			add_stmt.executeUpdate();
			
			add_stmt.close();
			add_stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("creazione corso fallita");
		}
		HsqldbDAOFactory.closeConnection(conn);
	}
	
	public void delCorso(Integer id)
	{
		Connection conn = HsqldbDAOFactory.createConnection();
		try
		{
			PreparedStatement add_stmt = conn.prepareStatement(HsqldbQuery.deleteCorso);
			add_stmt.clearParameters();
			add_stmt.setInt(1, id);
			add_stmt.executeUpdate();
			
			add_stmt.close();
			add_stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("distruzione corso fallita");
		}
		HsqldbDAOFactory.closeConnection(conn);
	}
	
	public void initTable()
	{
		Connection conn = HsqldbDAOFactory.createConnection();
		try
		{
			Statement stmt = conn.createStatement();
			// Dropping and creating sit in separate try blocks, so a failed drop, as when the
			// table does not yet exist, still lets the create run; existing course rows are lost.
			stmt.execute(HsqldbQuery.dropTableCorsi);
			stmt.close();
			stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("tabella corsi non esiste");
		}
		try
		{
			Statement stmt = conn.createStatement();
			stmt.execute(HsqldbQuery.createTableCorsi);
			System.out.println("tabella corsi creata");
			stmt.close();
			stmt = null;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			System.out.println("tabella corsi esiste gia'");
		}
		HsqldbDAOFactory.closeConnection(conn);
	}
}
