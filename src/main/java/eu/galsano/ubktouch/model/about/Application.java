/*
 * Mutable bag of about-screen texts; every field starts null and is filled in by callers, so
 * readers must check for null. The three description fields typed CharSequence can hold styled
 * text.
 */
package eu.galsano.ubktouch.model.about;

public class Application {

    public String aboutAppName = null;
    public String aboutDescription = null;
    public String aboutVersionString = null;

    public String aboutAppSpecial1 = null;
    public String aboutAppSpecial1Description = null;
    public String aboutAppSpecial2 = null;
    public String aboutAppSpecial2Short = null;
    public CharSequence aboutAppSpecial2Description = null;
    public String aboutAppSpecial3 = null;
    public String aboutAppSpecial4 = null;
    public CharSequence aboutAppSpecial4Description = null;
    public String aboutAppSpecial5 = null;
    public CharSequence aboutAppSpecial5Description = null;
}
