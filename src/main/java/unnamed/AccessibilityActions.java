package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import eu.galsano.ubktouch.R;

public final class AccessibilityActions {

    /** Tells the user that the system refused a global action. */
    public static void notifyFailure(Context context) {
        Toast.makeText(context, R.string.toast_not_supported_function, Toast.LENGTH_LONG).show();
    }

    /** Brings the home screen to the front. */
    public static void goHome(Context context) {
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
