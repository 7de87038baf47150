/*
 * Applies a language picked from a list: the choice is saved, set as the app locale through
 * AppCompatDelegate, and sent to AccessibleService in an update-language intent.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import eu.galsano.ubktouch.service.AccessibleService;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
   public final AboutClickListener callingActivity;
   public final String[] languages;

   public LanguageSelectListener(AboutClickListener callingActivity, String[] languages) {
      this.callingActivity = callingActivity;
      this.languages = languages;
   }

   @Override
   public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
      // Position indexes the array directly, so the array must be in the same order as the
      // adapter's items.
      String language = languages[position];
      // The "system" entry is saved as an empty string and applied as an empty locale list, which
      // makes the app follow the device locale.
      final boolean isSystemLangNeeded = language.equals("system");
      AccessibilityUtils.saveLanguage(callingActivity.aboutAdapter.viewContext,
            (isSystemLangNeeded) ? "" : language.replace("-r", "-"));
      AppCompatDelegate.setApplicationLocales((isSystemLangNeeded) ? LocaleListCompat.getEmptyLocaleList()
            : LocaleListCompat.forLanguageTags(language.replace("-r", "-")));
      AppUtil.startServiceWrapper(callingActivity.aboutAdapter.viewContext, new Intent
            (callingActivity.aboutAdapter.viewContext, AccessibleService.class).setAction
            ("eu.galsano.accessibilityservice.action.ACTION_UPDATE_LANGUAGE").putExtra
            ("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", language));
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
