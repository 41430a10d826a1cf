/*
 * Prints every professor and then every course returned by the DAOs from the HSQLDB factory,
 * without calling initTable; a null list from either getter just skips that section.
 */
package it.jalravan.pizza.client;

import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;

import java.sql.SQLException;
import java.util.List;

public class ReadHsqldb {

	public static void main(String[] args) throws SQLException {

		DAOFactory dao_factory = DAOFactory.getDAOFactory(DAOFactory.HSQLDB);
		ProfessoreDAO prof_dao = dao_factory.getProfessoreDAO();
		CorsoDAO corso_dao = dao_factory.getCorsoDAO();


		List<ProfessoreTO> profs = prof_dao.getProfessori();
		if (profs != null){
			for (ProfessoreTO prof: profs){
				// Each professor is printed straight from the list, with no lookup by id.
				System.out.println(prof.toString());
			}
		}
		
		List<CorsoTO> corsi = corso_dao.getCorsi();
		if (corsi != null){
			for(CorsoTO corso: corsi)
				System.out.println(corso.toString());  
		}

	}

}
