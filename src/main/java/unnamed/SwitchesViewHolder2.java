/*
 * Base binding that keeps references to three material switches from one inflated layout. It
 * passes the root view, flags 0 and the binding component to its superclass, and subclasses supply
 * the three switches.
 */
package unnamed;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchesViewHolder2 extends BindingBase {
    public static final int DEFAULT_FLAGS = 0;
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final SwitchMaterial thirdSwitch;

    public SwitchesViewHolder2(BindingComponent listener, View root,
                         SwitchMaterial firstSwitch,
                         SwitchMaterial secondSwitch,
                         SwitchMaterial thirdSwitch) {
        super(root, DEFAULT_FLAGS, listener);

        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
}
