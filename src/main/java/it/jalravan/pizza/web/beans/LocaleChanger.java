/*
 * Switches the locale of the current JSF view root to English, Italian or Spanish; each action
 * returns null, so JSF stays on the same view and re-renders it in the new locale.
 */
package it.jalravan.pizza.web.beans;

import java.util.Locale;

import javax.faces.context.FacesContext;

public class LocaleChanger{
    public String changeLocaleToEnglish() {
        
        FacesContext context = FacesContext.getCurrentInstance();
        context.getViewRoot().setLocale(Locale.ENGLISH);
        return null;
    }
    
    public String changeLocaleToItalian() {
        FacesContext context = FacesContext.getCurrentInstance();
        context.getViewRoot().setLocale(Locale.ITALIAN);
        return null;
    }

    public String changeLocaleToSpanish() {
        FacesContext context = FacesContext.getCurrentInstance();
        // Spanish has no Locale constant, so the locale is built from the language code with an
        // empty country.
        context.getViewRoot().setLocale(new Locale("es",""));
        return null;
    }
}
