/*
 * Picks a drawable for a cursor view by mode, loading it through GraphicUtil.getDrawableById with
 * the view's context on each getIcon2 call, so nothing is cached here.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.ui.menu.cursor.CursorPointerView;

public final class CursorIconProvider implements IconProvider {
    public final int mode;
    public final CursorPointerView cursorView;

    public CursorIconProvider(CursorPointerView cursorView, int mode) {
        super();
        this.mode = mode;
        this.cursorView = cursorView;
    }

    @Override
    public final Drawable getIcon2() {
        // Modes 4 to 6 repeat the ids of modes 0 to 2, and mode 3 shares its id with the default
        // branch, so mode 7 or -1 gives the same drawable as mode 3; only four distinct ids are
        // used.
        switch (mode) {
            default: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231063);
            }
            case 0: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231062);
            }
            case 1: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231060);
            }
            case 2: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231064);
            }
            case 3: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231063);
            }
            case 4: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231062);
            }
            case 5: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231060);
            }
            case 6: {
                return GraphicUtil.getDrawableById(cursorView.context, 2131231064);
            }
        }
    }
}
