/*
 * Zero-argument callback whose kind picks one of three actions on a shared BalloonOwner: dismiss
 * it, build a dismiss task, or return the process-wide BalloonHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class BalloonSupplier
implements ZeroArgFunction {
    public final int kind;
    public final BalloonOwner owner;

    public BalloonSupplier(BalloonOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BalloonOwner owner = this.owner;
        switch (kind) {
            // Clears the showing flag, closes both the popup and the dialog, and cancels any
            // pending delayed dismissal posted to the lazily created handler.
            case 0: {
                owner.showing = false;
                owner.popupWindow.dismiss();
                owner.dialog.dismiss();
                ((Handler)owner.handlerLazy.getValue()).removeCallbacks((DismissTask)owner.dismissTaskLazy.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                return new DismissTask(owner);
            }
            // Any kind other than 0 and 1 lands here.
            default: {
                HolderCompanion lock = BalloonHolder.lock;
                Context context = owner.context;
                // Throws NullPointerException if the owner has no context.
                context.getClass();
                BalloonHolder holder = BalloonHolder.instance;
                if (holder == null) {
                    // Double-checked creation: the instance is read again inside the lock so two
                    // threads cannot both create and publish a holder.
                    synchronized (lock) {
                        holder = BalloonHolder.instance;
                        if (holder == null) {
                            holder = new BalloonHolder();
                            BalloonHolder.instance = holder;
                            context.getSharedPreferences("com.skydoves.balloon", 0).getClass();
                        }
                    }
                }
                return holder;
            }
        }
    }
}
