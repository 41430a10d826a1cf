package it.jalravan.pizza.web.beans;

import it.jalravan.pizza.web.dao.ProfessoreTO;

/*
 * il professore usato da Dao e web.Manager: e' il ProfessoreTO sotto altro nome
 */
public class Professore extends ProfessoreTO
{
}
