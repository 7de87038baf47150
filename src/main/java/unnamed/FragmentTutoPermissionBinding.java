package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the fragment_tuto_permission layout: the grant buttons (accessibility settings, ADB
 * secure settings, Shizuku, root), the granted text, the progress shown while a grant runs, and
 * the icon, title and description.
 */
public abstract class FragmentTutoPermissionBinding extends ViewDataBinding {
    public final MaterialButton accessibilityButton;
    public final MaterialButton secureSettingsButton;
    public final MaterialButton rootButton;
    public final MaterialButton shizukuButton;
    public final TextView grantedView;
    public final TextView descriptionView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public FragmentTutoPermissionBinding(BindingComponent bindingComponent, View view, MaterialButton accessibilityButton, MaterialButton secureSettingsButton, MaterialButton rootButton, MaterialButton shizukuButton, TextView grantedView, TextView descriptionView, AppCompatImageView iconView, ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleView) {
        super(view, 0, bindingComponent);
        this.accessibilityButton = accessibilityButton;
        this.secureSettingsButton = secureSettingsButton;
        this.rootButton = rootButton;
        this.shizukuButton = shizukuButton;
        this.grantedView = grantedView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
