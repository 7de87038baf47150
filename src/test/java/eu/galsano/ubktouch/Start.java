package eu.galsano.ubktouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric plays the host and starts the launcher, as a tap on the
 * app icon would; this prints the texts of its visible views, names the activity it forwards to,
 * if any, starts that one as the system would and prints its texts, and writes a screenshot of the
 * last one to target/start.png. Not a test (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(ActivitySettingsMain.class).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // As the system would, the host starts the activity the launcher forwards to.
            System.out.println("-> starts " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            root = activity.getWindow().getDecorView();
            print(root);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
