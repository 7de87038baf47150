/*
 * Runs on each global layout of the tree it is registered on and keeps one popup or navigation
 * view, chosen by kind, in step with layout changes. Popups are re-positioned or re-shown while
 * their anchor is visible and dismissed when it is not. The navigation view recomputes which inset
 * scrims to draw from its screen position and the window bounds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * One listener class serves several owners. kind picks the branch, and target must be the type
 * that branch casts to: 0 SpinnerView, 1 AnchoredPopup, 2 CascadingMenu, 3 NavigationView, 4
 * MenuPopupWindow, and any other value EdgeTriggerManager (through LayoutChangeListener). A
 * mismatch throws ClassCastException.
 */
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SpinnerView spinnerView = (SpinnerView) obj;
                // The popup layout is reapplied only while the popup is hidden, and the listener
                // then unregisters itself, so this branch runs once.
                if (!spinnerView.getInternalPopup().isShowing()) {
                    spinnerView.popup.applyLayout(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                AnchoredPopup anchoredPopup = (AnchoredPopup) obj;
                View view = anchoredPopup.anchorView;
                // getGlobalVisibleRect also fills anchorRect with the anchor's visible bounds; a
                // detached or fully clipped anchor dismisses the popup.
                if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(anchoredPopup.anchorRect)) {
                    anchoredPopup.dismiss();
                    return;
                } else {
                    anchoredPopup.updatePosition();
                    anchoredPopup.refresh();
                    return;
                }
            case 2:
                CascadingMenu cascadingMenu = (CascadingMenu) obj;
                ArrayList arrayList = cascadingMenu.items;
                boolean isShowing = cascadingMenu.isShowing();
                // Acts only while the menu shows and its first level is not dismissed. A missing
                // or hidden anchor closes the whole cascade; otherwise each level is shown again
                // in list order, e.g. a menu with two open submenus re-shows three popups.
                if (isShowing && arrayList.size() > 0 && !((CascadingItem) arrayList.get(0)).popup.dismissed) {
                    view = cascadingMenu.anchorView;
                    if (view == null || !view.isShown()) {
                        cascadingMenu.dismiss();
                        return;
                    }
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        index++;
                        ((CascadingItem) item).popup.show();
                    }
                    return;
                }
                return;
            case 3:
                NavigationView navigationView = (NavigationView) obj;
                int[] iArr = navigationView.tmpLocation;
                navigationView.getLocationOnScreen(iArr);
                // A view whose top sits at screen y 0 is treated as lying behind the status bar.
                boolean z = iArr[1] == 0;
                NavigationMenuPresenter navigationMenuPresenter = navigationView.presenter;
                if (navigationMenuPresenter.isBehindStatusBar != z) {
                    navigationMenuPresenter.isBehindStatusBar = z;
                    // paddingTopDefault is applied only with no header and behind the status bar;
                    // every other case pads 0.
                    if (navigationMenuPresenter.headerLayout.getChildCount() > 0 || !navigationMenuPresenter.isBehindStatusBar) {
                        i = 0;
                    } else {
                        i = navigationMenuPresenter.paddingTopDefault;
                    }
                    View menuView = navigationMenuPresenter.menuView;
                    menuView.setPadding(0, i, 0, menuView.getPaddingBottom());
                }
                if (!z || !navigationView.topInsetScrimEnabled) {
                    z = false;
                }
                navigationView.setDrawTopInsetForeground(z);
                // Layout direction 1 is right-to-left, which swaps the start and end scrim flags
                // for the left and right edges.
                boolean z2 = navigationView.getLayoutDirection() == 1;
                int i2 = iArr[0];
                // The left edge counts as touched when x is 0 or the view lies just off-screen to
                // the left, e.g. x -300 with width 300.
                boolean z3 = i2 == 0 || navigationView.getWidth() + i2 == 0;
                if (z2) {
                    z = navigationView.endInsetScrimEnabled;
                } else {
                    z = navigationView.startInsetScrimEnabled;
                }
                if (z3 && z) {
                    z = true;
                } else {
                    z = false;
                }
                navigationView.setDrawLeftInsetForeground(z);
                Context context = navigationView.getContext();
                Activity activity = null;
                // Unwraps ContextWrapper layers until an Activity is found; without one, the
                // bottom and right scrims are left as they were.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    Rect windowBounds = WindowUtils.getCurrentWindowBounds(activity);
                    // Bottom-aligned when window height minus view height equals y, e.g. 2400 -
                    // 2200 = 200.
                    if (windowBounds.height() - navigationView.getHeight() == iArr[1]) {
                        z = true;
                    } else {
                        z = false;
                    }
                    Window window = activity.getWindow();
                    // From API 35 the navigation bar colour is not read and counts as transparent,
                    // so the bottom scrim is off there.
                    if (Build.VERSION.SDK_INT >= 35) {
                        i = 0;
                    } else {
                        i = window.getNavigationBarColor();
                    }
                    if (Color.alpha(i) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (z && i != 0 && navigationView.bottomInsetScrimEnabled) {
                        z = true;
                    } else {
                        z = false;
                    }
                    navigationView.setDrawBottomInsetForeground(z);
                    // The right edge counts when x equals the window width or window width minus
                    // view width, using the end flag left-to-right and the start flag
                    // right-to-left.
                    if ((windowBounds.width() == iArr[0] || windowBounds.width() - navigationView.getWidth() == iArr[0])
                            && (z2 ? navigationView.startInsetScrimEnabled : navigationView.endInsetScrimEnabled)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    navigationView.setDrawRightInsetForeground(z);
                }
                return;
            case 4:
                MenuPopupWindow menuPopupWindow = (MenuPopupWindow) obj;
                MenuPopupBase menuPopupBase = menuPopupWindow.base;
                // Same anchor rule as the cascading menu, applied to a single popup base.
                if (menuPopupWindow.isShowing() && !menuPopupBase.dismissed) {
                    view = menuPopupWindow.anchorView;
                    if (view == null || !view.isShown()) {
                        menuPopupWindow.dismiss();
                        return;
                    } else {
                        menuPopupBase.show();
                        return;
                    }
                }
                return;
            default:
                // Other kinds go to a new LayoutChangeListener, built on each layout pass with the
                // same kind and target.
                new LayoutChangeListener(i, obj).onGlobalLayout();
                return;
        }
    }
}
