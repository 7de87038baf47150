/*
 * A MenuBottom variant that shows no menu. Each touch handler and activateSelected return false
 * without doing anything, and the draw, layout, slice and cancel hooks are empty, so the view
 * stays blank whatever state MenuBottom holds.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import unnamed.MenuCallback;

/**
 * No layout mode bottom
 */
@SuppressLint("ViewConstructor")
public class MenuBottomNone extends MenuBottom {

    /**
     * Menu constructor
     *
     * @param context app Context
     */
    public MenuBottomNone(Context context, MenuCallback callback, boolean supported) {
        super(context, callback, supported);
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
    public boolean activateSelected() {
        return false;
    }

    @Override
    public void onSliceChosen(int id) {
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void layoutItems() {
    }

    @Override
    public void cancelGesture() {
    }
}
