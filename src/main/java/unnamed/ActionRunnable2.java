/*
 * Runnable that, when run, calls dismiss() on the BalloonPopup passed to its constructor.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable 
{
    public final BalloonPopup target;

    public ActionRunnable2(final BalloonPopup balloonPopup)
    {
        this.target = balloonPopup;
    }

    @Override
    public final void run()
    {
        this.target.dismiss();
    }
}
