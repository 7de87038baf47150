package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.TipsPreference;
import eu.galsano.ubktouch.ui.settings.SettingsTips;

/**
 * Preference fragment that inflates its screen from the resource id and optional root key passed
 * in its arguments.
 */
public class BasePreferenceFragment extends PreferenceHost {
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

	/**
	 * Adds a tips entry only when SettingsTips has one for preferencesName. A -1 title, summary or
	 * icon is left unset. Needs preferenceScreen to be non-null here.
	 */
	public final void showTips(){
		SettingsTips tip = SettingsTips.get(context, preferencesName);

		if(tip != null) {
            TipsPreference tips = new TipsPreference(context);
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
			preferenceManager.preferenceScreen.addPreference(tips);
			// Order -1 is set after adding, to place the tip ahead of entries with non-negative
			// order.
			tips.setOrder(-1);

			tips.setClickLeftButtonListener(new CallbackDispatcher(14, this));

			tips.setOnPreferenceClickListener(new PairCallbackDispatcher(this, tip, 28));
		}
	}
	
	@Override
	public final void onCreatePreferences() {
		context = getContext();

		// Without arguments nothing is inflated and onPreferencesLoaded() is never called.
		if(getArguments() != null){
			layoutId = AppUtil.scaleDpSystem(36);
			// Missing ids default to -1. A missing resourceId reads as 0.
			triggerId = getArguments().getInt("PREFERENCES_ID_TRIGGER", -1);
			uiId = getArguments().getInt("PREFERENCES_ID_UI", -1);
			actionId = getArguments().getInt("PREFERENCES_ID_ACTION", -1);
			resourceId = getArguments().getInt("PREFERENCES_RES_ID");
			rootKey = getArguments().getString("PREFERENCES_ROOT_KEY");
			preferencesName = getArguments().getString("PREFERENCES_NAME");
			screenKey = PreferencesUtil.readIndexedIntOrDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);

			int resId = resourceId;
			String key = rootKey;
			PrefsManager manager = preferenceManager;
			if(manager == null){
				RootServiceHelper.throwWithMessage("This should be called after super.onCreate.");
				return;
			}

			// inflate the screen without committing intermediate edits
			Context inflaterContext = requireContext();
			// Edits made during inflation are held in one editor and applied once afterwards, then
			// normal committing resumes.
			manager.noCommit = true;
			PrefsInflater inflater = new PrefsInflater(inflaterContext, manager);
			XmlResourceParser parser = inflaterContext.getResources().getXml(resId);
			PreferenceGroup root;
			try {
				root = inflater.inflate(parser);
			} finally {
				// The parser is closed even if inflation throws.
				parser.close();
			}
			PreferenceScreen inflated = (PreferenceScreen) root;
			Preference preference = inflated;
			preference.onAttachedToHierarchy(manager);
			SharedPreferences.Editor editor = manager.editor;
			if(editor != null){
				editor.apply();
			}
			manager.noCommit = false;

			// With a root key, only the nested screen with that key is shown. A key that names
			// anything other than a PreferenceScreen is an error.
			if(key != null){
				preference = inflated.findPreference(key);
				if(!(preference instanceof PreferenceScreen)){
					ErrorHelper.throwWithMessage(StringHelper.concat("Preference object with key ", key, " is not a PreferenceScreen"));
					return;
				}
			}

			PreferenceScreen target = (PreferenceScreen) preference;
			PrefsManager currentManager = preferenceManager;
			PreferenceGroup current = currentManager.preferenceScreen;
			// Replacing the screen detaches the old one. Once init is done, message 1 is posted
			// only if one is not already queued, so repeated swaps send one update.
			if(target != current){
				if(current != null){
					current.onDetached();
				}
				currentManager.preferenceScreen = target;
				havePrefs = true;
				if(initDone){
					Handler handler = this.handler;
					if(!handler.hasMessages(1)){
						handler.obtainMessage(1).sendToTarget();
					}
				}
			}

			PrefsManager prefsManager = preferenceManager;
			prefsManager.sharedPreferencesName = "com.example.app.prefs";
			// The cached instance is cleared so it is not reused under the previous name.
			prefsManager.sharedPreferences = null;
			preferences = prefsManager.getSharedPreferences();
			
			onPreferencesLoaded();
		}
	}

	@Override
	public void onCreate(Bundle b){
		super.onCreate(b);

		// title is only restored from saved state. On a first create it keeps its current value.
		if(b != null){
			title = b.getString("PREFERENCES_TITLE");
		}

		showTips();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle){
		super.onSaveInstanceState(bundle);
		
		// Written here so onCreate can read it back after recreation.
		bundle.putString("PREFERENCES_TITLE", title);
	}
	
}
