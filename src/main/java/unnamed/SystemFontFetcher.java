/*
 * Turns a FontRequest with a systemfont URI into a platform Font. The URI authority names a family
 * for Typeface.create, and any variation settings are applied through Font.Builder. Other schemes,
 * a missing authority or an unresolved family give null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontFetcher extends FontFetcher 
{
  @Override
  public final Font fetchFont(FontRequest fontRequest) 
  {
    Font font = null;
    Uri fntUri = fontRequest.uri;
    boolean uriEquals = Objects.equals(fntUri.getScheme(), "systemfont");
    String fontVarSettings = fontRequest.variationSettings;
    String fntAuthority;
    if (uriEquals) {
      fntAuthority = fntUri.getAuthority();
    }
    else {
      fntAuthority = null;
    }
    if (fntAuthority == null) {
      return font;
    }
    Typeface typeface = Typeface.create(fntAuthority, 0);
    Typeface typeface1 = Typeface.create(Typeface.DEFAULT, 0);
    // Typeface.create returns the default for an unknown family, so a result equal to the default
    // normal typeface counts as not found.
    if (typeface != null) {
        if (typeface.equals(typeface1)) 
            typeface = null;
      
    }
    if (typeface == null) {
      return font;
    }
    font = FontUtils.toFont(typeface);
    if (font == null) {
      return null;
    }
    boolean fontVarSetting = TextUtils.isEmpty(fontVarSettings);
    if (fontVarSetting) {
      return font;
    }
    try {
      Font fntBuild = new Font.Builder(font).setFontVariationSettings(fontVarSettings).build();
      return fntBuild;
    }
    catch (IOException e) {
      return null;
    }
  }
}
