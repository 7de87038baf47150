/*
 * Binds the views of a wizard screen layout to final fields. The static VIEW_IDS table maps each
 * view id to a slot from 1 to 19, and mapBindings fills a 20-slot array from the root. The private
 * constructor casts each slot to its field type, with slot 0 as the root CoordinatorLayout.
 * dirtyFlags, read and written under the instance lock, tracks pending bindings: the constructor
 * sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class WizardLayoutBinding extends BindingBase {

    /**
     * The slot numbers here must match the indexes cast in the constructor and stay below the 20
     * given to mapBindings. A mismatch yields a ClassCastException or the wrong view in a field.
     */
    public static final SparseIntArray                   VIEW_IDS     = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds4.app_bar_layout, 1);
        VIEW_IDS.put(ViewIds4.toolbar, 2);
        VIEW_IDS.put(ViewIds4.scroll_view, 3);
        VIEW_IDS.put(ViewIds4.introSection, 4);
        VIEW_IDS.put(ViewIds4.startButton, 5);
        VIEW_IDS.put(ViewIds4.wizardSection, 6);
        VIEW_IDS.put(ViewIds4.stepLabel, 7);
        VIEW_IDS.put(ViewIds4.targetLabel, 8);
        VIEW_IDS.put(ViewIds4.openSettingsButton, 9);
        VIEW_IDS.put(ViewIds4.observedInput, 10);
        VIEW_IDS.put(ViewIds4.validateButton, 11);
        VIEW_IDS.put(ViewIds4.refineSection, 12);
        VIEW_IDS.put(ViewIds4.pointsTableContainer, 13);
        VIEW_IDS.put(ViewIds4.warning_msg, 14);
        VIEW_IDS.put(ViewIds4.customTargetTitle, 15);
        VIEW_IDS.put(ViewIds4.customTargetInput, 16);
        VIEW_IDS.put(ViewIds4.testCustomTargetButton, 17);
        VIEW_IDS.put(ViewIds4.closeButton, 18);
        VIEW_IDS.put(ViewIds4.resetButton, 19);
    }

    public final AppBarLayout                  appBarLayout;
    public final Button                        closeButton;
    public final EditText                      customTargetInput;
    public final LinearLayout                  introSection;
    public final EditText                      observedInput;
    public final Button                        openSettingsButton;
    public final LinearLayout                  pointsTableContainer;
    public final LinearLayout                  refineSection;
    public final Button                        resetButton;
    public final ScrollView                    scrollView;
    public final Button                        startButton;
    public final TextView                      stepLabel;
    public final TextView                      targetLabel;
    public final Button                        testCustomTargetButton;
    public final Toolbar                       toolbar;
    public final Button                        validateButton;
    public final TextView                      warningMessage;
    public final LinearLayout                  wizardSection;
    public       long                          dirtyFlags;

    public WizardLayoutBinding(View root) {
        // 20 is one more than the highest slot, 19, and slot 0 is left for the root view.
        this(root, BindingBase.mapBindings(root, 20, null, VIEW_IDS));
    }

    private WizardLayoutBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.appBarLayout = ((com.google.android.material.appbar.AppBarLayout) bindings[1]);
        this.closeButton = ((android.widget.Button) bindings[18]);
        this.customTargetInput = ((android.widget.EditText) bindings[16]);
        final TextView customTargetTitle = ((android.widget.TextView) bindings[15]);
        this.introSection = ((android.widget.LinearLayout) bindings[4]);
        this.observedInput = ((android.widget.EditText) bindings[10]);
        this.openSettingsButton = ((android.widget.Button) bindings[9]);
        this.pointsTableContainer = ((android.widget.LinearLayout) bindings[13]);
        this.refineSection = ((android.widget.LinearLayout) bindings[12]);
        this.resetButton = ((android.widget.Button) bindings[19]);
        this.scrollView = ((android.widget.ScrollView) bindings[3]);
        this.startButton = ((android.widget.Button) bindings[5]);
        this.stepLabel = ((android.widget.TextView) bindings[7]);
        this.targetLabel = ((android.widget.TextView) bindings[8]);
        this.testCustomTargetButton = ((android.widget.Button) bindings[17]);
        this.toolbar = ((androidx.appcompat.widget.Toolbar) bindings[2]);
        this.validateButton = ((android.widget.Button) bindings[11]);
        this.warningMessage = ((android.widget.TextView) bindings[14]);
        this.wizardSection = ((android.widget.LinearLayout) bindings[6]);
        // -1 sets every bit while the fields are assigned, then dirtyFlags is reduced to 1 under
        // the lock below.
        dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // dirtyFlags is already 1 when requestRebind runs, so hasPendingBindings reports true
        // until executeBindings clears it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Reading under the same lock as the writers means
            // a clear made on another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set here. Only the flags are cleared, so hasPendingBindings
            // returns false until something sets a flag again.
            dirtyFlags = 0L;
        }
    }

}
