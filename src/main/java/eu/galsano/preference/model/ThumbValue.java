package eu.galsano.preference.model;

/**
 * One thumb of the pie sweep slider: the menu item it stands for and its angle.
 */
public class ThumbValue {
    private final int id;
    private final int value;

    public ThumbValue(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }
}
