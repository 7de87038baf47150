/*
 * One class serves several settings rows, and the kind fixed at construction picks its behavior.
 * Preference clicks move the hosting ActivitySettingsMain to a settings page; kind 4 instead opens
 * a URL in a browser. The indexed onClick opens an edge page for kind 5, and a custom-action page
 * for any other kind, gated by the pro check. Adding an edge offers a dialog listing the unused
 * sides, and removing one asks for confirmation first. The click listeners built for those dialogs
 * get this instance along with the data they need.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.AddEdgesListener;
import eu.galsano.preference.AdvancedSettingsActionsListener;
import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

import np.NPFog;

public final class SettingsRowListener
    implements PreferenceClickListener, AddEdgesListener, AdvancedSettingsActionsListener {
  public final int kind;
  public final MenuSettingsFragment fragment;

  /**
   * switchingId is stored as kind and selects the branch taken in onPreferenceClick and
   * onClick(int).
   */
  public SettingsRowListener(MenuSettingsFragment fragment, int switchingId) {
    this.kind = switchingId;
    this.fragment = fragment;
  }

  /**
   * Every branch returns false. Kinds with no case of their own, such as 5 or 6, fall to the misc
   * page.
   */
  @Override
  public boolean onPreferenceClick(Preference preference) {
    switch (kind) {
      case 1 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_RECENT_APPS, false);
        return false;
      }
      case 8 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_NAVBAR, false);
        return false;
      }
      case 3 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_LOG, false);
        return false;
      }
      case 0 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_PERMISSIONS, false);
        return false;
      }
      case 7 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_CURSOR, false);
        return false;
      }
      case 2 -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_SLIDERS, false);
        return false;
      }
      // The URL comes from a string resource and is opened with an implicit VIEW intent. If
      // starting it throws, for example because no app handles it, a short toast is shown instead
      // of the exception propagating.
      case 4 -> {
        Intent browserIntent =
            new Intent("android.intent.action.VIEW")
                .setData(
                    Uri.parse(
                        fragment.getString(NPFog.d(2131187632))));
        try {
          fragment.startActivity(browserIntent);
        } catch (Exception e) {
          Toast.makeText(fragment.getContext(), 2131952625, Toast.LENGTH_SHORT).show();
        }
        return false;
      }
      default -> {
        ((ActivitySettingsMain) fragment.requireActivity())
            .navigateTo(SettingsPage.SETTINGS_MISC, false);
        return false;
      }
    }
  }

  @Override
  public void onClick(int transitionOrdering) {
    switch (kind) {
      case 5 -> {
        final SettingsPage screen = SettingsPage.SETTINGS_EDGE;
        // The index is set on the shared page constant before navigateTo, so the page is already
        // carrying it when navigation starts.
        screen.setIdTrigger(transitionOrdering);
        final ActivitySettingsMain activity = (ActivitySettingsMain) fragment.requireActivity();
        final AppSettings setting = AppSettings.EDGE_INITIALIZED;
        // Marks the edge as initialized the first time it is opened
        if (!PreferencesUtil.getIndexedBoolean(setting, transitionOrdering)) {
          // The flag is written only while it is still false, so later opens of the same edge skip
          // the write.
          PreferencesUtil.putIndexedSettingValue(activity, setting, transitionOrdering, Boolean.TRUE);
        }
        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(screen, false);
      }
      default -> {
        // Unless isPro() returns true, only index 0 reaches a page, and indexes 1 and 2 show the
        // about dialog. Any index outside 0 to 2 that passes the check does nothing.
        if (ExperimentBuckets.isPro() || transitionOrdering == 0) {
          switch (transitionOrdering) {
            case 0 -> ((ActivitySettingsMain) fragment.requireActivity())
                .navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_1, false);

            case 1 -> ((ActivitySettingsMain) fragment.requireActivity())
                .navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_2, false);

            case 2 -> ((ActivitySettingsMain) fragment.requireActivity())
                .navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_3, false);

            default -> {}
          }
        } else {
          UbkUtil.showAboutDialog(fragment.requireActivity());
        }
      }
    }
  }

  @Override
  public void onClickAdvancedSettings() {
    ((ActivitySettingsMain) fragment.requireActivity())
        .navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_ADVANCED, false);
  }

  @Override
  public void onClickAdd() {
    final ArrayList configs = PreferencesUtil.getMenuPrefs(true);
    // Each option is an Integer gravity compared against Gravity constants, and only LEFT, RIGHT
    // and BOTTOM get a label.
    final ArrayList options = EdgeConfigUtil.findEmptyEdgeGravities(configs);
    if (options.size() > 0) {
      // list stays parallel to options by position, so dialog item n matches options entry n. An
      // unlabelled gravity leaves a null entry but still advances idx.
      final String[] list = new String[options.size()];
      int idx = 0;
      for (Object option : options) {
        int val = (Integer) option;
        switch (val) {
          case Gravity.LEFT -> list[idx] = fragment.getString(NPFog.d(2131186570));
          case Gravity.RIGHT -> list[idx] = fragment.getString(NPFog.d(2131186565));
          case Gravity.BOTTOM -> list[idx] = fragment.getString(NPFog.d(2131187012));
          default -> {}
        }
        idx++;
      }
      final AlertDialogBuilder2 builder =
          new AlertDialogBuilder2(fragment.requireContext(), 2132017172);
      final AlertDialogParams params = (AlertDialogParams) builder.payload;
      params.title = params.context.getText(2131951704);
      // The listener gets this instance together with the same options and configs lists that the
      // labels were built from.
      final AddEdgeClickListener listener = new AddEdgeClickListener(this, options, configs);
      params.items = list;
      params.itemClickListener = listener;
      builder.create().show();
    } else {
      // With no option left, only a short toast appears and no dialog opens.
      UbkUtil.showToastResource(fragment.context, 2131951828, Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onRemove(int idx) {
    // The edge at idx is handed only to the positive button's RemoveEdgeClickListener. The
    // negative button gets a null listener.
    final AlertDialogBuilder2 builder =
        new AlertDialogBuilder2(fragment.requireContext(), 2132017172);
    builder.setMessage(2131951748);
    builder.setPositiveButton(android.R.string.yes, new RemoveEdgeClickListener(this, idx));
    builder.setNegativeButton(android.R.string.cancel, null);
    builder.create().show();
  }
}
