/*
 * Immutable public-field triple holding a label, an action string and a number.
 */
package eu.galsano.ubktouch.model;

public class Shortcut {
    public final String libelle;
    public final String action;
    public final int num;

    public Shortcut(String libelle, String action, int num) {
        this.libelle = libelle;
        this.action = action;
        this.num = num;
    }
}
