/*
 * Supplies HSQLDB-backed DAOs and the static connection helpers they share. Constructing the
 * factory loads the JDBC driver class; connections go to an HSQLDB server on the local host and
 * are opened fresh on each call.
 */
package it.jalravan.pizza.web.dao.hsqldb;

import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;

import java.sql.Connection;
import java.sql.DriverManager;

public class HsqldbDAOFactory extends DAOFactory
{
	public static final String DRIVER = "org.hsqldb.jdbcDriver";
	public static final String DBURL = "jdbc:hsqldb:hsql://localhost/xdb";
	
	public HsqldbDAOFactory()
	{
		try
		{
			Class.forName(DRIVER);
		}
		catch (Exception e)
		{
			System.out.println(HsqldbDAOFactory.class.getSimpleName()+": failed to load HSQLDB JDBC driver"+e.toString());
		}
	}
	
	static public Connection createConnection()
	{
		try
		{
			return DriverManager.getConnection(DBURL);
		}
		catch (Exception e)
		{
			System.out.println(HsqldbDAOFactory.class.getSimpleName()+": failed to create db connection"+e.toString());
		}
		// Reached only when connecting failed; callers get null.
		return null;
	}
	
	static public void closeConnection(Connection conn)
	{
		try
		{
			// Any failure, including a NullPointerException from a null connection, is caught and
			// printed.
			conn.close();
		}
		catch(Exception e)
		{
			System.out.println(HsqldbDAOFactory.class.getSimpleName()+": failed to close db connection"+e.toString());
		}
	}
	
	public CorsoDAO getCorsoDAO()
	{
		return new HsqldbCorsoDAO();
	}
	
	public ProfessoreDAO getProfessoreDAO()
	{
		return new HsqldbProfessoreDAO();
	}
}
