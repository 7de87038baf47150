/*
 * Builds the About screen: licenses and third-party libraries described by string resources found
 * through a naming convention, plus an application header with version, changelog and legal texts,
 * all handed to an AboutAdapter on a vertical RecyclerView. onCreate works in order: licenses are
 * loaded first because each library's licenseId is looked up in that list, then libraries are
 * built, filtered and sorted, and finally the Application is filled in. Every resource lookup goes
 * through getResourceString, which yields an empty string for a missing key, so an absent resource
 * becomes a blank field rather than an error. onDestroy detaches the adapter and scroll listeners.
 */
package eu.galsano.ubktouch.ui.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.about.Application;
import eu.galsano.ubktouch.model.about.Library;
import eu.galsano.ubktouch.model.about.License;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AboutAdapter;
import unnamed.AboutItemDecoration;
import unnamed.AboutSheetBinding;
import unnamed.AppUtil;
import unnamed.BackPressHandler;
import unnamed.BindingConfig;
import unnamed.EdgeToEdgeActivity;
import unnamed.AppInfoLoader;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ToolbarAboutBinding;
import unnamed.ViewIds4;

/**
 * This class contains the logic to show the list of libraries and app's description
 */
public class ActivityAbout extends EdgeToEdgeActivity {
    /**
     * Set in onCreate to the card list from the binding and stripped of its adapter in onDestroy;
     * null until onCreate runs.
     */
    public RecyclerView recyclerView;
    /**
     * libraries holds the Library items given to the adapter, sorted after loading; licenses holds
     * the License entries built from the license stems and serves as the lookup table when a
     * library names a licenseId.
     */
    public ArrayList libraries, licenses;
    public BackPressHandler backPressedCallback;
    /**
     * Application context used for every resource lookup, the package info query and the changelog
     * asset.
     */
    public Context appContext;

    /**
     * Used to get a string resource with a dynamic reference from the package
     *
     * @param context the app's context
     * @param key     the string resource key
     * @return a string value, or an empty string if the resource does not exist
     */
    public static String getResourceString(Context context, String key) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the package has no string resource of that name, e.g. a key
        // library_gson_author with no such entry gives 0 and so an empty string.
        int resourceId = resources.getIdentifier(key, "string", packageName);
        if (resourceId == 0)
            return "";
        return context.getString(resourceId);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        AboutSheetBinding aboutSheetBinding =
        		(AboutSheetBinding) BindingConfig.bind(this, LayoutResources.activity_about);
        // Must be set before the license and library loops below, which read it through
        // getResourceString.
        appContext = getApplicationContext();
        ToolbarAboutBinding toolbar = aboutSheetBinding.toolbarBinding;
        RecyclerView cardList = aboutSheetBinding.cardList;
        toolbar.toolbar.setTitle(StringResources.about);
        setSupportActionBar(toolbar.toolbar);

        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (getSupportActionBar() != null)
            getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        AppUtil.alignToolbarButtons(toolbar.toolbar);
        AppUtil.applyInsetsTop(aboutSheetBinding.toolbarBinding.root);
        AppUtil.applyInsetsSide(cardList);
        AppUtil.applyInsetsBottom(aboutSheetBinding.bottomSheet);

        recyclerView = cardList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        libraries = new ArrayList<>();
        licenses = new ArrayList<>();
        // Initialize library documentation strings file names
        ArrayList<String> libraryStringFiles = new ArrayList<>();
        libraryStringFiles.add("android_material");
        libraryStringFiles.add("androidx_annotation");
        libraryStringFiles.add("androidx_appcompat");
        libraryStringFiles.add("androidx_cardview");
        libraryStringFiles.add("androidx_constraint_layout");
        libraryStringFiles.add("androidx_core_splashscreen");
        libraryStringFiles.add("androidx_core");
        libraryStringFiles.add("androidx_gridlayout");
        libraryStringFiles.add("androidx_preference");
        libraryStringFiles.add("appintro");
        
        // Each guarded add is the single statement under its if, so when FLAVOR_CURSOR is true
        // five stems are left out (balloon, draggable_treeview, icondialog, iconpack_default,
        // numberslidingpicker), giving 29 stems instead of 34.
        if (!UbikiTouchUtil.FLAVOR_CURSOR)
        libraryStringFiles.add("balloon");
        
        libraryStringFiles.add("boxed_vertical_seekbar");
        
        libraryStringFiles.add("collapsingtoolbarlayout_subtitle");
        libraryStringFiles.add("colorpicker");
        libraryStringFiles.add("commons_collections");
        libraryStringFiles.add("compose_multiplatform");
        
