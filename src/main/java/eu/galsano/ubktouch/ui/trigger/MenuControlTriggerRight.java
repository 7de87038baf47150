/*
 * Manages the right-edge trigger: a thin overlay window on the END side whose thickness, height
 * percentage, vertical gravity and colour come from PaperDB keys ending in 1, together with the
 * menu it opens. setEnabled adds the trigger view, creating the menu first when none exists, or
 * removes it. The layout setters and setOffset combine one new value with the stored others and
 * push new window parameters to the existing view through a0.a. The menu kind is chosen from a
 * stored number, and the inner view reports its width to the menu as trigger thickness whenever it
 * is touched.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import c.u.a0;

import eu.galsano.ubktouch.ui.menu.Menu;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightCurve;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightNone;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightPie;
import eu.galsano.ubktouch.ui.menu.MenuLeftRightWave;

import io.paperdb.Paper;

public class MenuControlTriggerRight extends MenuControlTrigger
{
    /**
     * Fetched once in the constructor; it supplies the display size and receives every add and
     * layout update for the trigger view.
     */
    public final WindowManager windowManager3;
    /**
     * Value from a0.a on the resources, subtracted from the height when an offset edge would
     * extend beyond the screen.
     */
    public final int edgeInset;

    public MenuControlTriggerRight(Context context)
    {
        super(context);
        windowManager3 = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        edgeInset = a0.a(context.getResources());
    }

    @Override
    public void showMenu(String edgeNarmi)
    {
        // Stored UI kind, defaulting to 1 (curve): -1 is none, 0 pie, 1 curve and 2 wave. An
        // unknown value returns without calling attachMenu. Each menu gets 1, matching the 1
        // suffix of this edge's keys.
        int mType = Paper.book().read("CHOOSE_UI_PREF1", 1);

        Menu mMenu;
        switch (mType)
        {
            case -1:
                mMenu = new MenuLeftRightNone(context, 1);
                break;

            case 0:
                mMenu = new MenuLeftRightPie(context, 1);
                break;
            case 1:
                mMenu = new MenuLeftRightCurve(context, 1);
                break;
            case 2:
                mMenu = new MenuLeftRightWave(context, 1);
                break;
            default:
                return;
        }
        super.attachMenu(edgeNarmi,"RIGHT",mMenu);
    }

    @Override
    public void refreshMenu(String edgeDinosauri)
    {
        // Same choice as showMenu, but it feeds updateMenu, and an unknown kind returns without
        // calling it.
        int mType = Paper.book().read("CHOOSE_UI_PREF1", 1);

        Menu mMenu;
        switch (mType)
        {
            case -1:
                mMenu = new MenuLeftRightNone(context, 1);
                break;

            case 0:
                mMenu = new MenuLeftRightPie(context, 1);
                break;
            case 1:
                mMenu = new MenuLeftRightCurve(context, 1);
                break;
            case 2:
                mMenu = new MenuLeftRightWave(context, 1);
                break;
            default:
                return;
        }
        super.updateMenu(edgeDinosauri,"RIGHT",mMenu);
    }

    @Override
    public void refreshEnabled(String edgeRinoceronte)
    {
        // Enabled by default; only a stored false in RIGHT_EDGE_SWITCH_PREF turns this edge off.
        setEnabled(edgeRinoceronte, Paper.book().read("RIGHT_EDGE_SWITCH_PREF", true));
    }

    /**
     * setGravity, setHeightRatio and setThickness each use the given value plus the other two
     * suffix-1 settings (defaults: gravity 1, height 60 percent, thickness 40) and delegate to
     * updateLayout.
     */
    @Override
    public void setGravity(int gravity)
    {
        final int height = Paper.book().read("EDGE_HEIGHT_RATIO_PREF1", 60);
        final int thickness = Paper.book().read("EDGE_THICKNESS_PREF1", 40);

        updateLayout (thickness, height, gravity);
    }

    @Override
    public void setHeightRatio(int height)
    {
        final int gravity = Paper.book().read("EDGE_GRAVITY_PREF1", 1);
        final int thickness = Paper.book().read("EDGE_THICKNESS_PREF1", 40);

        updateLayout (thickness, height, gravity);
    }

    @Override
    public void setThickness(int thickness)
    {
        final int gravity = Paper.book().read("EDGE_GRAVITY_PREF1", 1);
        final int height = Paper.book().read("EDGE_HEIGHT_RATIO_PREF1", 60);

        updateLayout (thickness,  height, gravity);
    }

    @Override
    public void setTriggerColor(int color)
    {
        if (triggerView != null)
            triggerView.setColor(color);
    }

    @Override
    public void setMenuStyle(int style)
    {
        // Uses the CHOOSE_UI_PREF-1 key, not CHOOSE_UI_PREF1, so the kind may differ from the one
        // showMenu uses; values outside -1 to 2 skip setMenu entirely.
        int mType = Paper.book().read("CHOOSE_UI_PREF-1", 1);

        Menu mMenu;
        switch (mType)
        {
            case -1:
                mMenu = new MenuLeftRightNone(context, 1);
                setMenu(mMenu,style);
                break;

            case 0:
                mMenu = new MenuLeftRightPie(context, 1);
                setMenu(mMenu,style);
                break;
            case 1:
                mMenu = new MenuLeftRightCurve(context, 1);
                setMenu(mMenu,style);
                break;
            case 2:
                mMenu = new MenuLeftRightWave(context, 1);
                setMenu(mMenu,style);
                break;
        }
    }

    /**
     * Height arrives as a percentage of the display height, so 50 on a 2400-pixel screen gives
     * 1200 pixels. A result of 0 falls back to 1000, and a zero thickness to 40. Nothing happens
     * without a trigger view.
     */
    public final void updateLayout (int thickness, int height, int gravity)
    {
        final Display display = windowManager3.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = height * size.y / 100;
        if (height == 0) height = 1000;
        if (thickness == 0) thickness = 40;

        if (triggerView != null)
        {
            // The edge is pinned to END horizontally; the vertical part is the result of a0.k on
            // the gravity setting.
            WindowManager.LayoutParams params = createLayoutParams(thickness, height, Gravity.END | a0.k(gravity));
            a0.a(windowManager3, triggerView, params);
        }
    }

    @Override
    public boolean remove()
    {
        // The field is reset even when removal reports failure, so the next enable always starts
        // from a new view.
        boolean result = removeTriggerView(triggerView);
        triggerView = null;
        return  result;
    }

    @Override
    public void setOffset(int offset)
    {
        int thickness = Paper.book().read("EDGE_THICKNESS_PREF1", 40);

        final Display display = windowManager3.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final int heightPercent = Paper.book().read("EDGE_HEIGHT_RATIO_PREF1", 60);
        final int gravity = Paper.book().read("EDGE_GRAVITY_PREF1", 1);

        int height = heightPercent * size.y / 100;
        if (height == 0) height = 1000;

        if (thickness == 0) thickness = 40;

        // A zero offset returns the edge to its normal placement, the same result as updateLayout.
        if (offset == 0)
        {
            if (triggerView != null)
            {
                WindowManager.LayoutParams params = createLayoutParams(thickness, height, Gravity.END | a0.k(gravity));
                a0.a(windowManager3, triggerView, params);
            }
        }
        else
        {
            // skip while the offset still fits in the free space left by the edge for its gravity
            boolean shouldInterrupt;
            // With 2400 pixels of screen and a 1200-pixel edge, centred gravity leaves 600 free,
            // so offsets up to 600 are ignored, and top gravity leaves 1200. Bottom gravity always
            // proceeds. Ignored offsets keep the current window layout.
            switch (a0.k(gravity) & Gravity.VERTICAL_GRAVITY_MASK)
            {
                case Gravity.CENTER_VERTICAL:
                    shouldInterrupt = size.y/2 - height/2 >= offset;
                    break;
                case Gravity.TOP:
                    shouldInterrupt = size.y - height >= offset;
                    break;
                case Gravity.BOTTOM:
                default:
                    shouldInterrupt = false;
            }

            if (shouldInterrupt)
                return;

            // Offset 1500 plus height 1200 is 2700 > 2400, so the height shrinks to 2400 - 1500 -
            // edgeInset.
            if (offset + height > size.y)
                height = size.y - offset - edgeInset;

            if (triggerView != null)
            {
                // The thickness is kept as the width; x is 0 and y is the offset, with bottom-end
                // gravity.
                WindowManager.LayoutParams params = createPositionedLayoutParams(thickness, height, 0, offset, Gravity.BOTTOM | Gravity.END);
                a0.a(windowManager3, triggerView, params);
            }
        }
    }

    @Override
    public void setEnabled(String edgeName, boolean enabled)
    {
        // Only a change of state does anything: a repeated enable or disable is a no-op.
        if (enabled && triggerView == null)
        {
            // The menu is built first so that it exists before the trigger can be touched.
            if (menu == null)
                refreshMenu(edgeName);

            final int color = Paper.book().read("EDGE_COLOR_PREF1", 1070518015);
            final int gravity = Paper.book().read("EDGE_GRAVITY_PREF1", 1);
            int thickness = Paper.book().read("EDGE_THICKNESS_PREF1", 40);
            int heightPercent = Paper.book().read("EDGE_HEIGHT_RATIO_PREF1", 60);

            final Display display = windowManager3.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int height = heightPercent * size.y / 100;

            // The same zero fallbacks as updateLayout: 1000 pixels of height and 40 of thickness.
            if (height == 0) height = 1000;
            if (thickness == 0) thickness = 40;

            final HorizontalTriggerView view = new HorizontalTriggerView(context, edgeName);
            view.setColor(color);
            try
            {
                WindowManager.LayoutParams params = createLayoutParams(thickness, height, Gravity.END | a0.k(gravity));
                windowManager3.addView(view, params);
            }
            catch (WindowManager.BadTokenException e)
            {
                // the overlay could not be added; no trigger is kept so a later call can try again
                return;
            }

            // triggerView is set last, so if addView fails the edge counts as disabled and a later
            // call can retry.
            view.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
            triggerView = view;
        }
        else if (!enabled && triggerView != null)
        {
            // The removal result is not checked; the field is cleared regardless.
            removeTriggerView(triggerView);
            triggerView = null;
        }
    }

    /**
     * Trigger view for the right edge that stores its edge name for building the menu on demand.
     */
    public class HorizontalTriggerView extends TriggerView
    {

        public final String edgeName;

        public HorizontalTriggerView(Context context, String edgeName)
        {
            super(context, edgeName);
            this.edgeName = edgeName;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent ev)
        {
            // setting edge thickness according to trigger view width
            int width = getWidth();

            // The menu may still be null at touch time, and refreshMenu returns without updating
            // on an unknown kind, so the null check follows.
            if (menu == null)
                refreshMenu(edgeName);

            if (menu != null)
                menu.setTriggerThickness(width);

            // Everything after the thickness update is left to TriggerView, whose result is
            // returned.
            return super.onTouchEvent(ev);
        }
    }
}
