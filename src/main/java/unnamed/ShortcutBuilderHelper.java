/*
 * Static one-line wrappers over ShortcutInfo.Builder setters and EditorInfo.contentMimeTypes, each
 * passing its arguments straight through. Callers get a builder from newShortcutBuilder and then
 * apply rank, icon, extras, long label or a cleared disabled message to it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

public abstract class ShortcutBuilderHelper {
    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static void clearDisabledMessage(ShortcutInfo.Builder builder) {
        // Passing null sets no disabled message on the builder.
        builder.setDisabledMessage(null);
    }

    public static void applyRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }

    public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle persistableBundle) {
        builder.setExtras(persistableBundle);
    }

    public static void applyLongLabel(ShortcutInfo.Builder builder, String longLabel) {
        builder.setLongLabel(longLabel);
    }

    /**
     * The id passed here is the shortcut id the builder is created with.
     */
    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
