/*
 * Abstract data-binding base that holds three SwitchMaterial views from one layout, each handed in
 * by a subclass at construction. The superclass receives the root view, the value 0 and the
 * binding component. The switches are final, so they cannot be replaced after construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchesViewHolder extends BindingBase {
  public static final int DEFAULT_TYPE = 0;
  public final SwitchMaterial firstSwitch;
  public final SwitchMaterial secondSwitch;
  public final SwitchMaterial thirdSwitch;

  public SwitchesViewHolder(
      BindingComponent itemAdapter,
      View view,
      SwitchMaterial firstSwitch,
      SwitchMaterial secondSwitch,
      SwitchMaterial thirdSwitch) {
    super(view, 0, itemAdapter);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }
}
