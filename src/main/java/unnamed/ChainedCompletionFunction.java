/*
 * Builds a two-stage async chain for a pie-menu item. A kind-1 function sets the title on the
 * incoming ItemInfo, looks up its tag through ToastUtils.lookupAsync, and passes the result to a
 * kind-0 function that holds the first item. The kind-0 function sets the title on the looked-up
 * item, loads the held item's icon for the owner's trigger and preferences, and continues with a
 * ChainStep.
 */
package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.function.Function;

public final class ChainedCompletionFunction implements Function {
    /**
     * Either 0 or 1, fixed by whichever constructor ran; apply treats any value other than 0 as
     * kind 1.
     */
    public final int kind;
    public final TriggerPieMenu owner;
    public final String title;
    public final String tag;
    public final int action;
    public final Object extra;

    public ChainedCompletionFunction(TriggerPieMenu owner, String title, String tag, int action, String extra) {
        this.kind = 1;
        this.owner = owner;
        this.title = title;
        this.tag = tag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Kind-0 constructor; its tag is the extra string carried by the kind-1 step that creates it.
     */
    public ChainedCompletionFunction(TriggerPieMenu owner, String title, ItemInfo extra, int action, String tag) {
        this.kind = 0;
        this.owner = owner;
        this.title = title;
        this.extra = extra;
        this.action = action;
        this.tag = tag;
    }

    @Override
    public final Object apply(Object arg) {
        Object extra = this.extra;
        switch (this.kind) {
            case 0: {
                ItemInfo resolved = (ItemInfo) extra;
                ItemInfo iv = (ItemInfo) arg;

                iv.setTitle(this.title);
                TriggerPieMenu owner = this.owner;
                Context context = owner.context;
                int idTrigger = owner.menuPref.getIdTrigger();
                AllPref allPref = owner.allPref;
                int action = this.action;
                return resolved.loadIconAsync(context, action, idTrigger, allPref).thenCompose(new ChainStep(owner, iv, this.tag, action, 0));
            }
            default: {
                String next = (String) extra;
                ItemInfo rdPartial = (ItemInfo) arg;
                String title = this.title;
                rdPartial.setTitle(title);

                TriggerPieMenu owner = this.owner;
                return ToastUtils.lookupAsync(owner.context, this.tag).thenCompose(new ChainedCompletionFunction(owner, title, rdPartial, this.action, next));
            }
        }
    }
}
