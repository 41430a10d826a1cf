/*
 * Contract for listing, reading, adding, changing and removing stored teachers keyed by Integer
 * id; insert returns an int.
 */
package it.jalravan.pizza.web.dao;

import java.util.List;

public interface ProfessoreDAO
{
	public List<ProfessoreTO> getProfessori();
	public ProfessoreTO getProfessore(Integer idProfessore);
	public int insertProfessore(ProfessoreTO professore);
	public void updateProfessore(ProfessoreTO professore);
	public void delProfessore(Integer idProfessore);
}