        if (!UbikiTouchUtil.FLAVOR_CURSOR)
        libraryStringFiles.add("draggable_treeview");
        
        libraryStringFiles.add("filtermenu");
        libraryStringFiles.add("flexbox");
        libraryStringFiles.add("gson");
        
        if (!UbikiTouchUtil.FLAVOR_CURSOR)
        libraryStringFiles.add("icondialog");

        if (!UbikiTouchUtil.FLAVOR_CURSOR)
        libraryStringFiles.add("iconpack_default");
        
        libraryStringFiles.add("indicator_seekbar");
        libraryStringFiles.add("libsu");
        libraryStringFiles.add("materialrangebar");
        libraryStringFiles.add("mmkv");
        libraryStringFiles.add("multislider");
        libraryStringFiles.add("noun_project");

        if (!UbikiTouchUtil.FLAVOR_CURSOR)
        libraryStringFiles.add("numberslidingpicker");

        libraryStringFiles.add("paperdb");
        libraryStringFiles.add("recyclerview_expandable");
        libraryStringFiles.add("searchpreference");
        libraryStringFiles.add("shizuku");
        libraryStringFiles.add("zapsplat");

        // Initialize licences strings file names
        ArrayList<String> licenseStringFiles = new ArrayList<>(Arrays.asList("cc0_10", "cc30", "Apache_2_0",
                "bsd_2", "bsd_3", "lgpl_3_0", "mit"));

        // Each stem becomes the definedName of a License and the middle of keys such as
        // license_mit_licenseName, so a library's licenseId can match either the stem or the
        // resolved name.
        for (String stringFile : licenseStringFiles) {
            License license;
            try {
                // Hyphens become underscores because Android resource names cannot contain
                // hyphens; none of the stems listed here contain one.
                stringFile = stringFile.replace("-", "_");
                license = new License();
                license.setDefinedName(stringFile);
                license.setLicenseName(getResourceString(appContext, "license_" + stringFile + "_licenseName"));
                license.setLicenseWebsite(getResourceString(appContext, "license_" + stringFile + "_licenseWebsite"));
                license.setLicenseShortDescription(
                        getResourceString(appContext, "license_" + stringFile + "_licenseShortDescription"));
                license.setLicenseDescription(
                        getResourceString(appContext, "license_" + stringFile + "_licenseDescription"));
            } catch (Exception e) {
                // Any exception while building an entry drops just that license, and the loop
                // continues with the next stem.
                license = null;
            }
            if (license != null)
                licenses.add(license);
        }

        // Runs after the license loop because libraries that name a licenseId are resolved against
        // the filled licenses list.
        for (String stringFile : libraryStringFiles) {
            Library library;
            try {
                stringFile = stringFile.replace("-", "_");
                library = new Library();
                library.setAuthor(getResourceString(appContext, "library_" + stringFile + "_author"));
                library.setAuthorWebsite(getResourceString(appContext, "library_" + stringFile + "_authorWebsite"));
                library.setLibraryName(getResourceString(appContext, "library_" + stringFile + "_libraryName"));
                library.setLibraryDescription(
                        getResourceString(appContext, "library_" + stringFile + "_libraryDescription"));
                library.setLibraryVersion(getResourceString(appContext, "library_" + stringFile + "_libraryVersion"));
                library.setLibraryWebsite(getResourceString(appContext, "library_" + stringFile + "_libraryWebsite"));
                String licenseId = getResourceString(appContext, "library_" + stringFile + "_licenseId");
                // A non-empty licenseId points at one of the shared licenses; an empty one means
                // the library describes its own license through its own keys.
                if (!TextUtils.isEmpty(licenseId)) {
                    // Look up a known license by its name or its defined name
                    License matched = null;
                    // Matching is case-insensitive on either licenseName or definedName and the
                    // first match in list order wins, e.g. licenseId MIT matches the entry whose
                    // definedName is mit; with no match the library gets no license.
                    for (Object item : licenses) {
                        License candidate = (License) item;
                        if (candidate.getLicenseName().equalsIgnoreCase(licenseId)
                                || candidate.getDefinedName().equalsIgnoreCase(licenseId)) {
                            matched = candidate;
                            break;
                        }
                    }
                    if (matched != null) {
                        // The library receives the result of copy() rather than the entry held in
                        // licenses.
                        License licenseCopy = matched.copy();
                        licenseCopy.setLicenseShortDescription(licenseCopy.getLicenseShortDescription());
                        licenseCopy.setLicenseDescription(licenseCopy.getLicenseDescription());
                        library.setLicense(licenseCopy);
                    }
                } else {
                    // The inline license maps the library's licenseVersion key to the name,
                    // licenseLink to the website and licenseContent to the short description; its
                    // long description and definedName are not set here.
                    License license = new License();
                    license.setLicenseName(getResourceString(appContext, "library_" + stringFile + "_licenseVersion"));
                    license.setLicenseWebsite(getResourceString(appContext, "library_" + stringFile + "_licenseLink"));
                    license.setLicenseShortDescription(
                            getResourceString(appContext, "library_" + stringFile + "_licenseContent"));
                    library.setLicense(license);
                }
                library.setRepositoryLink(getResourceString(appContext, "library_" + stringFile + "_repositoryLink"));
                // A stem with neither a name nor a description resource counts as absent and is
                // dropped; other missing keys only leave blank fields.
                if (TextUtils.isEmpty(library.getLibraryName())
                        && TextUtils.isEmpty(library.getLibraryDescription())) {
                    library = null;
                }
            } catch (Exception e) {
                // Any exception drops that library, so one failing entry does not stop the rest
                // from loading.
                library = null;
            }
            if (library != null)
                libraries.add(library);
        }

