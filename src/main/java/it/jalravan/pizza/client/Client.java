/*
 * Recreates and seeds the database tables by connecting, running initDb, then closing the
 * connection.
 */
package it.jalravan.pizza.client;

import it.jalravan.pizza.web.dao.Dao;

import java.sql.SQLException;

public class Client {
	
	public static void main(String[] args) throws SQLException
	{
		Dao dao = new Dao();
		
		dao.connect();
		dao.initDb();
		dao.close();
	}

}
