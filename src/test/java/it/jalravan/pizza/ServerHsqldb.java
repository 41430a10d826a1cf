package it.jalravan.pizza;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.hsqldb.Server;

/*
 * avvia una sola volta, nella jvm dei test, il server HSQLDB vero su localhost
 * con alias xdb e un database in memoria: e' l'indirizzo che il codice usa
 */
public class ServerHsqldb
{
	private static Server server;
	
	public interface Azione
	{
		void esegui() throws Exception;
	}
	
	public static synchronized void avvia()
	{
		// started only once per JVM: every test class calls this, and the synchronized null check
		// makes them share one server and one in-memory database
		if (server == null) {
			server = new Server();
			server.setLogWriter(null);
			server.setAddress("localhost");
			server.setDatabaseName(0, "xdb");
			server.setDatabasePath(0, "mem:xdb");
			server.setSilent(true);
			// keeps a server shutdown from calling System.exit and ending the test JVM
			server.setNoSystemExit(true);
			server.start();
		}
	}
	
	// restituisce cio' che l'azione stampa su System.out
	public static String stampa(Azione azione) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// autoflush, so println output reaches the buffer before toString reads it
		System.setOut(new PrintStream(buffer, true));
		try {
			azione.esegui();
		} finally {
			// restored in finally, so a failing action does not leave System.out redirected for
			// later tests
			System.setOut(out);
		}
		return buffer.toString();
	}
}
