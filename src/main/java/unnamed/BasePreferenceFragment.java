/*
 * Preference screen fragment set up entirely from its arguments bundle. It inflates an XML
 * resource under a root key, binds to one named shared-preferences file, and then calls the
 * onPreferencesLoaded hook. It keeps its title across recreation. When a screen name is set, it
 * places a tip preference ahead of the other entries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.TipsPreference;
import eu.galsano.ubktouch.ui.settings.SettingsTips;

public class BasePreferenceFragment extends PreferenceFragmentCompat {
	public String title;
	public SharedPreferences preferences;
	public int resourceId;
	public String rootKey;
	public String preferencesName;

	public int layoutId;
	public int uiId;
	public int actionId;
	public int triggerId;
	public int screenKey;

	public Context context;

	public void onTitleChanged(String value){}

	public void onPreferencesLoaded(){}

	public void onPreferencesReady(){}

	public final void showTips(){
		SettingsTips tip = SettingsTips.get(context, preferencesName);

		if(tip != null) {
            TipsPreference tips = new TipsPreference(context);
			// A resource id of -1 marks that field as unset, so the preference keeps its default.
			if(tip.titleResId != -1) {
				tips.setTitle(tip.titleResId);
			}
			if(tip.summaryResId != -1){
				tips.setSummary(tip.summaryResId);
			}
			if(tip.icon != -1){
				tips.setIcon(tip.icon);
			}
			tips.setKey(tip.toString());
			getPreferenceScreen().addPreference(tips);
			// Order -1 sorts the tip before preferences ordered from zero upward.
			tips.setOrder(-1);

			// A dismissed tip makes room for the next one.
			tips.setClickLeftButtonListener(this::showTips);

			// A tap opens the tip's page, when it has one.
			tips.setOnPreferenceClickListener(preference -> {
				if (tip.intent != null) {
					startActivity(tip.intent);
				}
				return false;
			});
		}
	}
	
	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// The rootKey parameter is ignored; the root key comes from the arguments bundle instead.
		onCreatePreferences();
	}

	public void onCreatePreferences() {
		context = getContext();

		// Without arguments nothing is inflated and onPreferencesLoaded is not called.
		if(getArguments() != null){
			// layoutId is 36 dp converted to pixels, not a value read from the bundle.
			layoutId = AppUtil.dpToPixels(36);
			// Missing trigger, UI and action ids default to -1; a missing resource id defaults to
			// 0.
			triggerId = getArguments().getInt("PREFERENCES_ID_TRIGGER", -1);
			uiId = getArguments().getInt("PREFERENCES_ID_UI", -1);
			actionId = getArguments().getInt("PREFERENCES_ID_ACTION", -1);
			resourceId = getArguments().getInt("PREFERENCES_RES_ID");
			rootKey = getArguments().getString("PREFERENCES_ROOT_KEY");
			preferencesName = getArguments().getString("PREFERENCES_NAME");
			// The edge-gravity setting is looked up with triggerId, falling back to -1.
			screenKey = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);

			setPreferencesFromResource(resourceId, rootKey);

			getPreferenceManager().setSharedPreferencesName("eu.galsano.ubktouch.prefs");
			// preferences is read only after the name is set, so it refers to that named file.
			preferences = getPreferenceManager().getSharedPreferences();
			
			onPreferencesLoaded();
		}
	}

	@Override
	public void onCreate(Bundle b){
		// PreferenceFragmentCompat runs onCreatePreferences from onCreate, so preferencesName and
		// the preference screen already exist before showTips adds to them below.
		super.onCreate(b);

		// b is null on first creation, and title keeps its current value.
		if(b != null){
			title = b.getString("PREFERENCES_TITLE");
		}

		// A TipsFragment keeps its screen name in tipPrefix and shows its own tip.
		if(preferencesName != null){
			showTips();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle){
		super.onSaveInstanceState(bundle);
		
		// The title saved here is read back in onCreate when the fragment is recreated.
		bundle.putString("PREFERENCES_TITLE", title);
	}
	
}
