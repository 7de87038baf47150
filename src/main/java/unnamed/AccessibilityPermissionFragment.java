/*
 * An intro slide that blocks moving on until the app's accessibility service is running, and
 * offers the ways to enable it. onCreateView inflates the layout, fills in the title and
 * description, builds a two-size label for the root button, and wires four buttons to
 * PermissionClickListener with codes 0 to 3. updatePermissionViews reads the service state, shows
 * or hides those buttons, and reports whether the requirement is met. It is both the slide policy
 * check and the refresh run on each resume. Each resume also schedules a DispatchTask for half a
 * second later.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;

public class AccessibilityPermissionFragment extends Fragment implements SlidePolicy {
    public FragmentTutoPermissionBinding binding;
    /**
     * When true, updatePermissionViews returns false without touching any view, so the slide stays
     * unmet.
     */
    public boolean skipChecks = false;

    @Override
    public final boolean isPolicyRespected() {
        // The policy is recomputed each time the intro pager asks, and the views are refreshed as
        // a side effect.
        return updatePermissionViews();
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
        if (getView() != null) {
            // -1 is Snackbar.LENGTH_SHORT; nothing is shown once the fragment has no view.
            Snackbar.make(getView(), getView().getResources().getText(StringResources.sorry_this_permission_is_required), -1).show();
        }
    }

    /**
     * @return true if required permissions are granted
     */
    public final boolean updatePermissionViews() {
        // Before onCreateView has set binding, or once the fragment is detached, the views are
        // left alone and the slide counts as not granted.
        if (skipChecks || !this.isAdded() || binding == null) {
            return false;
        }

        // With the service on, every grant option is hidden and only the granted view remains, so
        // the pager may advance.
        if (AccessibilityUtils.isServiceEnabled(requireContext())) {
            //AccessibilityService is started
            binding.accessibilityButton.setVisibility(View.GONE);

            binding.rootButton.setVisibility(View.GONE);
            binding.secureSettingsButton.setVisibility(View.GONE);
            binding.shizukuButton.setVisibility(View.GONE);
            binding.grantedView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            return true;
        } else {  //accessibility service is not started

            binding.progressBar.setVisibility(View.GONE);
            binding.accessibilityButton.setVisibility(View.VISIBLE);

            PackageManager pm = null;
            boolean installed = false;
            try {
                pm = getContext().getPackageManager();
                // getApplicationInfo throws when the package is absent. Any throwable, including
                // one from a null context, leaves installed false, which hides the Shizuku button.
                pm.getApplicationInfo("moe.shizuku.privileged.api", 0);
                installed = true;
            } catch (Throwable ignored) {
            }

            if (installed) {
                binding.shizukuButton.setVisibility(View.VISIBLE);
            } else {
                binding.shizukuButton.setVisibility(View.GONE);
            }

            Context context = requireContext();
            final boolean ROOT_PERMISSION_SWITCH = PreferencesUtil.getBooleanSetting(AppSettings.ROOT_PERMISSION_SWITCH);
            final boolean hasWriteSecureSettingsPermission = AccessibilityUtils.hasSecureSettingsPermission(context);
            boolean canWrite = Settings.System.canWrite(context);

            pm = null;
            installed = false;
            try {
                pm = context.getPackageManager();
                pm.getApplicationInfo("moe.shizuku.privileged.api", 0);
                installed = true;
            } catch (Throwable ignored) {
            }


            boolean SHIZUKU_PERMISSION_SWITCH = PreferencesUtil.getBooleanSetting(AppSettings.SHIZUKU_PERMISSION_SWITCH);
            // The root option is offered whenever the service is off, whatever the root preference
            // holds.
            binding.rootButton.setVisibility(View.VISIBLE);

            // The secure-settings option appears only when the app already holds
            // WRITE_SECURE_SETTINGS.
            if (hasWriteSecureSettingsPermission) {
                binding.secureSettingsButton.setVisibility(View.VISIBLE);
            } else {
                binding.secureSettingsButton.setVisibility(View.GONE);
            }

            binding.grantedView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Fixed once per instance from the cursor flavor flag.
     */
    public final int descriptionResId = UbikiTouchUtil.FLAVOR_CURSOR ? StringResources.accessibility_service_description_cursor : StringResources.accessibility_service_description;

    @Override
    @SuppressLint("NonConstantResourceId")
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int bindingVersion = ViewDataBinding.DEFAULT_MODE;
        DataBinderMapper mapper = ViewDataBinding.getMapper();
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = (FragmentTutoPermissionBinding) ViewDataBinding.inflate(inflater, LayoutResources.fragment_tuto_permission, container, false, null);

        binding.iconView.setImageResource(DrawableResources.ic_baseline_app_settings_alt_white_24);
        binding.titleView.setText(StringResources.tuto_accessibility_title);
        binding.descriptionView.setText(StringResources.tuto_accessibility_permission_description);

        // The integer tells the shared listener class which grant path a button starts: 0
        // accessibility settings, 1 root, 2 Shizuku, 3 secure settings.
        binding.accessibilityButton.setOnClickListener(new PermissionClickListener(this, 0));

        String rootTitle = getString(StringResources.grant_permission_with_root).toUpperCase();
        // The newline splits the label: an upper-cased heading, then the rooted-device notice.
        SpannableString spannableString = new SpannableString(rootTitle + "\n" + getString(StringResources.a_rooted_device_is_required));
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, rootTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For a heading of length 10, the normal style covers 0–10, and the 0.75 size runs from
        // 11, skipping the newline, to the end.
        spannableString.setSpan(new RelativeSizeSpan(0.75f), rootTitle.length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.rootButton.setText(spannableString);
        binding.rootButton.setOnClickListener(new PermissionClickListener(this, 1));

        binding.shizukuButton.setOnClickListener(new PermissionClickListener(this, 2));
        binding.secureSettingsButton.setOnClickListener(new PermissionClickListener(this, 3));

        return binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updatePermissionViews();
        // After 500 ms on the main thread, a DispatchTask with code 21 runs against this fragment,
        // after the immediate refresh above.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(21, this), 500);
    }


}
