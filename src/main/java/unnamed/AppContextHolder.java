package unnamed;

import android.content.Context;

/**
 * Holds the application context of the context it is given, with the kind it was made for;
 * MultiHolder2's default kind keeps one beside that context.
 */
public final class AppContextHolder {
    public final Context context;
    public final int kind;

    public AppContextHolder(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
