/*
 * Base activity whose onCreate lays the window out edge to edge. It passes two default
 * SystemBarStyle objects, the window, its decor view and the night-mode flags to an
 * EdgeToEdgeStyler. It then paints the content frame with the toolbar background color and gives
 * that frame a Logger3 insets listener.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

public abstract class EdgeToEdgeActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    SystemBarStyle defaultDark = new SystemBarStyle();
    SystemBarStyle defaultStyle = new SystemBarStyle();
    
    
    
    View decorView = getWindow().getDecorView();
    
    Window win = getWindow();
    // Night mode holds only when the UI_MODE_NIGHT_MASK bits equal UI_MODE_NIGHT_YES; both flags
    // read the same configuration, so they match.
    boolean isDarkMode = (decorView.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    boolean isDarkModeNew = (decorView.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    
    int sdkVersion = Build.VERSION.SDK_INT;
    EdgeToEdgeStyler strategy;
    // One styler serves every API level: its bar controller picks by level.
    if (sdkVersion >= Build.VERSION_CODES.Q) {
      strategy = new EdgeToEdgeStyler();
    } 
    else if (sdkVersion >= Build.VERSION_CODES.O) {
        strategy = new EdgeToEdgeStyler();
      } 
      else {
          strategy = new EdgeToEdgeStyler();
      }

    strategy.applyStyle(defaultDark, defaultStyle, win, decorView, isDarkMode, isDarkModeNew);

    // getDecorView above installs the decor, so the content frame exists here even if
    // setContentView has not run yet.
    View contentView = findViewById(android.R.id.content);
    contentView.setBackgroundColor(getColor(ColorResources.toolbar_background));
    Logger3 insetsListener = new Logger3(14);
    ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);
  }
}
