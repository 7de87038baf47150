/*
 * Edge menu variant that takes no part in gestures: its overrides return false from every touch
 * callback and from activateSelected, and do nothing for cancelGesture, onDraw and onSliceChosen,
 * so all other behaviour comes only from MenuLeftRight.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import unnamed.MenuCallback;

@SuppressLint("ViewConstructor")
public class MenuLeftRightNone extends MenuLeftRight {

    public MenuLeftRightNone(Context context, int direction, MenuCallback menuCallback, boolean isMirror) {
        super(context, direction, menuCallback, isMirror);
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchUp() {
        return false;
    }

    @Override
    public void cancelGesture() {

    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public boolean activateSelected() {
        return false;
    }

    @Override
    public void onSliceChosen(int position) {
    }
}
