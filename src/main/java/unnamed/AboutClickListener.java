/*
 * Handles taps on the entries of an about screen, where the action number given at construction
 * picks what a tap does: compose a support email, open a bottom sheet with one of the app's
 * description texts, open the store listing, count taps to show toasts, or show a language picker
 * in a sheet. Every branch reads its contexts, activity and texts from the shared AboutAdapter.
 * The tap count and the current toast are also kept there between clicks. Most failures are caught
 * and dropped, so a failing tap simply does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.about.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import np.NPFog;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 support email, 1 and 2 plain text sheets, 3 store listing, 4
     * tap counter, 5 HTML text sheet; every other value, negatives included, falls to the default
     * language picker.
     */
    public final int action;
    /**
     * Holds the state every branch needs; toastCount and toast live here, so they persist across
     * clicks and are shared by every listener built on the same adapter.
     */
    public final AboutAdapter aboutAdapter;

    public AboutClickListener(AboutAdapter aboutAdapter, int action) {
        this.action = action;
        this.aboutAdapter = aboutAdapter;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intent sendIntent = new Intent("android.intent.action.SEND");
                // The message/rfc822 type narrows the share targets to apps that handle email
                // messages.
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@apps.example"});
                // The subject tag depends on the build flavor flag.
                if (UbikiTouchUtil.FLAVOR_CURSOR) {
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "[AUTO CURSOR]");
                } else {
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "[UBIKITOUCH]");
                }
                try {
                    Intent chooser = Intent.createChooser(sendIntent, aboutAdapter.applicationContext.getString(NPFog.d(2131185894)));
                    // The chooser is started from the application context, not an activity, and
                    // Android requires FLAG_ACTIVITY_NEW_TASK for that; without it startActivity
                    // throws.
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aboutAdapter.applicationContext.startActivity(chooser);
                    return;
                } catch (ActivityNotFoundException e) {
                    // When no app can take the chooser, a long toast is shown instead of the email
                    // screen.
                    UbkUtil.showToastResource(aboutAdapter.applicationContext, 2131953037, Toast.LENGTH_LONG);
                    return;
                }
            case 1:
                Application application = aboutAdapter.application;
                // TextUtils.isEmpty treats null as empty, so a missing or blank description makes
                // the tap do nothing.
                if (!TextUtils.isEmpty(application.aboutAppSpecial4Description)) {
                    try {
                        BottomSheetPanel bottomSheetPanel = new BottomSheetPanel(1);
                        bottomSheetPanel.title = application.aboutAppSpecial4;
                        bottomSheetPanel.setMessage(application.aboutAppSpecial4Description.toString());
                        bottomSheetPanel.backgroundRes = -1;
                        bottomSheetPanel.buttonText = aboutAdapter.viewContext.getString(2131951856);
                        bottomSheetPanel.show(aboutAdapter.activity);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                Application application2 = aboutAdapter.application;
                // Same flow as action 1, but it reads the fifth special title and description
                // pair.
                if (!TextUtils.isEmpty(application2.aboutAppSpecial5Description)) {
                    try {
                        BottomSheetPanel bottomSheetPanel2 = new BottomSheetPanel(1);
                        bottomSheetPanel2.title = application2.aboutAppSpecial5;
                        bottomSheetPanel2.setMessage(application2.aboutAppSpecial5Description.toString());
                        bottomSheetPanel2.backgroundRes = -1;
                        bottomSheetPanel2.buttonText = aboutAdapter.viewContext.getString(2131951856);
                        bottomSheetPanel2.show(aboutAdapter.activity);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Context context = aboutAdapter.viewContext;
                if (context != null) {
                    try {
                        String packageName = context.getPackageName();
                        // Prefer the store app, fall back to the web page
                        try {
                            // The market scheme is resolved by an installed store app; if none
                            // handles it, ActivityNotFoundException sends control to the https
                            // listing for the same package name.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                            return;
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            return;
                        }
                    } catch (AndroidRuntimeException e) {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                // Tap counter: shows the count after 30 taps and resets at 50
                int tapCount = aboutAdapter.toastCount + 1;
                // The count is written back before branching, so it carries over to the next
                // click.
                aboutAdapter.toastCount = tapCount;
                if (tapCount == 50) {
                    Toast toast = aboutAdapter.toast;
                    if (toast != null) {
                        // Cancelling the previous toast first makes rapid taps replace the message
                        // instead of queueing one toast per tap.
                        toast.cancel();
                    }
                    Toast makeText = Toast.makeText(aboutAdapter.viewContext, ":-)", Toast.LENGTH_SHORT);
                    aboutAdapter.toast = makeText;
                    makeText.show();
                    // Worked path: taps 1 to 30 return silently, taps 31 to 49 each show their
                    // number, tap 50 shows the smiley and stores 0, so the next tap starts a new
                    // cycle at 1.
                    aboutAdapter.toastCount = 0;
                    return;
                } else if (tapCount > 30) {
                    // The stored count equals tapCount at this point, so the 31st tap formats 31
                    // into the string.
                    String format = String.format(aboutAdapter.viewContext.getString(NPFog.d(2131186954)), Integer.valueOf(aboutAdapter.toastCount));
                    Toast toast2 = aboutAdapter.toast;
                    if (toast2 != null) {
                        toast2.cancel();
                    }
                    Toast makeText2 = Toast.makeText(aboutAdapter.viewContext, format, Toast.LENGTH_SHORT);
                    aboutAdapter.toast = makeText2;
                    makeText2.show();
                    return;
                } else {
                    return;
                }
            case 5:
                Application application3 = aboutAdapter.application;
                if (!TextUtils.isEmpty(application3.aboutAppSpecial1Description)) {
                    try {
                        BottomSheetPanel bottomSheetPanel3 = new BottomSheetPanel(1);
                        bottomSheetPanel3.title = application3.aboutAppSpecial1;
                        String description = application3.aboutAppSpecial1Description;
                        int iconSize = AppUtil.iconSizePx;
                        // Unlike actions 1 and 2, this text is parsed as HTML with flags 0, so
                        // markup such as bold tags shows as styling rather than as literal text.
                        bottomSheetPanel3.message = Html.fromHtml(description, 0);
                        bottomSheetPanel3.backgroundRes = -1;
                        bottomSheetPanel3.buttonText = aboutAdapter.viewContext.getString(2131951856);
                        bottomSheetPanel3.show(aboutAdapter.activity);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                Application application4 = aboutAdapter.application;
                if (!TextUtils.isEmpty(application4.aboutAppSpecial2Description)) {
                    try {
                        String[] languages = AccessibilityUtils.SUPPORTED_LANGUAGES;
                        // Pairs of (language code, display name), starting with the system default
                        ArrayList languageList = new ArrayList();
                        // The extra code "system" is paired with a localized label, so the device
                        // default is offered alongside the fixed languages.
                        languageList.add(new Pair("system", aboutAdapter.viewContext.getString(NPFog.d(2131186832))));
                        // Assumes SUPPORTED_LANGUAGES holds at least 16 codes; a shorter array
                        // throws, and the catch below drops the whole picker.
                        for (int index = 0; index < 16; index++) {
                            String code = languages[index];
                            // Resource-style codes put -r before the region, e.g. pt-rBR; dropping
                            // the r gives pt-BR, which Locale.forLanguageTag accepts, and
                            // getDisplayName(locale) then names each language in itself, e.g. de
                            // gives Deutsch.
                            Locale locale = Locale.forLanguageTag(code.replace("-r", "-"));
                            languageList.add(new Pair(code, locale.getDisplayName(locale)));
                        }
                        languageList.sort(new MultiComparator(0));
                        // Both arrays are mapped one to one from the same sorted list, so index i
                        // of the names shown in the spinner matches index i of the codes used for
                        // the saved preference and the listener.
                        final String[] languageCodes = (String[]) languageList.stream().map(new MappingFunction2(1)).toArray(new StringArrayFactory(0));
                        final String[] languageNames = (String[]) languageList.stream().map(new MappingFunction2(2)).toArray(new StringArrayFactory(1));
                        View view = ((LayoutInflater) aboutAdapter.viewContext.getSystemService("layout_inflater")).inflate(NPFog.d(2132366780), null);
                        ((TextView) view.findViewById(NPFog.d(2132694614))).setText(application4.aboutAppSpecial2Description);
                        Spinner spinner = (Spinner) view.findViewById(NPFog.d(2132694725));
                        // SRC_ATOP tints only the pixels the spinner background already draws,
                        // leaving its transparent area untouched.
                        spinner.getBackground().setColorFilter(new PorterDuffColorFilter(aboutAdapter.viewContext.getColor(NPFog.d(2131907941)), PorterDuff.Mode.SRC_ATOP));
                        ArrayAdapter arrayAdapter = new ArrayAdapter(aboutAdapter.viewContext, 17367048, languageNames);
                        arrayAdapter.setDropDownViewResource(17367049);
                        spinner.setAdapter(arrayAdapter);
                        Context context2 = aboutAdapter.viewContext;
                        // Reads pref_current_language from the package's default preferences file
                        // in private mode 0; a stored value not among the codes gives -1.
                        int indexOf = Arrays.asList(languageCodes).indexOf(context2.getSharedPreferences(context2.getPackageName() + "_preferences", 0).getString("pref_current_language", ""));
                        // With -1 the spinner keeps its default selection instead of being given
                        // an invalid position.
                        if (indexOf >= 0) {
                            spinner.setSelection(indexOf);
                        }
                        // The listener receives the codes array, which is indexed like the spinner
                        // items.
                        spinner.setOnItemSelectedListener(new LanguageSelectListener(this, languageCodes));
                        BottomSheetPanel bottomSheetPanel4 = new BottomSheetPanel(1);
                        bottomSheetPanel4.title = application4.aboutAppSpecial2;
                        // The inflated picker view becomes the sheet's body in place of a plain
                        // message.
                        bottomSheetPanel4.contentView = view;
                        bottomSheetPanel4.sheetState = 3;
                        bottomSheetPanel4.show(aboutAdapter.activity);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
