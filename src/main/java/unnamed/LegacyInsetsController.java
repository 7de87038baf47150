package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * With a window, state lives in the decor view's system UI flags; with a null window, calls go to
 * the WindowInsetsController instead.
 */
public class LegacyInsetsController
  extends InsetsControllerBase {
  public final WindowInsetsController controller;
  public final OnWindowInsetsCallback2 callback;
  public final Window window;

  public LegacyInsetsController(Window window, OnWindowInsetsCallback2 callback) {
    super();
    this.controller = InsetsControllerHelper.getInsetsController(window);
    this.callback = callback;
    this.window = window;
  }

  @Override
  public void setSystemBarsBehavior(int behavior) {
    Window currentWindow = this.window;
    if (currentWindow != null) {
      View decorView = currentWindow.getDecorView();
      // The behavior is stored as a tag on the decor view before any flag changes.
      decorView.setTag(356039078, Integer.valueOf(behavior));

      // Each case clears the other immersive flag first, so at most one is set; any other value
      // updates only the tag.
      switch (behavior) {
        case 0:
          clearSystemUiFlags(6144); // clear IMMERSIVE and IMMERSIVE_STICKY
          break;

        case 1:
          clearSystemUiFlags(4096); // clear IMMERSIVE_STICKY
          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE);
          break;

        case 2:
          clearSystemUiFlags(2048); // clear IMMERSIVE
          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
          break;
      }
    } else {
      InsetsControllerHelper.setSystemBarsBehavior(this.controller, behavior);
    }
  }

  @Override
  public final void resetBehavior() {
    InsetsControllerHelper.hide(this.controller, 519);
  }

  @Override
  public final void show(int types) {
    // the IME bit (8) is handed to the callback, the other types to the controller
    if ((types & 8) != 0) {
      ((OnWindowInsetsCallback2)this.callback.target).focusAndShowKeyboard();
    }
    // The IME bit is masked out, so the controller never receives it.
    InsetsControllerHelper.show(this.controller, types & ~8);
  }

  /**
   * Needs a non-null window; only the window branches call it.
   */
  public final void clearSystemUiFlags(int flags) {
    View decorView = this.window.getDecorView();
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
  }

  @Override
  public boolean isAppearanceLightStatusBars() {
    Window localWindow = this.window;
    if (localWindow != null) {
      View decorView = localWindow.getDecorView();
      int visibility = decorView.getSystemUiVisibility();
      if ((visibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
        return false;
      }
    } else {
      InsetsControllerHelper.syncAppearance(this.controller);
      // Only APPEARANCE_LIGHT_STATUS_BARS decides the answer; other appearance bits are ignored.
      boolean isLight = (InsetsControllerHelper.getSystemBarsAppearance(this.controller) & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
      if (!isLight) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void setAppearanceLightStatusBars(boolean isLight) {
    Window localWindow = this.window;
    if (localWindow != null) {
      if (isLight) {
        View decorView = localWindow.getDecorView();
        int currentVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(currentVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      return;
    }
    WindowInsetsController controller = this.controller;
    if (isLight) {
      // Passing the same bit as value and mask sets only that bit and leaves the other appearance
      // bits untouched.
      InsetsControllerHelper.setSystemBarsAppearance(controller, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    } else {
      InsetsControllerHelper.clearSystemBarsAppearance(controller, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
  }

  @Override
  public void setAppearanceLightNavigationBars(boolean isLight) {
    Window localWindow = this.window;
    if (localWindow != null) {
      if (isLight) {
        View decorView = localWindow.getDecorView();
        int currentVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(currentVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      } else {
        this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      return;
    } else {
      WindowInsetsController controller = this.controller;
      if (isLight) {
        // Same bit as value and mask, so only the light navigation bar bit changes.
        InsetsControllerHelper.setSystemBarsAppearance(controller, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
      } else {
        InsetsControllerHelper.clearSystemBarsAppearance(controller, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
      }
    }
  }
}
