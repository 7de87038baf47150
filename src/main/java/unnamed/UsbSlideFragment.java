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

/**
 * Intro slide with instructions for connecting over USB and checking that adb sees the device.
 */
public class UsbSlideFragment extends Fragment implements SlidePolicy {
    public FragmentAdbBinding binding;

    @Override
    public final boolean isPolicyRespected() {
        isAdded();
        return false;
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdbBinding.inflate(inflater, container);
        VectorDrawableCompat usb_logo = VectorDrawableCompat.create(getResources(), R.drawable.ic_baseline_usb_24, null);
        int color = requireContext().getColor(R.color.icons_tint);
        Paint paint = AppInfoLoader.sharedPaint;
        // Tints the vector with R.color.icons_tint resolved from the current context.
        usb_logo.setTint(color);
        binding.iconImage.setImageDrawable(usb_logo);

        binding.footerText.setText(AppUtil.getHtmlString(requireContext(), R.string.connect_usb));
        // Every slot's visibility is set explicitly. The caption, subtitle and value texts and the
        // secondary button are shown; the title, body and primary button are hidden.
        binding.titleText.setVisibility(View.GONE);
        binding.bodyText.setVisibility(View.GONE);

        binding.captionText.setVisibility(View.VISIBLE);
        binding.captionText.setText(AppUtil.getHtmlString(requireContext(), R.string.connect_usb_explanation_step1));
        binding.primaryButton.setVisibility(View.GONE);

        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.valueText.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(AppUtil.getHtmlString(requireContext(), R.string.connect_usb_explanation_step2));
        // valueText shows the adb command for listing devices, from string resources.
        binding.valueText.setText(AppUtil.getHtmlString(requireContext(), R.string.adb_cmd_line_list_devices));
        binding.secondaryButton.setText(AppUtil.getHtmlString(requireContext(), R.string.adb_is_running));
        // The click is handled by DispatchClickListener, which is given this fragment.
        binding.secondaryButton.setOnClickListener(new DispatchClickListener(10, this));

        return binding.root;
    }
}
