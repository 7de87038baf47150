/*
 * Runs the app's tutorial as an AppIntro slide sequence. onCreate sends AccessibleService a reset
 * action and builds the slide list from the build flavor, the TUTO_DONE setting and the launching
 * Intent. It then sets up the buttons, swipe lock and status bar color. onSlideChanged and
 * onWindowFocusChanged refresh or retitle the slide being shown, sharing currentSlide, and a
 * broadcast receiver is registered only between onResume and onPause. Done, or a confirmed skip,
 * finishes the activity, and onDestroy then updates the menu and sends the service a restart
 * action.
 */
package eu.galsano.ubktouch.ui.intro;

import unnamed.MenuPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.model.SliderPage;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;

import unnamed.AccessibilityPermissionFragment;
import unnamed.AccessibilityUtils;
import unnamed.ActivityPermissions;
import unnamed.AlertDialogBuilder;
import unnamed.AppUtil;
import unnamed.BackPressHandler;
import unnamed.ColorResources;
import unnamed.DispatchingReceiver;
import unnamed.DrawableResources;
import unnamed.ModeSelectorView;
import unnamed.PreferencesUtil;
import unnamed.RecordActionButtonFragment;
import unnamed.StatusBarInsetsListener;
import unnamed.StringResources;
import unnamed.RecordedActionsFragment;
import unnamed.ThemeIds;
import unnamed.TutoStep3Fragment;
import unnamed.TutoStep6Fragment;
import unnamed.TutoStep7Fragment;
import unnamed.TutoStep8Fragment;
import unnamed.TutoStep9Fragment;
import unnamed.TutoTriggersFragment;
import androidx.core.view.ViewCompat;
import unnamed.Logger3;

/**
 * Tutorial slides activity
 */
public class ActivityTuto extends AppIntro {

	public static final int DEFAULT_SLIDE = 0;
	public final ArrayList slides = new ArrayList();
	/**
	 * Registered in onResume and unregistered in onPause with intentFilter, so it receives
	 * broadcasts only while the activity is in the foreground. The two calls must stay paired,
	 * because unregistering a receiver that is not registered throws.
	 */
	public final DispatchingReceiver receiver = new DispatchingReceiver(3, this);
	public BackPressHandler backCallback;
	/**
	 * Holds the last slide passed to onSlideChanged, which onWindowFocusChanged reads to refresh
	 * that slide. It is null until the first slide change.
	 */
	public Fragment currentSlide;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Read once in onCreate, where it decides which opening slides are added.
	 */
	public boolean tutoDone;
	public IntentFilter intentFilter;

/*
Slide order :
- ActivityTuto.java (this)
 - AccessibilityPermissionFragment.java
 - TutoTriggersFragment.java
 - ModeSelectorView.java
 - TutoStep3Fragment.java
 - RecordActionButtonFragment.java
 - TestSwitchFragment.java
 - TutoStep6Fragment.java
 - TutoStep7Fragment.java
 - TutoStep8Fragment.java
 - TutoStep9Fragment.java

 */

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The editor is kept for onDonePressed, which applies the tutorial defaults through it.
		prefsEditor = PreferencesUtil.getEditor(this);

		tutoDone = PreferencesUtil.getBooleanSetting(AppSettings.TUTO_DONE);

		// Apply insets to the activity root
		final View rootView = findViewById(android.R.id.content);
		ViewCompat.setOnApplyWindowInsetsListener(rootView, new Logger3(14));

		// AccessibleService gets the RESET_TUTO action each time the tutorial is created;
		// onDestroy sends RESTART when the tutorial really closes.
		AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.RESET_TUTO"));


