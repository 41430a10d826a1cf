package it.jalravan.pizza.web.dao;

import it.jalravan.pizza.web.dao.hsqldb.HsqldbDAOFactory;

/*
 * factory astratta dei DAO: getDAOFactory restituisce la factory concreta del db scelto
 */
public abstract class DAOFactory
{
	public static final int HSQLDB = 1;
	
	public abstract ProfessoreDAO getProfessoreDAO();
	public abstract CorsoDAO getCorsoDAO();
	
	/**
	 * HSQLDB is the only supported value, and any other makes this return null.
	 */
	public static DAOFactory getDAOFactory(int whichFactory)
	{
		switch (whichFactory)
		{
			case HSQLDB:
				return new HsqldbDAOFactory();
			default:
				return null;
		}
	}
}
