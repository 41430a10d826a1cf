/*
 * Seeds the HSQLDB store through the DAO layer. It gets both DAOs from the HSQLDB factory and
 * calls initTable on each. It then inserts three professors and six courses linked to the first
 * two, and prints what it reads back. Professors are inserted first because each course holds a
 * ProfessoreTO whose id is set from insertProfessore's result. Any SQLException ends main.
 */
package it.jalravan.pizza.client;

import it.jalravan.pizza.web.dao.CorsoDAO;
import it.jalravan.pizza.web.dao.CorsoTO;
import it.jalravan.pizza.web.dao.DAOFactory;
import it.jalravan.pizza.web.dao.ProfessoreDAO;
import it.jalravan.pizza.web.dao.ProfessoreTO;
import it.jalravan.pizza.web.dao.hsqldb.HsqldbCorsoDAO;
import it.jalravan.pizza.web.dao.hsqldb.HsqldbProfessoreDAO;

import java.sql.SQLException;
import java.util.List;

public class InitHsqldb {

	public static void main(String[] args) throws SQLException {
	
		DAOFactory dao_factory = DAOFactory.getDAOFactory(DAOFactory.HSQLDB);
		// The DAOs are cast to the Hsqldb classes to call initTable, so a factory returning
		// another implementation would throw ClassCastException there.
		ProfessoreDAO prof_dao = dao_factory.getProfessoreDAO();
		((HsqldbProfessoreDAO)prof_dao).initTable();
		CorsoDAO corso_dao = dao_factory.getCorsoDAO();
		((HsqldbCorsoDAO)corso_dao).initTable();
		
		ProfessoreTO prof_to1 = new ProfessoreTO();
		prof_to1.setNome("Mario");
		prof_to1.setCognome("Rossi");
		prof_to1.setMatricola("200155423");
		// The value returned by insertProfessore becomes the id, so prof_to1, later attached to
		// three courses, holds it.
		prof_to1.setId(prof_dao.insertProfessore(prof_to1));
		
		ProfessoreTO prof_to2 = new ProfessoreTO();
		prof_to2.setNome("Luigi");
		prof_to2.setCognome("Bianchi");
		prof_to2.setMatricola("200155344");
		prof_to2.setId(prof_dao.insertProfessore(prof_to2));
		
		ProfessoreTO prof_to3 = new ProfessoreTO();
		prof_to3.setNome("Paolo");
		prof_to3.setCognome("Verdi");
		prof_to3.setMatricola("200155345");
		prof_to3.setId(prof_dao.insertProfessore(prof_to3));
		
		CorsoTO corso_to1 = new CorsoTO();
		corso_to1.setNome("informatica I");
		corso_to1.setAnno("I");
		// Courses one to three point to prof_to1 and four to six to prof_to2, while prof_to3 gets
		// no course.
		corso_to1.setProfessore(prof_to1);
		corso_dao.insertCorso(corso_to1);
		
		CorsoTO corso_to2 = new CorsoTO();
		corso_to2.setNome("informatica II");
		corso_to2.setAnno("II");
		corso_to2.setProfessore(prof_to1);
		corso_dao.insertCorso(corso_to2);
		
		CorsoTO corso_to3 = new CorsoTO();
		corso_to3.setNome("informatica III");
		corso_to3.setAnno("III");
		corso_to3.setProfessore(prof_to1);
		corso_dao.insertCorso(corso_to3);
		
		CorsoTO corso_to4 = new CorsoTO();
		corso_to4.setNome("matematica I");
		corso_to4.setAnno("I");
		corso_to4.setProfessore(prof_to2);
		corso_dao.insertCorso(corso_to4);
		
		CorsoTO corso_to5 = new CorsoTO();
		corso_to5.setNome("matematica II");
		corso_to5.setAnno("II");
		corso_to5.setProfessore(prof_to2);
		corso_dao.insertCorso(corso_to5);
		
		CorsoTO corso_to6 = new CorsoTO();
		corso_to6.setNome("matematica III");
		corso_to6.setAnno("III");
		corso_to6.setProfessore(prof_to2);
		corso_dao.insertCorso(corso_to6);
		
		List<ProfessoreTO> profs = prof_dao.getProfessori();
		if (profs != null){
			for (ProfessoreTO prof: profs){
				// Each professor is fetched again by its id rather than printed from the list, so
				// this also exercises getProfessore.
				System.out.println(prof_dao.getProfessore(prof.getId()).toString());
			}
		}
		
		List<CorsoTO> corsi = corso_dao.getCorsi();
		if (corsi != null){
			for(CorsoTO corso: corsi)
				System.out.println(corso.toString());  
		}
		
	}

}
