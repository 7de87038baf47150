/*
 * Onboarding slide that explains how to turn on USB debugging, reusing a general binding layout by
 * hiding the title, subtitle and primary button and filling the body, caption, value text and
 * footer with HTML strings. The secondary button carries the confirmation text and sends its click
 * to DispatchClickListener with this fragment. As an AppIntro SlidePolicy it reports
 * isPolicyRespected as false whether or not the fragment is added, and does nothing when the user
 * tries to move past the slide.
 */
package unnamed;

import eu.galsano.ubktouch.R;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

public class UsbDebuggingFragment extends Fragment implements SlidePolicy {
    public FragmentAdbBinding paneBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field for the fragment's later use, and its root becomes the
        // fragment's view.
        paneBinding = FragmentAdbBinding.inflate(inflater, container);
        VectorDrawableCompat iconDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_baseline_adb_24, null);
        int extraIconFillColor = requireContext().getColor(R.color.icons_tint);
        Paint tmpPaint = AppInfoLoader.sharedPaint;
        // The vector icon is tinted with the theme's icon colour before it is placed in the image
        // view.
        iconDrawable.setTint(extraIconFillColor);
        paneBinding.iconImage.setImageDrawable(iconDrawable);

        // Every text comes through AppUtil.getHtmlString, so the string resources can carry
        // markup.
        paneBinding.footerText.setText(AppUtil.getHtmlString(requireContext(),  R.string.enable_usb_debugging));
        paneBinding.bodyText.setVisibility(View.VISIBLE);
        paneBinding.bodyText.setText(AppUtil.getHtmlString(requireContext(),  R.string.enable_usb_debugging_explanation));
        paneBinding.titleText.setVisibility(View.GONE);
        paneBinding.captionText.setVisibility(View.VISIBLE);
        paneBinding.captionText.setText(AppUtil.getHtmlString(requireContext(),  R.string.enable_usb_debugging_explanation_step1));
        paneBinding.primaryButton.setVisibility(View.GONE);
        paneBinding.subtitleText.setVisibility(View.GONE);
        paneBinding.valueText.setVisibility(View.VISIBLE);
        paneBinding.secondaryButton.setVisibility(View.VISIBLE);
        paneBinding.valueText.setText(AppUtil.getHtmlString(requireContext(), R.string.enable_usb_debugging_explanation_step2));
        paneBinding.secondaryButton.setVisibility(View.VISIBLE);
        paneBinding.secondaryButton.setText(AppUtil.getHtmlString(requireContext(),  R.string.usb_debugging_enabled));
        paneBinding.secondaryButton.setOnClickListener(new DispatchClickListener(8, this));

        return paneBinding.root;
    }

    /**
     * Left empty, so an attempt to skip ahead shows nothing extra to the user.
     */
    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public final boolean isPolicyRespected() {
        if(!isAdded())
            return false;

        return false;
    }
}
