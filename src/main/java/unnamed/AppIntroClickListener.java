/*
 * Forwards a view click to one of two static AppIntroBase methods, picked by the kind fixed at
 * construction. Kind 0 calls mpow and every other value calls cjea, and each is given the stored
 * intro and the clicked view.
 */
package unnamed;

import android.view.View;

import com.github.appintro.AppIntroBase;

public final class AppIntroClickListener implements View.OnClickListener {
    public final int kind;
    public final AppIntroBase introBase;

    public AppIntroClickListener(AppIntroBase introBase, int kind) {
        this.kind = kind;
        this.introBase = introBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppIntroBase.mpow(this.introBase, view);
                return;
            default:
                AppIntroBase.cjea(this.introBase, view);
                return;
        }
    }
}