        // Sorts by Library's natural ordering; the licenses list is never sorted and keeps its
        // declared order, which is what decided the first-match lookups above.
        Collections.sort(libraries);

        // Add app description
        Application app = new Application();
        app.aboutAppName = getString(StringResources.app_name);
        app.aboutDescription = null;
        String versionString;
        try {
            // Flags 0 asks for basic package info only; a NameNotFoundException leaves the version
            // string empty.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // Formats as versionName followed by the version code in parentheses, e.g. versionName
            // 2.1 and code 45 give "2.1 (45)"; API 28 and up use getLongVersionCode, older
            // releases the int versionCode field.
            versionString = packageInfo.versionName + " ("
                    + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode()
                            : packageInfo.versionCode) + ")";
        } catch (PackageManager.NameNotFoundException e) {
            versionString = "";
        }
        app.aboutVersionString = versionString;
        app.aboutAppSpecial1 = getString(StringResources.changelog_name);
        
        // The changelog is read synchronously on the main thread during onCreate; on failure the
        // description holds a fixed error message instead of the file contents.
        app.aboutAppSpecial1Description = readAssetChangelog();
        
        app.aboutAppSpecial2Short = getString(StringResources.translations_short);
        app.aboutAppSpecial2 = getString(StringResources.translations);
        // getText keeps any styling in the resource, unlike getString used for the titles.
        app.aboutAppSpecial2Description = getText(StringResources.translations_description_helper);
        app.aboutAppSpecial3 = getString(StringResources.contact_us);
        app.aboutAppSpecial4 = getString(StringResources.eula);
        app.aboutAppSpecial4Description = getText(StringResources.eula_description);
        app.aboutAppSpecial5 = getString(StringResources.privacy_policy);
        app.aboutAppSpecial5Description = getText(StringResources.privacy_description);
        // The adapter receives this activity as well as the data; onDestroy detaches it from the
        // RecyclerView.
        recyclerView.setAdapter(new AboutAdapter(app, libraries, this));
        recyclerView.addItemDecoration(new AboutItemDecoration());
        AppInfoLoader.applyStatusBarTopMargin(this, findViewById(ViewIds4.bottom_sheet));
        // Registering with the activity as lifecycle owner ties the callback to this activity's
        // lifecycle, so the dispatcher drops it once the activity is destroyed.
        backPressedCallback = new BackPressHandler(this, 0);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView let go of the adapter and the activity
            // reference it was given.
            recyclerView.setAdapter(null);
            recyclerView.clearOnScrollListeners();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes this screen rather than
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the changelog.txt asset line by line with the platform default charset, ending every
     * line with a newline, e.g. lines a and b give "a\nb\n"; an empty file gives an empty string.
     */
    private String readAssetChangelog() {
        StringBuilder content = new StringBuilder();
        // Nested try-with-resources closes the reader, its wrapper and then the stream, in reverse
        // order of opening, even when reading fails.
        try (InputStream is = appContext.getAssets().open("changelog.txt")) {
            try (InputStreamReader isr = new InputStreamReader(is);
                 BufferedReader rd = new BufferedReader(isr)) {
                String line;
                while ((line = rd.readLine()) != null) {
                    content.append(line).append("\n");
                }
            }
        } catch (IOException e) {
            // Any IOException, including a missing asset, prints its stack trace and returns a
            // fixed error message in place of the changelog.
            e.printStackTrace();
            return "Erreur lors du chargement du changelog.";
        }
        return content.toString();
    }
}
