package unnamed;

import eu.galsano.ubktouch.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

import eu.galsano.ubktouch.ui.adb.ActivityAdb;

/**
 * ADB guide slide: ADB goes on a computer; a link leads to a guide for setting it up.
 */
public class AdbSetupFragment extends Fragment implements SlidePolicy {
    public BaseMenuBinding paneBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paneBinding = BaseMenuBinding.inflate(inflater, container);
        VectorDrawableCompat iconDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_baseline_usb_24, null);
        iconDrawable.setTint(requireContext().getColor(ColorResources.icons_tint));
        paneBinding.iconImage.setImageDrawable(iconDrawable);

        paneBinding.footerText.setText(AppUtil.getHtmlString(requireContext(), StringResources.install_adb_on_my_computer));
        paneBinding.bodyText.setVisibility(View.VISIBLE);
        paneBinding.bodyText.setText(AppUtil.getHtmlString(requireContext(), StringResources.link_adb_xda));
        paneBinding.titleText.setVisibility(View.GONE);
        paneBinding.captionText.setVisibility(View.GONE);
        paneBinding.subtitleText.setVisibility(View.GONE);
        paneBinding.valueText.setVisibility(View.GONE);
        paneBinding.primaryButton.setVisibility(View.VISIBLE);
        paneBinding.primaryButton.setText(AppUtil.getHtmlString(requireContext(), StringResources.link_adb_xda));
        paneBinding.primaryButton.setOnClickListener(v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.link_adb_xda_url)))));
        paneBinding.secondaryButton.setVisibility(View.VISIBLE);
        paneBinding.secondaryButton.setText(AppUtil.getHtmlString(requireContext(), StringResources.adb_grant_2_button));
        paneBinding.secondaryButton.setOnClickListener(v -> ((ActivityAdb) requireActivity()).goToNextPage());
        return paneBinding.root;
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public final boolean isPolicyRespected() {
        return false;
    }
}
