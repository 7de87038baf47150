/*
 * Builds int tables once at class load that translate enum ordinals into switch case numbers, one
 * table per enum type. The xf table is the one kept in the public field. Indexing the field with
 * an xf constant's ordinal() gives its case number, and a 0 entry matches no case.
 */
package unnamed;

public abstract class EnumSwitchMap
{
    public static final int[] $SwitchMap$unnamed$xf;

    static
    {
        // Each table is sized by values().length, so every index written must be below that count.
        // An out-of-range index is not caught and fails class initialization.
        int[] xfOrdinals = new int[xf.values().length];
        // Every write sits in its own try that catches NoSuchFieldError. A constant missing at run
        // time leaves only that write's slot at 0, and the remaining entries are still filled.
        try {
            xfOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            h50 ignored = xf.tfhs;
            xfOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            h50 ignored = xf.tfhs;
            xfOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            h50 ignored = xf.tfhs;
            xfOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow write order, not ordinal order: zf ordinal 1 gets 1 and ordinal 0
        // gets 2.
        int[] zfOrdinals = new int[zf.values().length];
        try {
            zfOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zf ignored = zf.ALIGN_BALLOON;
            zfOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        // The aj table needs at least five constants and maps ordinals 1, 3, 2, 4 and 0 to cases 1
        // to 5.
        int[] ajOrdinals = new int[aj.values().length];
        try {
            ajOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aj ignored = aj.FADE;
            ajOrdinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aj ignored = aj.FADE;
            ajOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aj ignored = aj.FADE;
            ajOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            aj ignored = aj.FADE;
            ajOrdinals[0] = 5;
        } catch (NoSuchFieldError e) {}
        int[] djOrdinals = new int[dj.values().length];
        try {
            djOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        // The stored field holds the xf table: ordinals 0 to 3 map to cases 1 to 4, unless a slot
        // was left 0.
        $SwitchMap$unnamed$xf = xfOrdinals;
        int[] cjOrdinals = new int[cj.values().length];
        try {
            cjOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cj ignored = cj.NONE;
            cjOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cj ignored = cj.NONE;
            cjOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cj ignored = cj.NONE;
            cjOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        int[] fiOrdinals = new int[fi1.values().length];
        try {
            fiOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fi1 ignored = fi1.ALIGNMENT;
            fiOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fi1 ignored = fi1.ALIGNMENT;
            fiOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] ziOrdinals = new int[zi.values().length];
        try {
            ziOrdinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zi ignored = zi.BOTTOM;
            ziOrdinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zi ignored = zi.BOTTOM;
            ziOrdinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            zi ignored = zi.BOTTOM;
            ziOrdinals[1] = 4;
        } catch (NoSuchFieldError e) {}
        // bj ordinals 2, 3, 0 and 1 map to cases 1 to 4.
        int[] bjOrdinals = new int[bj.values().length];
        try {
            bjOrdinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bjOrdinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bjOrdinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bjOrdinals[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
