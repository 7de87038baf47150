/*
 * Immutable holder that pairs a custom action number with int title and icon values.
 */
package eu.galsano.ubktouch.model;

public class CustomActionPref {
    private final int icon;
    private final int num;
    private final int title;

    /**
     * Argument order is num, title, icon, which differs from the field order.
     */
    public CustomActionPref(int num, int title, int icon) {
        this.num = num;
        this.title = title;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public int getTitle() {return title;}
}
