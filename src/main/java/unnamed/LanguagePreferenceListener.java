/*
 * Handles two settings-screen callbacks: a preference change that switches the app language, and
 * an activity result carrying a document Uri to import preferences from. A language change sets
 * the process default Locale and the AppCompat application locales, then sends the raw code to
 * AccessibleService in an intent. A picked Uri is opened as a stream and handed to
 * ImportPreferencesTask, and kind selects the boolean passed along. A file that cannot be opened
 * shows a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.Preference;

import eu.galsano.ubktouch.service.AccessibleService;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

public final class LanguagePreferenceListener implements OnPreferenceChangeListener, ActivityResultCallback<Uri> {
    public final SettingsFragment owner;
    public final int kind;

    public LanguagePreferenceListener(SettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String languageCode = (String) newValue;
        // The value "system" means follow the device, so setLocale gets an empty tag and the
        // application locale list is left empty.
        boolean isSystemLanguage = languageCode.equals("system");
        // Resource-style region suffix "-r" becomes a plain language tag separator
        setLocale(owner.requireContext(), isSystemLanguage ? "" : languageCode.replace("-r", "-"));
        // Example: "pt-rBR" becomes the tag "pt-BR"; an empty list makes AppCompat follow the
        // system locales again.
        AppCompatDelegate.setApplicationLocales(isSystemLanguage ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags(languageCode.replace("-r", "-")));
        Context context = owner.getContext();
        // The service gets the value as stored, still with any "-r" or as "system", not the
        // converted tag.
        AppUtil.startServiceWrapper(context,
                new Intent(context, AccessibleService.class)
                        .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", languageCode)
                        .setAction("eu.galsano.accessibilityservice.action.ACTION_UPDATE_LANGUAGE")
        );
        return true;
    }

    @Override
    public void onActivityResult(Uri uri) {
        switch (kind) {
            default -> {
                // A null Uri means no document was chosen, and nothing happens.
                if (uri != null) {
                    try {
                        ContentResolver resolver = owner.context.getContentResolver();
                        InputStream inputStream = resolver.openInputStream(uri);
                        // Only kind 1 passes true to ImportPreferencesTask; every other kind
                        // passes false.
                        new ImportPreferencesTask(owner, false).execute(inputStream);
                    } catch (FileNotFoundException | SecurityException e) {
                        // A Uri that cannot be opened, or is refused for lack of permission, ends
                        // in a toast instead of an import.
                        UbkUtil.showToastResource(owner.context, StringResources.unable_to_import_the_file, Toast.LENGTH_LONG);
                    }
                }
            }
            case 1 -> {
                if (uri != null) {
                    try {
                        ContentResolver resolver = owner.context.getContentResolver();
                        InputStream inputStream = resolver.openInputStream(uri);
                        new ImportPreferencesTask(owner, true).execute(inputStream);
                    } catch (FileNotFoundException | SecurityException e) {
                        UbkUtil.showToastResource(owner.context, StringResources.unable_to_import_the_file, Toast.LENGTH_LONG);
                    }
                }
            }
        }
    }

    /** Makes tag (a language tag, empty for the device language) the default locale of the process. */
    public static void setLocale(Context context, String tag) {
        // Resources.getSystem() reflects the device configuration rather than the app's own, so
        // its first locale is the device language even after an app locale override.
        Locale.setDefault(tag.isEmpty() ? context.getResources().getSystem().getConfiguration().getLocales().get(0) : Locale.forLanguageTag(tag));
    }
}
