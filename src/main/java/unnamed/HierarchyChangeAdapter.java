/*
 * Serves as a ViewGroup hierarchy listener with two modes, chosen by which constructor is used.
 * For a CoordinatorLayout, it forwards child additions and removals to the layout's own listener
 * field m when one is set, and calls the layout's h(2) before forwarding each removal. For an
 * activity, it waits for a splash screen view to be added and computes system window insets on
 * that view's root view. It then clears the hierarchy listener on the window's decor view.
 */
package unnamed;
import androidx.core.graphics.Insets;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class HierarchyChangeAdapter implements ViewGroup.OnHierarchyChangeListener {
  /**
   * 0 means the target is a CoordinatorLayout; any other value means it is an
   * ActivitySettingsMain.
   */
  public final int kind;
  /**
   * Typed as KeyEvent.Callback so it can hold either target; each branch casts it back according
   * to kind.
   */
  public final KeyEvent.Callback target;

  private final void onViewPair(View parent, View child) {
    return;
  }

  public HierarchyChangeAdapter(CoordinatorLayout target) {
    this.kind = 0;
    this.target = target;
  }

  public HierarchyChangeAdapter(SplashScreenHelper splashScreen, ActivitySettingsMain target) {
    this.kind = 1;
    this.target = target;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    switch (this.kind) {
      case 0:
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener =
            ((CoordinatorLayout) this.target).m;
        if (onHierarchyChangeListener != null) {
          onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
        break;
      default:
        // Once the splash screen view shows up, stop listening on the decor view.
        if (ApiCompat.isSplashScreenView(child)) {
          SplashScreenView asSplashScreenView = ApiCompat.asSplashScreenView(child);
          asSplashScreenView.getClass();
          WindowInsets insets = new WindowInsets.Builder().build();
          insets.getClass();
          Rect rect =
              new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
          if (insets == ApiCompat.getRootView(asSplashScreenView)
              .computeSystemWindowInsets(insets, rect)) {
            rect.isEmpty();
          }
          View decorView = ((ActivitySettingsMain) this.target).getWindow().getDecorView();
          decorView.getClass();
          ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
        break;
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    switch (this.kind) {
      case 0:
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Runs before the forwarded callback, so the outer listener sees the layout after this
        // call.
        coordinatorLayout.h(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener =
            coordinatorLayout.m;
        if (onHierarchyChangeListener != null) {
          onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
        break;
      default:
        break;
    }
  }
}
