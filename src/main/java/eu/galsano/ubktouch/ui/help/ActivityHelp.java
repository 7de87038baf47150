/*
 * Shows a vertical help list of questions and answers built from string resources. onCreate sets
 * up the toolbar and insets and picks one of two Faq lists depending on
 * UbikiTouchUtil.FLAVOR_CURSOR. It hands that list, together with a shared LinearLayoutManager, to
 * a FaqAdapter on the RecyclerView. onDestroy detaches the adapter and scroll listeners, and the
 * up button closes the activity.
 */
package eu.galsano.ubktouch.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.faq.Faq;

import java.util.ArrayList;

import unnamed.ActivityHelpBinding;
import unnamed.AppUtil;
import unnamed.BindingConfig;
import unnamed.EdgeToEdgeActivity;
import unnamed.FaqAdapter;
import unnamed.AppInfoLoader;
import unnamed.ViewIds4;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ToolbarAboutBinding;

public class ActivityHelp extends EdgeToEdgeActivity {

	/**
	 * Kept as a field so onDestroy can detach it; onDestroy checks it for null before using it.
	 */
	public RecyclerView faqList;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelpBinding binding = (ActivityHelpBinding) BindingConfig.setContentView(this, LayoutResources.activity_help);

		ToolbarAboutBinding toolbarBinding = binding.toolbarAbout;
		Toolbar toolbar = toolbarBinding.toolbar;
		toolbar.setTitle(StringResources.help);
		this.setSupportActionBar(toolbar);
		if (this.getSupportActionBar() != null) this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppUtil.alignToolbarButtons(toolbar);
		AppUtil.applyInsetsTop(toolbarBinding.appBarLayout);
		AppUtil.applyInsetsSide(binding.recyclerView);
		AppUtil.applyInsetsBottom(binding.bottomLayout);

		faqList = binding.recyclerView;

		ArrayList<Faq> mFaqs;
		LinearLayoutManager layoutManager;
		FaqAdapter mAdapter;

		// The manager is vertical and not reversed, so the first Faq added appears at the top. The
		// same manager instance is given to both the adapter and the RecyclerView.
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		mFaqs = new ArrayList<>();

		// The cursor flavor gets five entries. The other flavor gets eight: it adds two entries
		// about custom actions, after an app update and after a language swap, in front of the
		// shared ones, and one about Android versions before Nougat just after the cursor entry.
		// Both lists keep the shared entries in the same order.
		if (UbikiTouchUtil.FLAVOR_CURSOR) {

			// Five-argument entries carry a button label and the Intent that the button launches.
			// Here the Intent views the URL read from a string resource.
			mFaqs.add(new Faq(-1,
					StringResources.question_accessibility_lag,
					StringResources.response_accessibility_lag,
					StringResources.label_accessibility_lag,
					new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringResources.label_accessibility_url)))
			));

			// This entry's Intent opens the system settings list for battery optimization.
			mFaqs.add(new Faq(-1,
					StringResources.question_accessibility_disabled,
					StringResources.response_accessibility_disabled,
					StringResources.label_accessibility_disabled,
					new Intent().setAction(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
			));

			// Three-argument entries have only a question and an answer, with no label or Intent.
			mFaqs.add(new Faq(-1,
					StringResources.question_cursor_not_working,
					StringResources.response_cursor_not_working
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_action_app_launch_is_not_working,
					StringResources.response_action_app_launch_is_not_working
			));

			// This entry is last in both lists; its Intent views the address read from the
			// label_faq_url resource.
			mFaqs.add(new Faq(-1,
					StringResources.question_could_not_find_answers_to_my_questions,
					StringResources.response_could_not_find_answers_to_my_questions,
					StringResources.label_faq_url,
					new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringResources.label_faq_url)))));

		} else {

			mFaqs.add(new Faq(-1,
					StringResources.question_custom_actions_stopped_working_app_update,
					StringResources.response_custom_actions_stopped_working_app_update
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_custom_actions_stopped_working_language_swap,
					StringResources.response_custom_actions_stopped_working_language_swap
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_accessibility_lag,
					StringResources.response_accessibility_lag,
					StringResources.label_accessibility_lag,
					new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringResources.label_accessibility_url)))
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_accessibility_disabled,
					StringResources.response_accessibility_disabled,
					StringResources.label_accessibility_disabled,
						new Intent().setAction(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_cursor_not_working,
					StringResources.response_cursor_not_working
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_app_limited_android_version_prior_nougat,
					StringResources.response_app_limited_android_version_prior_nougat
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_action_app_launch_is_not_working,
					StringResources.response_action_app_launch_is_not_working
			));

			mFaqs.add(new Faq(-1,
					StringResources.question_could_not_find_answers_to_my_questions,
					StringResources.response_could_not_find_answers_to_my_questions,
					StringResources.label_faq_url,
					new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(StringResources.label_faq_url)))));

		}

		// The adapter receives the layout manager as well as the list of entries.
		mAdapter = new FaqAdapter(layoutManager, mFaqs);

		faqList.setLayoutManager(layoutManager);
		faqList.setAdapter(mAdapter);

        // The bottom sheet is looked up by id rather than through the binding, then passed with
        // this activity to AppInfoLoader.applyStatusBarTopMargin.
        View bottomSheet = findViewById(ViewIds4.bottom_sheet);
        AppInfoLoader.applyStatusBarTopMargin(this, bottomSheet);
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The null check covers destruction before onCreate set the field. Setting a null adapter
		// and clearing the scroll listeners drops the list's references to them when the screen
		// goes away.
		if (faqList != null) {
			faqList.setAdapter(null);
			faqList.clearOnScrollListeners();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes the activity and consumes the event; other items go to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			ActivityHelp.this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

}
