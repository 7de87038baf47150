package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public abstract class EdgeToEdgeActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    SystemBarStyle defaultDark = new SystemBarStyle();
    SystemBarStyle defaultStyle = new SystemBarStyle();
    
    int color = ThemeColors.screenBackground;
    
    
    View decorView = getWindow().getDecorView();
    
    Window win = getWindow();
    // uiMode & 48 keeps the night bits; 32 means night mode is on.
    boolean isDarkMode = (decorView.getResources().getConfiguration().uiMode & 48) == 32;
    boolean isDarkModeNew = (decorView.getResources().getConfiguration().uiMode & 48) == 32;
    
    int sdkVersion = Build.VERSION.SDK_INT;
    EdgeToEdgeStyler strategy;
    // Styler chosen by API level: 29 and up, 26 to 28, or older.
    if (sdkVersion >= 29) {
      strategy = (EdgeToEdgeStyler) new EdgeToEdgeStylerApi29();
    } 
    else if (sdkVersion >= 26) {
        strategy = (EdgeToEdgeStyler) new EdgeToEdgeStylerApi26();
      } 
      else {
          strategy = new EdgeToEdgeStylerLegacy();
      }

    strategy.applyStyle(defaultDark, defaultStyle, win, decorView, isDarkMode, isDarkModeNew);

    // The content background is set after the styler runs, and the insets listener is attached to
    // the same content view.
    View contentView = findViewById(android.R.id.content);
    contentView.setBackgroundColor(getColor(ColorResources.toolbar_background));
    Logger3 insetsListener = new Logger3(14);
    WeakHashMap viewMap = jm2.xwzp;
    am2.nvkl(contentView, insetsListener);
  }
}
