/*
 * Checks that each LocaleChanger action returns null, which keeps JSF on the same view. It also
 * checks that each action switches the view locale, so the bundle declared in faces-config gives
 * the "professori" label in Spanish, English and then Italian. The mock facesContext comes from
 * AbstractJsfTestCase.
 */
package it.jalravan.pizza.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;
import org.junit.Test;

public class LocaleChangerTest extends AbstractJsfTestCase
{
	private final LocaleChanger localeChanger = new LocaleChanger();
	
	private String bundle;
	
	// il bundle che faces-config nomina, letto una volta
	@Before
	public void leggiBundle() throws Exception
	{
		String config = new String(Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/faces-config.xml")), "UTF-8");
		// Takes the first base-name element found on a single line. If there is no match, find()
		// returns false and group(1) throws.
		Matcher nome = Pattern.compile("<base-name>(.*)</base-name>").matcher(config);
		nome.find();
		bundle = nome.group(1);
	}
	
	// l'etichetta che la pagina mostra, nella lingua della vista
	private String etichetta()
	{
		Locale locale = facesContext.getViewRoot().getLocale();
		// Looks the key up in the locale of the view root, which is the value the LocaleChanger
		// actions change.
		return ResourceBundle.getBundle(bundle, locale).getString("professori");
	}
	
	@Test
	public void lePagineCambianoLingua() throws Exception
	{
		assertNull(localeChanger.changeLocaleToSpanish());
		assertEquals("Profesores", etichetta());
		assertNull(localeChanger.changeLocaleToEnglish());
		assertEquals("Professors", etichetta());
		assertNull(localeChanger.changeLocaleToItalian());
		assertEquals("Professori", etichetta());
	}
}
