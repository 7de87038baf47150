/*
 * Turns shortcut launch intents into service commands or trigger switches, then closes without
 * showing anything. onCreate reads the launching intent's action and compares it with a fixed set
 * of shortcut action strings. Most matches forward a command to AccessibleService or
 * IntentListener through AppUtil.startServiceWrapper, or call AccessibilityUtils. The trigger
 * actions go through setTriggersForEdge or applyTriggerFromIntent, which look up stored trigger
 * entries from PreferencesUtil.getMenuPrefs and send an enable or disable command for each chosen
 * trigger id. Every path sets RESULT_CANCELED and finishes, including an unknown or missing
 * action.
 */
package eu.galsano.ubktouch.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AccessibilityUtils;
import unnamed.AppUtil;
import unnamed.PreferencesUtil;

public class StartServiceActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        String action;
        // If reading the launching intent or its action throws, the activity finishes at once with
        // no result set, and none of the branches below run.
        try {
            intent = getIntent();
            action = intent.getAction();
        }
        catch (Exception ignored) {
            finish();
            return;
        }
        // The number extra defaults to -1, meaning none was sent; then nothing is forwarded but
        // the activity still finishes. The explicit component and setPackage aim the forwarded
        // intent at this app's IntentListener.
        if ("eu.galsano.accessibilityservice.action.SHRTCT_RN".equals(action)) {
            final int num = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1);
            if(num!=-1){
                Intent i = new Intent();
                i.setComponent(new ComponentName(this, IntentListener.class));
                i.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", num);
                i.setAction("eu.galsano.accessibilityservice.action.CUSTOM");
                i.setPackage(getPackageName());
                AppUtil.startServiceWrapper(this, i);
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        else if ("eu.galsano.accessibilityservice.action.SHRTCT_RCRD".equals(action)) {
            final int num = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1);
            if(num!=-1){
                Intent i = new Intent();
                i.setComponent(new ComponentName(this, IntentListener.class));
                i.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", num);
                i.setAction("eu.galsano.accessibilityservice.action.RECORD");
                i.setPackage(getPackageName());
                AppUtil.startServiceWrapper(this, i);
            }
            setResult(RESULT_CANCELED);
            finish();
        }
        // The navigation bar toggle, hide and show shortcuts each send the matching action
        // straight to AccessibleService with the shortcut flag set to true; the quick settings
        // tile sends the same toggle action with this flag false.
        if ("eu.galsano.accessibilityservice.action.SHRTCT_NBT".equals(action)) {
            AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true).setAction("eu.galsano.accessibilityservice.action.ACTION_TOGGLE_NAVIGATION_BAR"));
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_NBH".equals(action)) {
            AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true).setAction("eu.galsano.accessibilityservice.action.ACTION_HIDE_NAVIGATION_BAR"));
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_NBS".equals(action)) {
            AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true).setAction("eu.galsano.accessibilityservice.action.ACTION_SHOW_NAVIGATION_BAR"));
            setResult(RESULT_CANCELED);
            finish();
        }
        // Start and stop go through AccessibilityUtils. The toggle tile starts the service with
        // the flags true, false, false, so a start from a shortcut and a start from the tile are
        // not the same call.
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START".equals(action)) {
            AccessibilityUtils.startAccessibleService(this, false, true, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP".equals(action)) {
            AccessibilityUtils.stopAccessibleService(this, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT".equals(action)) {
            // Each start coordinate defaults to -1 when absent and is passed on unchanged; nothing
            // here checks its range.
            int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
            int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
            AccessibilityUtils.startCursorLeftService(this, startX, startY, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT".equals(action)) {
            int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
            int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
            // The left cursor goes through AccessibilityUtils, but the right cursor is requested
            // with an intent to AccessibleService that carries the coordinates and the shortcut
            // flag.
            AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", startX)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", startY)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true)
                    .setAction("eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_RIGHT"));
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_LEFT".equals(action)) {
            // Edge-wide switches affect every stored trigger whose EDGE_GRAVITY equals the given
            // Gravity constant.
            setTriggersForEdge(Gravity.LEFT, false);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_LEFT".equals(action)) {
            setTriggersForEdge(Gravity.LEFT, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_RIGHT".equals(action)) {
            setTriggersForEdge(Gravity.RIGHT, false);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_RIGHT".equals(action)) {
            setTriggersForEdge(Gravity.RIGHT, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_BOTTOM".equals(action)) {
            setTriggersForEdge(Gravity.BOTTOM, false);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_BOTTOM".equals(action)) {
            setTriggersForEdge(Gravity.BOTTOM, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER".equals(action)) {
            // The generic forms pick a single trigger by the edge and number taken from the intent
            // extras.
            applyTriggerFromIntent(intent, false);
            setResult(RESULT_CANCELED);
            finish();
        }
        if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER".equals(action)) {
            applyTriggerFromIntent(intent, true);
            setResult(RESULT_CANCELED);
            finish();
        }
        // This is the fallback for an unmatched action. Matched branches that do not return also
        // reach it, so setResult and finish run a second time for them.
        setResult(RESULT_CANCELED);
        finish();
    }

    // The edge may be given as a gravity value (3, 5, 80) or as a name such as LEFT, RIGHT or BOTTOM.
    public final void applyTriggerFromIntent(Intent intent, boolean enable) {
        // Gravity stays at the left edge when the extra is absent, has another type, or is not one
        // of the three accepted values. For example, an Integer 7 leaves gravity at LEFT.
        int gravity = Gravity.LEFT;
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("eu.galsano.ubktouch.INTENT_EXTRA_TRIGGER_GRAVITY")) {
            Object v = extras.get("eu.galsano.ubktouch.INTENT_EXTRA_TRIGGER_GRAVITY");
            if (v instanceof Integer) {
                int g = (Integer) v;
                if (g == Gravity.LEFT || g == Gravity.RIGHT || g == Gravity.BOTTOM) {
                    gravity = g;
                }
            } else if (v instanceof String) {
                // Case and surrounding spaces are ignored, so " end " becomes END and selects the
                // right edge. START and END map straight to LEFT and RIGHT, with no layout
                // direction applied.
                String s = ((String) v).trim().toUpperCase(Locale.ROOT);
                switch (s) {
                    case "LEFT":
                    case "START":
                        gravity = Gravity.LEFT;
                        break;
                    case "RIGHT":
                    case "END":
                        gravity = Gravity.RIGHT;
                        break;
                    case "BOTTOM":
                        gravity = Gravity.BOTTOM;
                        break;
                    default:
                        // A numeric string such as "80" is accepted the same way as an Integer. A
                        // string that does not parse, or parses to some other value, keeps the
                        // default.
                        try {
                            int g = Integer.parseInt(s);
                            if (g == Gravity.LEFT || g == Gravity.RIGHT || g == Gravity.BOTTOM) {
                                gravity = g;
                            }
                        } catch (NumberFormatException ignored) {}
                        break;
                }
            }
        }

        // Without a trigger number nothing is sent, even though the edge has been resolved.
        int num = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_TRIGGER_NUM", -1);
        if (num == -1) {
            return;
        }
        // Only the first entry that matches both edge and number is used. If none matches,
        // idTrigger stays -1 and nothing is sent.
        ArrayList<MenuPref> triggers = PreferencesUtil.getMenuPrefs(true);
        int idTrigger = -1;
        for (int idx = 0; idx < triggers.size(); idx++) {
            if (triggers.get(idx).getInt(AppSettings.EDGE_GRAVITY) == gravity
                    && triggers.get(idx).getNum() == num) {
                idTrigger = triggers.get(idx).getIdTrigger();
                break;
            }
        }
        if (idTrigger == -1) {
            return;
        }

        if (enable) {
            AccessibilityUtils.sendEdgeSwitchEnable(this, idTrigger);
        } else {
            AccessibilityUtils.sendEdgeSwitchDisable(this, idTrigger);
        }
    }

    /**
     * Unlike applyTriggerFromIntent, this sends a command for each matching trigger: an edge with
     * three triggers gets three commands, and an edge with none gets none.
     */
    public final void setTriggersForEdge(int gravity, boolean enable) {
        ArrayList<MenuPref> triggers = PreferencesUtil.getMenuPrefs(true);
        for (int idx = 0; idx < triggers.size(); idx++) {
            if (triggers.get(idx).getInt(AppSettings.EDGE_GRAVITY) == gravity) {
                int idTrigger = triggers.get(idx).getIdTrigger();
                if (enable) {
                    AccessibilityUtils.sendEdgeSwitchEnable(this, idTrigger);
                } else {
                    AccessibilityUtils.sendEdgeSwitchDisable(this, idTrigger);
                }
            }
        }
    }
}
