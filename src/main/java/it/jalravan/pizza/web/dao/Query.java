/*
 * Holds the SQL strings that Dao runs, as package-private static fields. Both tables use an
 * IDENTITY id that the insert statements leave out so the database generates it.
 * corsi.idProfessore links a course to professori.id, with no constraint declared.
 */
package it.jalravan.pizza.web.dao;

public class Query {
	
	/**
	 * Run by Dao right after an insert to read the new row's generated id.
	 */
	static String lastInsertId = "CALL IDENTITY();";
	
	static String dropTableCorsi = "DROP TABLE corsi";
	static String createTableCorsi = "CREATE TABLE corsi ( "+
							 "id INT NOT NULL IDENTITY, "+
							 "idProfessore INT, "+
							 "nome VARCHAR(250), "+
							 "anno VARCHAR(256), "+
							 "programma VARCHAR(256), "+
							 "UNIQUE(id))";

	
	/**
	 * The placeholder order here matches parameter indexes 1 to 4 in Dao.insertCorso and
	 * updateCorso.
	 */
	static String insertCorso = "INSERT INTO corsi "+
									"(nome, anno, programma, idProfessore) "+
									"VALUES (?,?,?,?);";
	static String deleteCorso = "DELETE FROM corsi WHERE id = ? ;";
	static String updateCorso = "UPDATE corsi SET "+
								"nome = ?, anno = ?, programma = ?, idProfessore = ? WHERE id = ?";

	static String queryCorsi = "select * from corsi"; 
	/**
	 * Starts from corsi and aliases B.id and B.nome to idCorso and nomeCorso, so Dao.getCorso can
	 * read them by label apart from the professor's id and nome.
	 */
	static String queryCorsiId =	"SELECT A.id, A.nome, A.cognome, A.matricola, " +
									"B.id as idCorso, B.anno, B.nome as nomeCorso, B.programma "+
									"FROM corsi as B LEFT JOIN professori as A on (A.id = B.idProfessore) "+
									"WHERE B.id = ?";


	
	static String dropTableProfessori = "DROP TABLE professori";
	static String createTableProfessori = "CREATE TABLE professori ( "+
							 "id INT NOT NULL IDENTITY, "+
							 "nome VARCHAR(250), "+
							 "cognome VARCHAR(256), "+
							 "matricola VARCHAR(256), "+
							 "biografia LONGVARCHAR, "+
							 "fotoBytes BINARY, "+
							 "fotoContentType VARCHAR(256), "+
							 "fotoName VARCHAR(256), "+
							 "UNIQUE(id))";
	
	
	/**
	 * The column order fixes parameter indexes 1 to 7 that Dao.insertProfessore binds.
	 */
	static String insertProf = "INSERT INTO professori "+
									"(nome, cognome, matricola, biografia, fotoBytes, fotoContentType, fotoName) "+
									"VALUES (?,?,?,?,?,?,?);";
	static String deleteProf = "DELETE FROM professori WHERE id = ? ;";
	/**
	 * The id placeholder is the eighth parameter, bound last by Dao.updateProfessore.
	 */
	static String updateProf = "UPDATE professori SET "+
									"nome = ?, cognome = ?, matricola = ?, biografia = ?, fotoBytes = ?, fotoContentType = ?, fotoName = ? "+
									"WHERE id = ?";
	static String queryProfessori = "SELECT * FROM professori";
	/**
	 * Starts from professori, so a professor with no courses still returns one row with null
	 * course columns.
	 */
	static String queryProfessoriID = "SELECT A.id, A.nome, A.cognome, A.matricola, A.biografia, "+
										"A.fotoBytes, A.fotoContentType, A.fotoName, "+
										"B.id as idCorso, B.anno, B.nome as nomeCorso, B.programma "
										+"FROM professori as A LEFT JOIN corsi as B ON (A.id = B.idProfessore) "+
											"WHERE A.id= ?";
}
