package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Branch 4 of AnimatorActionListener's onAnimationEnd that nothing builds and that cannot compile
 * here: the exposed dropdown menu's fade-out end, a copy of a material text-field internal whose
 * delegate is built nowhere in the project. Moved unchanged out of AnimatorActionListener; this
 * file stays out of the build.
 */
public abstract class AnimatorActionListenerOrphanBranches {
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) obj;
                exposedDropdownMenuDelegate.updateDropdownState();
                exposedDropdownMenuDelegate.alphaInAnimator.start();
                return;
        }
    }
}
