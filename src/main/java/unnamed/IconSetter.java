/*
 * Runnable that sets a stored Drawable as a MaterialButton's icon each time it runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class IconSetter implements Runnable {
    public final MaterialButton button;
    public final int mode;
    public final Drawable icon;

    public IconSetter(MaterialButton button, Drawable icon, int mode) {
        this.mode = mode;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public final void run() {
        // Both branches do the same work, so the mode value never changes the outcome: any mode
        // ends in setIcon(icon) on the stored button.
        switch (this.mode)
        {
            default:
            {
                int[] states = MaterialButton.J;
                button.setIcon(icon);
                break;
            }
            case 0:
            {
                int[] states = MaterialButton.J;
                button.setIcon(icon);
                break;
            }
        }
    }
}
