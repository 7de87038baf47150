/*
 * Hosts one settings fragment, chosen by the preference layout id in the launching intent, plus a
 * switch in the options menu that starts or stops AccessibleService. While resumed, the screen
 * listens for custom-action updates and service start/stop broadcasts through a
 * ServiceStateReceiver, and it asks the service for its state. The receiver is registered in
 * onResume and unregistered in onPause, so the two calls always pair up. toggleChecked remembers
 * the requested service state across menu rebuilds. setPreference stores a value with Paper and
 * forwards it to the service in an intent whose action is the preference key.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import b.k.f_2;
import b.w.ia;

import app.touch.core.ActionSerializer;
import app.touch.core.databinding.ActivityDialogSettingsBinding;
import app.touch.core.ui.settings.ActionFragment;
import app.touch.core.ui.settings.CurveFragment;
import app.touch.core.ui.settings.EdgeFragment;
import app.touch.core.ui.settings.PieFragment;
import app.touch.core.ui.settings.ServiceStateReceiver;
import app.touch.core.ui.settings.SettingsFragment;
import app.touch.core.ui.settings.ToggleClickListener;
import app.touch.core.util.ServiceUtils;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;

import io.paperdb.Paper;

public class ActivityDialogSettings extends AppCompatActivity {

    public SwitchCompat switchView;

    public SettingsFragment fragment;
    public boolean serviceEnabled;
    public boolean toggleChecked;
    public IntentFilter intentFilter;
    /**
     * Takes this activity as its argument and is registered only between onResume and onPause.
     */
    public final BroadcastReceiver receiver = new ServiceStateReceiver(this);
    /**
     * Built once in onCreate and sent on every onResume to ask the service for its current state.
     */
    public Intent requestIntent;

    public static SettingsFragment getFragment(ActivityDialogSettings settings) {
        return settings.fragment;
    }

    public static SwitchCompat getSwitchView(ActivityDialogSettings settings) {
        return settings.switchView;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use it in one expression.
     */
    public static boolean setToggleChecked(ActivityDialogSettings settings, boolean toggleChecked) {
        settings.toggleChecked = toggleChecked;
        return toggleChecked;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ia.p(this);
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        ActivityDialogSettingsBinding binding = f_2.a(this, R.layout.activity_dialog_settings);

        Intent intent = getIntent();
        //Get resource id
        int preference_layout = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_LAYOUT", -1);
        //preference title
        String preference_title = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE");
        //preference read only summary
        String preference_subtitle = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_SUB_TITLE");
        //get num to open
        int actionNum = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_NUM_ACTION", -1);
        // Defaults to 0; only the wave, pie and curve cases pass it on to their fragment.
        int pos = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_INDEX", 0);

        // ActionBar
        Toolbar toolbar = binding.appBar.dialogToolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().c(true);
            getSupportActionBar().d(true);
        }
        // Each case sets the toolbar text and builds the fragment for that layout, and wave and
        // curve both get a CurveFragment. A layout id that matches no case, such as the -1
        // default, leaves fragment null.
        switch (preference_layout) {

            case R.xml.settings_dialog_edge0:
            case R.xml.settings_dialog_edge1:
            case R.xml.settings_dialog_edge2:
                toolbar.setTitle(preference_title);
                fragment = EdgeFragment.newInstance(preference_layout);
                break;

            case R.xml.settings_dialog_wave:
                toolbar.setTitle(preference_title);
                toolbar.setSubtitle(preference_subtitle);
                fragment = CurveFragment.newInstance(preference_layout, pos);
                break;

            case R.xml.settings_dialog_pie:
                toolbar.setTitle(preference_title);
                toolbar.setSubtitle(preference_subtitle);
                fragment = PieFragment.newInstance(preference_layout, pos);
                break;

            // The custom-actions screen uses a fixed title, moves the preference title into the
            // subtitle, and is the only case that passes actionNum.
            case R.xml.settings_action:
                toolbar.setTitle(getString(R.string.organize_custom_actions));
                toolbar.setSubtitle(preference_title);
                fragment = ActionFragment.newInstance(preference_layout, actionNum);
                break;

            case R.xml.settings_dialog_curve:
                toolbar.setTitle(preference_title);
                toolbar.setSubtitle(preference_subtitle);
                fragment = CurveFragment.newInstance(preference_layout, pos);
                break;

        }
        //Build fragment
        b.m.a.C fragmentTransaction = getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.frameLayout, fragment, null, 2);
        fragmentTransaction.a();

        // These are the broadcasts the receiver reacts to while the activity is resumed.
        intentFilter = new IntentFilter();
        intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED");
        intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED");
        intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED");

        serviceEnabled = ServiceUtils.isServiceEnabled();

        //Request the service state
        requestIntent = new Intent(this, AccessibleService.class);
        requestIntent.setAction("eu.galsano.accessibilityservice.action.REQUEST_STATE");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog, menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemSwitch = menu.findItem(R.id.switch_service);

        if (itemSwitch != null) {

            View actionView = itemSwitch.getActionView();
            switchView = actionView.findViewById(R.id.switchForActionBar);
            if (switchView != null) {

                // This code only ever checks the switch, never unchecks it, and the click listener
                // is attached again each time the menu is prepared.
                if (toggleChecked) {
                    switchView.setChecked(true);
                }
                switchView.setOnClickListener(new ToggleClickListener(this));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered before the state request goes out, so it is already listening
        // when the service is asked.
        registerReceiver(receiver, intentFilter);
        try {
            // If this throws, no state request is sent until the next onResume.
            startService(requestIntent);
        } catch (IllegalStateException e) {
            // the service may not be started while the app is in the background
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * toggleChecked is set before the intent is sent, so the switch shows checked at the next menu
     * preparation even if startService throws. scaleAnimation travels as the value extra of the
     * START intent.
     */
    public static void startAccessibleService(ActivityDialogSettings settings, boolean scaleAnimation) {
        settings.toggleChecked = true;
        Intent intent = new Intent(settings, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", scaleAnimation).setAction("eu.galsano.accessibilityservice.action.START");
        try {
            settings.startService(intent);
        } catch (IllegalStateException e) {
            // the service may not be started while the app is in the background
        }
    }

    /**
     * Same pattern as startAccessibleService: clears toggleChecked first, then sends a STOP intent
     * with no extra.
     */
    public static void stopAccessibleService(ActivityDialogSettings settings) {
        settings.toggleChecked = false;
        Intent intent = new Intent(settings, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.STOP");
        try {
            settings.startService(intent);
        } catch (IllegalStateException e) {
            // the service may not be started while the app is in the background
        }
    }

    /**
     * Persists the value with Paper and, for the value types handled below, sends it to
     * AccessibleService in an intent whose action is pref_key itself, so the service can tell
     * settings apart by action.
     */
    public void setPreference(String pref_key, Object object) {

        Intent intent = new Intent(this, AccessibleService.class).setAction(pref_key);
        boolean hasChanged = false;

        // Keys in INTEGER_PREFERENCE_KEYS arrive as strings and are stored and sent as Integer, so
        // "12" is written and put as 12. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException, and a non-String value fails the cast.
        if (ActionSerializer.INTEGER_PREFERENCE_KEYS.contains(pref_key)) {

            String val = (String) object;

            Paper.book().write(pref_key, Integer.valueOf(val));
            intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", Integer.valueOf(val));
            hasChanged = true;

        } else {

            // Other keys store the object as given, whatever its type; only Boolean, String,
            // Integer, Float and Long values are also forwarded to the service.
            Paper.book().write(pref_key, object);

            if (object instanceof Boolean) {

                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Boolean) object);
                hasChanged = true;

            } else if (object instanceof String) {

                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (String) object);
                hasChanged = true;

            } else if (object instanceof Integer) {

                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", ((Integer) object).intValue());
                hasChanged = true;

            } else if (object instanceof Float) {

                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", ((Float) object).floatValue());
                hasChanged = true;

            } else if (object instanceof Long) {

                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Long) object);
                hasChanged = true;

            }

        }

        // hasChanged stays false for any other type, such as a Set, so the value is saved but no
        // intent is sent.
        if (hasChanged) {
            try {
                startService(intent);
            } catch (IllegalStateException e) {
                // the service may not be started while the app is in the background
            }
        }

    }
}
