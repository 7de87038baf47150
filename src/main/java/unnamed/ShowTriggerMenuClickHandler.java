/*
 * Click listener that asks the static BaseAccessibleService instance to show the trigger menu for
 * the stored key, name and option. It then removes the overlay of the action dialog held by the
 * host's owner service and drops that dialog reference.
 */
package unnamed;

import android.view.View;

public final class ShowTriggerMenuClickHandler
implements View.OnClickListener {
    public final String key;
    public final String name;
    public final String option;
    public final CountdownTask host;

    public ShowTriggerMenuClickHandler(CountdownTask host, String key, String name, String option) {
        this.host = host;
        this.key = key;
        this.name = name;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        BaseAccessibleService.instance.showTriggerMenu(this.key, this.name, this.option);
        BaseAccessibleService baseAccessibleService = this.host.owner;
        baseAccessibleService.actionDialog.removeOverlay();
        baseAccessibleService.actionDialog = null;
    }
}
