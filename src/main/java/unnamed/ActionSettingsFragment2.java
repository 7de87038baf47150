/*
 * Builds the settings screen for one trigger: newInstance packs the resource, root key, trigger
 * id, UI id and store name into arguments, and onPreferencesLoaded finds each preference by its
 * shared base key, appends the trigger id to that key, attaches the shared change listener and
 * seeds it from the stored per-trigger value. The secondary action controls depend on each other:
 * a zero waiting time disables the auto-trigger switch and hides its warning, and
 * updateSecondaryState turns the secondary controls off when the secondary distance exceeds a
 * non-default edge swipe distance. When ExperimentBuckets.isPro() is false, the pie and glow
 * preferences kept in locals are deactivated.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

import np.NPFog;

public class ActionSettingsFragment2 extends BasePreferenceFragment {
   /**
    * Enabled only while the stored waiting time for this trigger is nonzero.
    */
   public SwitchPreference autoTriggerPreference;
   /**
    * Shown only while the stored edge swipe distance is nonzero.
    */
   public Preference edgeSwipeWarningPreference;
   /**
    * Visible only when auto-trigger is on and the waiting time is nonzero; hidden whenever the
    * secondary distance is out of range.
    */
   public Preference autoTriggerWarningPreference;
   /**
    * Summary given to the secondary distance slider while it is out of range; it must be loaded
    * before updateSecondaryState first runs.
    */
   public String activeSummary;
   public IndicatorSeekBarPreference waitingTimePreference;
   /**
    * updateSecondaryState is only called when this is non-null, but it also uses
    * waitingTimePreference, autoTriggerPreference and the auto-trigger warning without checks, so
    * those must exist alongside it.
    */
   public IndicatorSeekBarPreference secondaryDistancePreference;
   /**
    * Passed to deactivate on the pie and glow preferences when isPro() is false.
    */
   public final ActivationListener disabledListener = new ActivationListener(this, 0);
   /**
    * One listener instance shared by every per-trigger preference bound in onPreferencesLoaded.
    */
   public final EdgeSwipeSettingsListener changeListener = new EdgeSwipeSettingsListener(this);
   /**
    * Passed when updateSecondaryState deactivates the secondary controls.
    */
   public final ActivationListener keepOnListener = new ActivationListener(this, 1);

   /**
    * The resource id, root key, trigger id, UI id and store name travel in the arguments bundle
    * under PREFERENCES_* keys, while the title is set straight on the field.
    */
   public static ActionSettingsFragment2 newInstance(String preferencesName, int preferencesResId, String rootKey, String title, int triggerId, int uiId) {
      Bundle args = new Bundle();
      args.putInt("PREFERENCES_RES_ID", preferencesResId);
      args.putString("PREFERENCES_ROOT_KEY", rootKey);
      args.putInt("PREFERENCES_ID_TRIGGER", triggerId);
      args.putInt("PREFERENCES_ID_UI", uiId);
      args.putString("PREFERENCES_NAME", preferencesName);
      ActionSettingsFragment2 fragment = new ActionSettingsFragment2();
      fragment.title = title;
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onPreferencesLoaded() {
      // Loaded first because updateSecondaryState, called at the end of this method, may use it as
      // a summary.
      this.activeSummary = this.getString(NPFog.d(2131185774));
      Preference overlapSettings = this.findPreference("UI_SIZE_ADVANCED_PREF");
      if (overlapSettings != null) {
         // This entry gets its own EdgeSwipeSettingsListener rather than the shared
         // changeListener.
         overlapSettings.setOnPreferenceClickListener(new EdgeSwipeSettingsListener(this));
      }

      AppSettings edgeSwipeActionDistance = AppSettings.EDGE_SWIPE_ACTION_DISTANCE;
      IndicatorSeekBarPreference pref = (IndicatorSeekBarPreference)this.findPreference(edgeSwipeActionDistance.getKey());
      this.edgeSwipeWarningPreference = this.findPreference("EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF");
      if (pref != null) {
         this.applyIcon(pref);
         // The key is changed after the lookup, so findPreference uses the base key while the
         // preference afterwards carries the suffixed one; for trigger 3 a key K becomes K3.
         pref.setKey(edgeSwipeActionDistance.getKey() + this.triggerId);
         pref.setOnPreferenceChangeListener(this.changeListener);
         int value = edgeSwipeActionDistance.getIntForTrigger(this.preferences, this.triggerId);
         // The setting's default value is the slider's minimum; the stored per-trigger value is
         // then set as the starting position.
         pref.setMinValue((Integer)edgeSwipeActionDistance.getDefaultValue());
         pref.setInitialValue(value);
         // The warning is assumed to exist whenever the slider does and is shown for any nonzero
         // distance.
         this.edgeSwipeWarningPreference.setVisible(value != 0);
      }

      AppSettings secondaryActionDistance = AppSettings.SECONDARY_ACTION_DISTANCE;
      this.secondaryDistancePreference = (IndicatorSeekBarPreference)this.findPreference(secondaryActionDistance.getKey());
      if (this.secondaryDistancePreference != null) {
         this.applyIcon(this.secondaryDistancePreference);
         this.secondaryDistancePreference.setKey(secondaryActionDistance.getKey() + this.triggerId);
         this.secondaryDistancePreference.setOnPreferenceChangeListener(this.changeListener);
         // Unlike the edge distance slider, no minimum is set here.
         int value = secondaryActionDistance.getIntForTrigger(this.preferences, this.triggerId);
         this.secondaryDistancePreference.setInitialValue(value);
      }

      AppSettings secondaryActionAutoTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER;
      this.autoTriggerPreference = (SwitchPreference)this.findPreference(secondaryActionAutoTrigger.getKey());
      this.autoTriggerWarningPreference = this.findPreference("SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF");
      if (this.autoTriggerPreference != null) {
         this.autoTriggerPreference.setKey(secondaryActionAutoTrigger.getKey() + this.triggerId);
         this.autoTriggerPreference.setOnPreferenceChangeListener(this.changeListener);
         boolean autoTriggerActive = secondaryActionAutoTrigger.getBooleanForTrigger(this.preferences, this.triggerId);
         this.autoTriggerPreference.setChecked(autoTriggerActive);
         // The warning first follows the stored switch state; the waiting-time block below may
         // hide it again.
         this.autoTriggerWarningPreference.setVisible(autoTriggerActive);
      }

      AppSettings secondaryActionWaitingTime = AppSettings.SECONDARY_ACTION_WAITING_TIME;
      this.waitingTimePreference = (IndicatorSeekBarPreference)this.findPreference(secondaryActionWaitingTime.getKey());
      if (this.waitingTimePreference != null) {
         this.waitingTimePreference.setKey(secondaryActionWaitingTime.getKey() + this.triggerId);
         this.waitingTimePreference.setOnPreferenceChangeListener(this.changeListener);
         int value = secondaryActionWaitingTime.getIntForTrigger(this.preferences, this.triggerId);
         this.waitingTimePreference.setInitialValue(value);
         
         // A zero waiting time disables the switch and hides its warning whatever the stored flag
         // says; the switch is used without a null check, so it must exist whenever this slider
         // does.
         this.autoTriggerPreference.setEnabled(value != 0);
         if (value == 0) {
           this.autoTriggerWarningPreference.setVisible(false);
         } else {
           final boolean autoTriggerActive = secondaryActionAutoTrigger.getBooleanForTrigger(this.preferences, this.triggerId);
           this.autoTriggerWarningPreference.setVisible(autoTriggerActive);
         }
      }

     AppSettings iconSize = AppSettings.ICON_SIZE;
	  IndicatorSeekBarPreference iconSizePref = (IndicatorSeekBarPreference)this.findPreference(iconSize.getKey());
	  if (iconSizePref != null) {
            iconSizePref.setKey(iconSize.getKey() + this.triggerId);
            iconSizePref.setOnPreferenceChangeListener(this.changeListener);
            // The default comes from an integer resource and is passed to
            // getIntForTriggerWithDefault as its fallback.
            int defaultValue = getResources().getInteger(2131427340);
            int value = iconSize.getIntForTriggerWithDefault(this.preferences, this.triggerId, defaultValue);
            iconSizePref.setInitialValue(value);
		}

      AppSettings actionOriginPoint = AppSettings.ORIGIN_POINT;
      // From here each preference goes to CompatHelper together with the trigger id, the setting,
      // the store and the shared listener, without a null check of its own.
      CompatHelper.bindSeekBarTriggerPreference(
         (IndicatorSeekBarPreference)this.findPreference(actionOriginPoint.getKey()),
         this.triggerId,
         actionOriginPoint,
         this.preferences,
         this.changeListener
      );
      AppSettings pieAnimationPeriod = AppSettings.PIE_ANIMATION_PERIOD;
      // Kept in a local because the isPro() block at the end needs it again; origin point, inner
      // and outer radius and menu glow strength are bound without being kept.
      IndicatorSeekBarPreference piePeriodPreference = (IndicatorSeekBarPreference)this.findPreference(pieAnimationPeriod.getKey());
      CompatHelper.bindSeekBarTriggerPreference(
         piePeriodPreference, this.triggerId, pieAnimationPeriod, this.preferences, this.changeListener
      );
      AppSettings pieInnerRadius = AppSettings.PIE_INNER_RADIUS;
      CompatHelper.bindSeekBarTriggerPreference(
         (IndicatorSeekBarPreference)this.findPreference(pieInnerRadius.getKey()), this.triggerId, pieInnerRadius, this.preferences, this.changeListener
      );
      AppSettings pieOuterRadius = AppSettings.PIE_OUTER_RADIUS;
      CompatHelper.bindSeekBarTriggerPreference(
         (IndicatorSeekBarPreference)this.findPreference(pieOuterRadius.getKey()), this.triggerId, pieOuterRadius, this.preferences, this.changeListener
      );
      AppSettings pieColorNormal = AppSettings.PIE_NORMAL_COLOR;
      AdvancedColorPreference pieNormalPreference = (AdvancedColorPreference)this.findPreference(pieColorNormal.getKey());
      CompatHelper.bindColorTriggerPreference(
         pieNormalPreference, this.triggerId, pieColorNormal, this.preferences, this.changeListener
      );
      AppSettings pieColorSub = AppSettings.PIE_SUB_COLOR;
      AdvancedColorPreference pieSubPreference = (AdvancedColorPreference)this.findPreference(pieColorSub.getKey());
      CompatHelper.bindColorTriggerPreference(
         pieSubPreference, this.triggerId, pieColorSub, this.preferences, this.changeListener
      );
      AppSettings pieColorSelected = AppSettings.PIE_SELECTED_COLOR;
      AdvancedColorPreference piePieSelPreference = (AdvancedColorPreference)this.findPreference(pieColorSelected.getKey());
      CompatHelper.bindColorTriggerPreference(
         piePieSelPreference, this.triggerId, pieColorSelected, this.preferences, this.changeListener
      );
      AppSettings selectedGlowColor = AppSettings.SELECTED_MENU_GLOW_COLOR;
      AdvancedColorPreference selectedGlowColorPreference = (AdvancedColorPreference)this.findPreference(selectedGlowColor.getKey());
      CompatHelper.bindColorTriggerPreference(
         selectedGlowColorPreference,
         this.triggerId,
         selectedGlowColor,
         this.preferences,
         this.changeListener
      );
      AppSettings subGlowColor = AppSettings.SUB_MENU_GLOW_COLOR;
      AdvancedColorPreference subGlowColorPreference = (AdvancedColorPreference)this.findPreference(subGlowColor.getKey());
      CompatHelper.bindColorTriggerPreference(
         subGlowColorPreference,
         this.triggerId,
         subGlowColor,
         this.preferences,
         this.changeListener
      );
      AppSettings menuGlowColor = AppSettings.MENU_GLOW_COLOR;
      AdvancedColorPreference menuGlowColorPreference = (AdvancedColorPreference)this.findPreference(menuGlowColor.getKey());
      CompatHelper.bindColorTriggerPreference(
         menuGlowColorPreference,
         this.triggerId,
         menuGlowColor,
         this.preferences,
         this.changeListener
      );
      AppSettings selectedGlowStrength = AppSettings.SELECTED_MENU_GLOW_STRENGTH;
      IndicatorSeekBarPreference selectedGlowStrengthPreference = (IndicatorSeekBarPreference)this.findPreference(selectedGlowStrength.getKey());
      CompatHelper.bindSeekBarTriggerPreference(
         selectedGlowStrengthPreference, this.triggerId, selectedGlowStrength, this.preferences, this.changeListener
      );
      AppSettings subGlowStrength = AppSettings.SUB_MENU_GLOW_STRENGTH;
      IndicatorSeekBarPreference subGlowStrengthPreference = (IndicatorSeekBarPreference)this.findPreference(subGlowStrength.getKey());
      CompatHelper.bindSeekBarTriggerPreference(
         subGlowStrengthPreference, this.triggerId, subGlowStrength, this.preferences, this.changeListener
      );
      AppSettings menuGlowStrength = AppSettings.MENU_GLOW_STRENGTH;
      CompatHelper.bindSeekBarTriggerPreference(
         (IndicatorSeekBarPreference)this.findPreference(menuGlowStrength.getKey()), this.triggerId, menuGlowStrength, this.preferences, this.changeListener
      );
      // Both distances are read from the store rather than from the sliders, and the secondary
      // settings are synced once every preference has been bound.
      if (this.secondaryDistancePreference != null) {
         int submenuDistance = secondaryActionDistance.getIntForTrigger(this.preferences, this.triggerId);
         int mainDistance = edgeSwipeActionDistance.getIntForTrigger(this.preferences, this.triggerId);
         this.updateSecondaryState(submenuDistance, mainDistance);
      }

      // Nine preferences are deactivated here, each only if it was found; menu glow strength and
      // the radius and origin sliders stay active.
      if (!ExperimentBuckets.isPro()) {
         ActivationListener listener = this.disabledListener;
         if (piePeriodPreference != null) {
            piePeriodPreference.deactivate(listener);
         }

         if (pieNormalPreference != null) {
            pieNormalPreference.deactivate(listener);
         }

         if (pieSubPreference != null) {
            pieSubPreference.deactivate(listener);
         }

         if (piePieSelPreference != null) {
            piePieSelPreference.deactivate(listener);
         }

         if (selectedGlowColorPreference != null) {
            selectedGlowColorPreference.deactivate(listener);
         }

         if (selectedGlowStrengthPreference != null) {
            selectedGlowStrengthPreference.deactivate(listener);
         }

         if (subGlowColorPreference != null) {
            subGlowColorPreference.deactivate(listener);
         }

         if (subGlowStrengthPreference != null) {
            subGlowStrengthPreference.deactivate(listener);
         }

         if (menuGlowColorPreference != null) {
            menuGlowColorPreference.deactivate(listener);
         }
      }
   }

   // Secondary action settings only apply while the secondary distance does not exceed a non-default edge swipe distance.
   public final void updateSecondaryState(int secondaryDistance, int areaSize) {
      // With an edge distance of 40 that differs from the default, a secondary distance of 50
      // takes this branch and 40 or less takes the other; when the edge distance equals the
      // default, the other branch always runs.
      if (areaSize != (Integer)AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue() && secondaryDistance > areaSize) {
         // The slider stays movable even though it is deactivated, and the waiting time and
         // auto-trigger controls are turned off with it.
         this.secondaryDistancePreference.deactivateButKeepSliderOn(this.keepOnListener);
         this.secondaryDistancePreference.setSummary(this.activeSummary);
         this.waitingTimePreference.deactivate(this.keepOnListener);
         this.autoTriggerPreference.setEnabled(false);
         this.autoTriggerWarningPreference.setVisible(false);
      } else {
         // The slider is deactivated with a null listener and then activated again before its
         // normal summary returns.
         this.secondaryDistancePreference.deactivate(null);
         this.secondaryDistancePreference.activate();
         this.secondaryDistancePreference.setSummary(2131952880);
         this.waitingTimePreference.activate();
         // Uses the same rule as onPreferencesLoaded: auto-trigger depends on the stored waiting
         // time being nonzero.
         int waitingTime = AppSettings.SECONDARY_ACTION_WAITING_TIME.getIntForTrigger(this.preferences, this.triggerId);
         this.autoTriggerPreference.setEnabled(waitingTime != 0);
         if (waitingTime == 0) {
            this.autoTriggerWarningPreference.setVisible(false);
         } else {
            boolean autoTriggerActive = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(this.preferences, this.triggerId);
            this.autoTriggerWarningPreference.setVisible(autoTriggerActive);
         }
      }
   }

   /**
    * The icon is picked from screenKey; keys other than 3, 5 and 80 leave it unchanged, and only
    * the two distance sliders are passed here.
    */
   public final void applyIcon(IndicatorSeekBarPreference pref) {
      switch (this.screenKey) {
         case 3:
            pref.setIcon(2131231231);
            break;
         case 5:
            pref.setIcon(2131231230);
            break;
         case 80:
            pref.setIcon(2131231232);
      }
   }
}