		SliderPage sliderPage0 = new SliderPage();
		sliderPage0.setTitleColor(getColor(ColorResources.icons_tint));
		sliderPage0.setDescriptionColor(getColor(ColorResources.icons_tint));
		if (UbikiTouchUtil.FLAVOR_CURSOR) {
			//custom for cursor
			sliderPage0.setTitle(getString(StringResources.app_name));
			sliderPage0.setDescription(Html.fromHtml(getString(StringResources.tuto_intro)));
			sliderPage0.setImageDrawable(DrawableResources.ic_app_logo_50dp);
			sliderPage0.setBackgroundColor(getColor(ColorResources.primary));

			// In the cursor flavor, when the tutorial is not done and the activity was opened with
			// the ACCESSIBILITY_PERMISSIONS_JUST_ENABLED action, the intro slide is left out. The
			// action is then cleared on the Intent so later reads of it in this activity do not
			// match again.
			if (!tutoDone && getIntent() != null && "ACCESSIBILITY_PERMISSIONS_JUST_ENABLED".equals(getIntent().getAction()))
				getIntent().setAction(null);
			else
				addSlide(AppIntroFragment.newInstance(sliderPage0));

			addSlide(new AccessibilityPermissionFragment());
			addSlide(new TutoTriggersFragment());
			addSlide(new TutoStep9Fragment());

		} else {
			//custom for tuto
			if (tutoDone) {
				sliderPage0.setTitle(getString(StringResources.app_name));
				sliderPage0.setDescription(Html.fromHtml(getString(StringResources.tuto_intro)));
				sliderPage0.setImageDrawable(DrawableResources.ic_app_logo_50dp);
				sliderPage0.setBackgroundColor(getColor(ColorResources.primary));
				addSlide(AppIntroFragment.newInstance(sliderPage0));
				addSlide(new AccessibilityPermissionFragment());
			} else {
				sliderPage0.setTitle(getString(StringResources.app_name));
				sliderPage0.setDescription(Html.fromHtml(getString(StringResources.tuto_intro)));
				sliderPage0.setImageDrawable(DrawableResources.ic_app_logo_50dp);
				sliderPage0.setBackgroundColor(getColor(ColorResources.primary));

				boolean showIntro = true;
				boolean showAccessibility = true;

				// Example: the tutorial is not done and the activity was opened with this action
				// and the extra value "AccessibleService". Both flags become false, so the first
				// slide is TutoTriggersFragment. With the action but any other extra, or none,
				// only the intro slide is dropped.
				if (getIntent() != null && "ACCESSIBILITY_PERMISSIONS_JUST_ENABLED".equals(getIntent().getAction())) {
					showIntro = false;
					if (getIntent().getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE") != null && getIntent().getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE").equals("AccessibleService")) {
						showAccessibility = false;
					}
					getIntent().setAction(null);
				}

				if (showIntro) {
					addSlide(AppIntroFragment.newInstance(sliderPage0));
				}
				if (showAccessibility) {
					addSlide(new AccessibilityPermissionFragment());
				}
				addSlide(new TutoTriggersFragment());
			}

			addSlide(new ModeSelectorView());
			addSlide(new TutoStep3Fragment());
			addSlide(new RecordActionButtonFragment());
			addSlide(new RecordedActionsFragment());
			addSlide(new TutoStep6Fragment());
			addSlide(new TutoStep7Fragment());
			addSlide(new TutoStep8Fragment());

