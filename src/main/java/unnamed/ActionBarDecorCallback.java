/*
 * Connects a compat activity delegate to window-inset, up-indicator and menu-selection callbacks,
 * and every method reads or changes state held on host. onApplyWindowInsets places the action mode
 * view below the top system inset and creates or resizes a status guard view under it. When that
 * guard shows and action mode does not overlay the content, it also takes the top inset away from
 * the view. The up-indicator methods call host.initActionBar first so that host.actionBar is set
 * before use. The kind field picks one of two menu behaviours in accept and setSelected: kind 3
 * works directly on the window callback or action menu, and any other value works from the root
 * menu and the host's panel array.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ActionBarDecorCallback implements WindowInsetsListener, UpIndicatorDelegate, ActionBarToggleDelegate, SelectionListener {

    public final CompatActivityDelegate host;
    public final int kind;

    public ActionBarDecorCallback(CompatActivityDelegate host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean isNavigationVisible() {
        // initActionBar runs first so a lazily built bar is in place; with no bar, or with bit 4
        // of the display options clear, the result is false.
        this.host.initActionBar();
        ActionBarCompat ab = this.host.actionBar;
        return ab != null && (ab.getDisplayOptions() & 4) != 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // insetTop keeps the incoming top inset while newInsetTop may be set to 0 below; only a
        // difference between the two makes a new insets object at the end.
        int insetTop = windowInsetsCompat.getSystemWindowInsetTop();
        Context context = this.host.context;

        int newInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        boolean mShowStatusGuard = false;

        // hBarHeight holds 8 and is later passed to setVisibility, where 8 is View.GONE.
        int hBarHeight = 8;
        // Runs only when an action mode view with margin params exists; otherwise mShowStatusGuard
        // stays false and any existing guard is hidden below.
        if (this.host.actionModeView != null && this.host.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) this.host.actionModeView.getLayoutParams();

            boolean mlpChanged = false;
            if (this.host.actionModeView.isShown()) {
                // Both rects are made once on host and reused on every inset pass; they are always
                // created together, so checking tempRect1 covers tempRect2.
                if (this.host.tempRect1 == null) {
                    this.host.tempRect1 = new Rect();
                    this.host.tempRect2 = new Rect();
                }

                Rect insets = this.host.tempRect1;
                Rect localInsets = this.host.tempRect2;
                // insets starts as the raw system window insets; the compute step below can
                // rewrite it in place before its sides become margins.
                insets.set(
                        windowInsetsCompat.getSystemWindowInsetLeft(),
                        windowInsetsCompat.getSystemWindowInsetTop(),
                        windowInsetsCompat.getSystemWindowInsetRight(),
                        windowInsetsCompat.getSystemWindowInsetBottom()
                );

                ViewGroup decor = host.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean methodFetched = FitSystemWindowsCompat.methodFetched;
                    FitSystemWindowsApi29.computeSystemWindowInsets(decor, insets, localInsets);
                } else {
                    // Below API 29 the hidden View method is looked up once and called by reflection
                    if (!FitSystemWindowsCompat.methodFetched) {
                        // methodFetched is set before the lookup, so a lookup that fails is not
                        // repeated; the method then stays null and the invoke below is skipped.
                        FitSystemWindowsCompat.methodFetched = true;
                        try {
                            if (!(FitSystemWindowsCompat.computeFitSystemWindowsMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                                    .isAccessible()) {
                                FitSystemWindowsCompat.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {}
                    }
                    Method fitMethod = FitSystemWindowsCompat.computeFitSystemWindowsMethod;
                    if (fitMethod != null) {
                        try {
                            fitMethod.invoke(decor, insets, localInsets);
                        } catch (Exception e) {}
                    }
                }

                // The computed left, top and right insets become the action mode view's margins,
                // e.g. insets (0, 63, 0, 0) give topMargin 63, so the view sits just under the
                // status bar.
                int newTopMargin = insets.top;
                int newLeftMargin = insets.left;
                int newRightMargin = insets.right;
                ViewGroup currentDecor = host.subDecor;
                WeakHashMap viewMap = ViewStyleHelper.viewMap;

                // The guard's side margins come from subDecor's root window insets, 0 on each side
                // when none are available.
                WindowInsetsCompat oldWindowInsets = ViewInsetsHelper.getRootWindowInsets(currentDecor);
                int oldSystemWindowInsetLeft = oldWindowInsets == null ? 0 : oldWindowInsets.getSystemWindowInsetLeft();
                int oldSystemWindowInsetRight = oldWindowInsets == null ? 0 : oldWindowInsets.getSystemWindowInsetRight();

                // Margins are written and marked changed only when one differs, so
                // setLayoutParams, which requests a new layout, runs only when needed.
                if (mlp.topMargin != newTopMargin
                        || mlp.leftMargin != newLeftMargin
                        || mlp.rightMargin != newRightMargin) {
                    mlp.topMargin = newTopMargin;
                    mlp.leftMargin = newLeftMargin;
                    mlp.rightMargin = newRightMargin;
                    mlpChanged = true;
                }

                // The guard is made lazily, only once a positive top margin exists; it starts
                // GONE, spans the width, is as tall as topMargin, and is added last to subDecor so
                // it draws over earlier children.
                if (newTopMargin > 0 && this.host.statusGuard == null) {
                    this.host.statusGuard = new View(context);
                    this.host.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, mlp.topMargin, 51);
                    lp.leftMargin = oldSystemWindowInsetLeft;
                    lp.rightMargin = oldSystemWindowInsetRight;
                    this.host.subDecor.addView(this.host.statusGuard, -1, lp);
                } else if (this.host.statusGuard != null) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                            this.host.statusGuard.getLayoutParams();

                    int oldHBarHeight = lp.height;
                    int newHBarHeight = mlp.topMargin;
                    if (oldHBarHeight != newHBarHeight
                            || lp.leftMargin != oldSystemWindowInsetLeft
                            || lp.rightMargin != oldSystemWindowInsetRight) {
                        lp.height = newHBarHeight;
                        lp.leftMargin = oldSystemWindowInsetLeft;
                        lp.rightMargin = oldSystemWindowInsetRight;
                        this.host.statusGuard.setLayoutParams(lp);
                    }
                }

                // Any existing guard counts as shown whenever the action mode view is shown, even
                // at height 0.
                if (this.host.statusGuard != null) {
                    mShowStatusGuard = true;
                    // The colour is set only while the guard is not yet VISIBLE; flag 8192 (light
                    // status bar) in the window's system UI visibility picks the light colour.
                    if (this.host.statusGuard.getVisibility() != 0) {
                        View statusGuard = this.host.statusGuard;
                        statusGuard.setBackgroundColor(
                                (statusGuard.getWindowSystemUiVisibility() & 8192) != 0
                                        ? context.getColor(AppcompatColor.abc_decor_view_status_guard_light)
                                        : context.getColor(AppcompatColor.abc_decor_view_status_guard)
                        );
                    }
                }

                // Without overlay action mode, a shown guard takes up the top inset, so the view
                // later receives a top of 0 instead of, e.g., 63.
                if (!this.host.overlayActionMode && mShowStatusGuard) {
                    newInsetTop = 0;
                }
            } else if (mlp.topMargin != 0) {
                mlpChanged = true;
                mlp.topMargin = 0;
            } else {
                mlpChanged = false;
                mShowStatusGuard = false;
            }

            if (mlpChanged) {
                this.host.actionModeView.setLayoutParams(mlp);
            }
        }

        boolean mShowStatusGuard1 = mShowStatusGuard;

        // Visibility is set again on every pass: VISIBLE (0) when shown, otherwise GONE.
        if (this.host.statusGuard != null) {
            View mStatusGuard = this.host.statusGuard;
            int vis;
            if (mShowStatusGuard1) {
                vis = 0;
            } else {
                vis = hBarHeight;
            }

            mStatusGuard.setVisibility(vis);
        }

        // The other three sides are copied unchanged; a new object is built only when the top
        // inset changed.
        if (insetTop != newInsetTop) {
            windowInsetsCompat = windowInsetsCompat.replaceSystemWindowInsets(
                    windowInsetsCompat.getSystemWindowInsetLeft(),
                    newInsetTop,
                    windowInsetsCompat.getSystemWindowInsetRight(),
                    windowInsetsCompat.getSystemWindowInsetBottom()
            );
        }

        return ViewStyleHelper.onApplyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public void setActionBarUpIndicator(int upDrawable, Drawable contentDescription) {
        // The Drawable argument goes to setHomeAsUpIndicator and the int argument to
        // setHomeActionContentDescription; nothing happens when there is no action bar.
        this.host.initActionBar();
        ActionBarCompat ab = this.host.actionBar;
        if (ab != null) {
            ab.setHomeAsUpIndicator(contentDescription);
            ab.setHomeActionContentDescription(upDrawable);
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        // Reads the homeAsUpIndicator attribute through the action bar's themed context; the
        // drawable is taken before recycle, and a must not be used after recycle.
        AlertDialogBuilder a = AlertDialogBuilder.obtain(this.host.getActionBarThemedContext(), null, new int[]{AppcompatAttr.homeAsUpIndicator});
        Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }

    @Override
    public void setActionBarUpIndicatorResId(int contentDescription) {
        // Only the content description changes here; the indicator drawable is left as it is.
        this.host.initActionBar();
        ActionBarCompat ab = this.host.actionBar;
        if (ab != null) {
            ab.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public Context getActionBarThemedContext() {
        return this.host.getActionBarThemedContext();
    }

    @Override
    public boolean accept(MenuBuilder menuBuilder) {
        // Kind 3 always notifies the window callback with feature id 108; other kinds notify only
        // for a root menu when the host has an action bar and is not destroyed. Every path returns
        // true.
        switch (this.kind) {
            case 3:
                Window.Callback window = this.host.window.getCallback();
                if (window != null) {
                    window.onMenuOpened(108, menuBuilder);
                }

                return true;
            default:
                if (menuBuilder == menuBuilder.getRootMenu()) {
                    CompatActivityDelegate delegate = this.host;
                    if (delegate.hasActionBar) {
                        Window.Callback window = delegate.window.getCallback();
                        if (window != null && !this.host.destroyed) {
                            window.onMenuOpened(108, menuBuilder);
                        }
                    }
                }

                return true;
        }
    }

    @Override
    public void setSelected(MenuBuilder menuBuilder, boolean expPanel) {
        int menuBar = this.kind;
        CompatActivityDelegate delegate = this.host;
        switch (menuBar) {
            case 3:
                delegate.checkCloseActionMenu(menuBuilder);
                break;
            default:
                MenuBuilder rootMenu = menuBuilder.getRootMenu();
                // A submenu is resolved to its root, because panels are matched by the root menu
                // they hold.
                boolean subMenu = rootMenu != menuBuilder;
                if (subMenu) {
                    menuBuilder = rootMenu;
                }

                PanelState panel;
                search:
                {
                    // Linear search for the panel holding this menu; a null or empty panels array,
                    // or no match, leaves panel null and nothing is closed.
                    PanelState[] panels = delegate.panels;
                    int count = panels != null ? panels.length : 0;

                    for (int index = 0; index < count; ++index) {
                        PanelState candidate = panels[index];
                        if (candidate != null && candidate.menu == menuBuilder) {
                            panel = candidate;
                            break search;
                        }
                    }

                    panel = null;
                }

                if (panel != null) {
                    // For a submenu the panel-closed callback gets the root menu and the panel is
                    // closed with true whatever expPanel is; for a root menu expPanel is passed
                    // through.
                    if (subMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                        delegate.closePanel(panel, true);
                    } else {
                        delegate.closePanel(panel, expPanel);
                    }
                }
        }

    }
}
