/*
 * Contract for listing, reading, adding, changing and removing stored courses keyed by Integer id.
 */
package it.jalravan.pizza.web.dao;

import java.util.List;

public interface CorsoDAO
{
	public List<CorsoTO> getCorsi();
	public CorsoTO getCorso(Integer idCorso);
	public int insertCorso(CorsoTO corso);
	public void updateCorso(CorsoTO corso);
	public void delCorso(Integer idCorso);
}
