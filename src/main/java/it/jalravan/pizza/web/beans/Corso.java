package it.jalravan.pizza.web.beans;

import it.jalravan.pizza.web.dao.CorsoTO;

/*
 * il corso usato da Dao e web.Manager: e' il CorsoTO sotto altro nome
 */
public class Corso extends CorsoTO
{
}