			addSlide(new TutoStep9Fragment());

		}

		setWizardMode(true);

		setProgressIndicator();

		setNextArrowColor(getColor(ColorResources.icons_tint));
		setBackArrowColor(getColor(ColorResources.icons_tint));
		setButtonsEnabled(true);

		// Swipe lock stops the user from changing slides by swiping, so moves go through the
		// buttons.
		setSwipeLock(true);

		setColorDoneText(getColor(ColorResources.icons_tint));
		showStatusBar(true);

		Window window = getWindow();
		int colorInt = getColor(ColorResources.primary);
		// From API 35 the status bar color is applied through the window insets
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			window.getDecorView().setOnApplyWindowInsetsListener(new StatusBarInsetsListener(colorInt));
		} else {
			window.setStatusBarColor(colorInt);
		}
		setStatusBarColorRes(ColorResources.primary);

		// The filter is built here and used by onResume, which the lifecycle always runs after
		// onCreate.
		intentFilter = new IntentFilter();
		intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
		intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_PERMISSION_UPDATED");

		backCallback = new BackPressHandler(this, 6);
		// The callback is bound to this activity as its lifecycle owner, so the dispatcher removes
		// it when the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, backCallback);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// isFinishing is false when the activity is destroyed only to be re-created, for example
		// on rotation. So the menu update and the service RESTART happen only when the tutorial
		// really closes, including after Done or a confirmed skip.
		if (isFinishing()) {
			AccessibilityUtils.sendUpdateMenu(this);
			AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.RESTART"));
		}
	}

	@Override
	public final void onDonePressed(Fragment currentFragment) {
		super.onDonePressed(currentFragment);
		// The tutorial defaults are applied through the editor from onCreate before finish, which
		// leads to the service restart in onDestroy.
		PreferencesUtil.applyTutorialDefaults(prefsEditor);
		finish();
	}

	@Override
	public final void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The receiver is not exported, so only broadcasts from this app reach it; it matches the
		// two setting actions added to intentFilter.
		ActivityPermissions.registerReceiverCompat(this, receiver, intentFilter, null, Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public final void onSkipPressed(Fragment currentFragment) {
		super.onSkipPressed(currentFragment);

		// The dialog is themed with AppTheme through a wrapper context rather than with the intro
		// activity's own theme.
		Context context = new ContextThemeWrapper(ActivityTuto.this, ThemeIds.AppTheme);
		AlertDialogBuilder dialog = new AlertDialogBuilder(context, 0);
		dialog.setMessage(StringResources.are_you_sure_you_want_to_quit_this_tutorial);
		// Only the positive button finishes the activity; the negative button is given no action
		// of its own.
		dialog.setPositiveButtonAction(android.R.string.yes, (dialog1, which) -> ActivityTuto.this.finish());
		dialog.setNegativeButtonAction(StringResources.cancel_button, null);
		dialog.create().show();
	}

	@Override
	public final void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
		super.onSlideChanged(oldFragment, newFragment);
		// The slide hooks run only for a non-null fragment that is attached, since they use its
		// context, activity and resources. Titles use the tuto_name_alt format with the step
		// number passed as a string, for example "3" for TutoStep3Fragment.
		if (newFragment != null && newFragment.isAdded()) {
			if (newFragment instanceof AccessibilityPermissionFragment) {
				((AccessibilityPermissionFragment) newFragment).updatePermissionViews();
			} else if (newFragment instanceof TutoTriggersFragment) {
				((TutoTriggersFragment) newFragment).getActivity().setTitle(String.format(((TutoTriggersFragment) newFragment).getString(StringResources.tuto_name_alt), "1"));
				// Entering the triggers slide turns on the edge switch keys with suffixes 0 and 1,
				// then calls showTutorialMenu with 0.
				MenuPrefs.setServiceAction(((TutoTriggersFragment) newFragment).getContext(), AppSettings.EDGE_SWITCH.getKey() + "0", true);
				MenuPrefs.setServiceAction(((TutoTriggersFragment) newFragment).getContext(), AppSettings.EDGE_SWITCH.getKey() + "1", true);
				AccessibilityUtils.showTutorialMenu(((TutoTriggersFragment) newFragment).getContext(), 0);
			} else if (newFragment instanceof ModeSelectorView) {
				((ModeSelectorView) newFragment).refreshState();
			} else if (newFragment instanceof TutoStep3Fragment) {
				((TutoStep3Fragment) newFragment).getActivity().setTitle(String.format(((TutoStep3Fragment) newFragment).getString(StringResources.tuto_name_alt), "3"));
			} else if (newFragment instanceof RecordActionButtonFragment) {
				((RecordActionButtonFragment) newFragment).checkRecordedActions();
			} else if (newFragment instanceof RecordedActionsFragment) {
				((RecordedActionsFragment) newFragment).getActivity().setTitle(String.format(((RecordedActionsFragment) newFragment).getString(StringResources.tuto_name_alt), "5"));
				// RecordedActionsFragment and TutoStep8Fragment both call MenuPrefs.initUiChoice
				// each time they are shown.
				MenuPrefs.initUiChoice(((RecordedActionsFragment) newFragment).requireContext());
			} else if (newFragment instanceof TutoStep6Fragment) {
				((TutoStep6Fragment) newFragment).refreshState();
			} else if (newFragment instanceof TutoStep7Fragment) {
				((TutoStep7Fragment) newFragment).getActivity().setTitle(String.format(((TutoStep7Fragment) newFragment).getString(StringResources.tuto_name_alt), "7"));
			} else if (newFragment instanceof TutoStep8Fragment) {
				((TutoStep8Fragment) newFragment).getActivity().setTitle(String.format(((TutoStep8Fragment) newFragment).getString(StringResources.tuto_name_alt), "8"));
				MenuPrefs.initUiChoice(((TutoStep8Fragment) newFragment).requireContext());
			} else if (newFragment instanceof TutoStep9Fragment) {
				((TutoStep9Fragment) newFragment).getActivity().setTitle(String.format(((TutoStep9Fragment) newFragment).getString(StringResources.tuto_name_alt), "9"));
			}
		}

		// Stored even when the fragment is null or not added, so onWindowFocusChanged always sees
		// the latest slide.
		currentSlide = newFragment;

	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// When focus returns, for example after a dialog or another activity closes, the current
		// slide re-runs its refresh or retitle. The triggers slide and steps 3, 7 and 9 get no
		// handling here.
		if (hasFocus && currentSlide != null && currentSlide.isAdded()) {
			if (currentSlide instanceof AccessibilityPermissionFragment)
				((AccessibilityPermissionFragment) currentSlide).updatePermissionViews();
			else if (currentSlide instanceof ModeSelectorView)
				((ModeSelectorView) currentSlide).refreshState();
			else if (currentSlide instanceof RecordActionButtonFragment)
				((RecordActionButtonFragment) currentSlide).checkRecordedActions();
			else if (currentSlide instanceof RecordedActionsFragment) {
				((RecordedActionsFragment) currentSlide).getActivity().setTitle(String.format(((RecordedActionsFragment) currentSlide).getString(StringResources.tuto_name_alt), "5"));
				MenuPrefs.initUiChoice(((RecordedActionsFragment) currentSlide).requireContext());
			} else if (currentSlide instanceof TutoStep6Fragment)
				((TutoStep6Fragment) currentSlide).refreshState();
			else if (currentSlide instanceof TutoStep8Fragment) {
				((TutoStep8Fragment) currentSlide).getActivity().setTitle(String.format(((TutoStep8Fragment) currentSlide).getString(StringResources.tuto_name_alt), "8"));
				MenuPrefs.initUiChoice(((TutoStep8Fragment) currentSlide).requireContext());
			}
		}
	}
}
