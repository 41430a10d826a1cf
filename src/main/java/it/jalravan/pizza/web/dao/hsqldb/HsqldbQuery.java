package it.jalravan.pizza.web.dao.hsqldb;

public class HsqldbQuery {

		/*
		 * QUERIES relative all'ultimo inserimento di una tabella
		 * */
	static String lastInsertId = "CALL IDENTITY();";
	
	
	    /* ************************ QUERY MAN TABELLA CORSI ***************************** */
		/*
		 *Tabella corsi
		 */	
		static String dropTableCorsi = "DROP TABLE corsi";
		/**
		 * id is generated by IDENTITY, so insertCorso omits it. In updateCorso the id is the fifth
		 * parameter.
		 */
		static String createTableCorsi = "CREATE TABLE corsi ( id INT NOT NULL IDENTITY, idProfessore INT, nome VARCHAR(250), anno VARCHAR(256), programma VARCHAR(256), UNIQUE(id))";	
		
		/*
		 * query relative all'inserimento nella tabella
		 * */
		static String insertCorso = "INSERT INTO corsi (nome, anno, programma, idProfessore) VALUES (?,?,?,?);";
		
		
		
		/*
		 * query relative alla distruzione di un elemento nella tabella
		 * */
		static String deleteCorso = "DELETE FROM corsi WHERE id = ? ;";
		
		
		
		/*
		 * query relative all'aggiornamento di un elemento nella tabella
		 * */
		static String updateCorso = "UPDATE corsi SET nome = ?, anno = ?, programma = ?, idProfessore = ? WHERE id = ?";
		
		
		
		/*
		 * query relative all'ottenimento nella tabella
		 * */
		static String queryCorsi = "select * from corsi";
		
		/**
		 * Course lookup by id. The LEFT JOIN still returns the course when it has no professor,
		 * with the professor columns null. Course columns are aliased (idCorso, nomeCorso) so they
		 * don't clash with the professor's id and nome.
		 */
		static String queryCorsiId = "SELECT A.id, A.nome, A.cognome, A.matricola, B.id as idCorso, B.anno, B.nome as nomeCorso, B.programma "
                + "FROM corsi as B LEFT JOIN professori as A on (A.id = B.idProfessore) WHERE B.id = ?";
		
		
    	
		/* ************************** QUERY DELLA TABELLA PROFESSORI *************************** */
		/*
		 * Tabella professori
		 */
		static String dropTableProfessori = "DROP TABLE professori";
		/**
		 * In updateProf the id is the eighth parameter. Otherwise the placeholders follow the
		 * column order of insertProf.
		 */
		static String createTableProfessori = "CREATE TABLE professori ( id INT NOT NULL IDENTITY, nome VARCHAR(250), cognome VARCHAR(256), matricola VARCHAR(256), biografia LONGVARCHAR, fotoBytes BINARY, fotoContentType VARCHAR(256), fotoName VARCHAR(256), UNIQUE(id))";
		
		/*
		 * query relative all'inserimento nella tabella
		 * */
		static String insertProf = "INSERT INTO professori (nome, cognome, matricola, biografia, fotoBytes, fotoContentType, fotoName) VALUES (?,?,?,?,?,?,?);";
		
		
		
		/*
		 * query relative alla distruzione di un elemento nella tabella
		 * */
		static String deleteProf = "DELETE FROM professori WHERE id = ? ;";
		
		
		
		/*
		 * query relative all'aggiornamento di un elemento nella tabella
		 * */
		static String updateProf = "UPDATE professori SET nome = ?, cognome = ?, matricola = ?, biografia = ?, fotoBytes = ?, fotoContentType = ?, fotoName = ? WHERE id = ?";
		
		/*
		 * query relative all'ottenimento dalla tabella
		 * */
		static String queryProfessori = "SELECT * FROM professori";
		
		/**
		 * Returns one row per course of the professor, repeating the professor columns, photo
		 * bytes included, on every row. A professor with no courses still gives one row, with null
		 * course columns.
		 */
		static String queryProfessoriID = "SELECT A.id, A.nome, A.cognome, A.matricola, A.biografia, A.fotoBytes, A.fotoContentType, A.fotoName, B.id as idCorso, B.anno, B.nome as nomeCorso, B.programma "
                + "FROM professori as A LEFT JOIN corsi as B ON (A.id = B.idProfessore) WHERE A.id= ?";
		
}
