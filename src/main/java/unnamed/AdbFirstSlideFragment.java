package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

/**
 * First slide of the ADB guide: what granting the permission with ADB means.
 */
public class AdbFirstSlideFragment extends Fragment implements SlidePolicy {
    public BaseMenuBinding paneBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paneBinding = BaseMenuBinding.inflate(inflater, container);
        VectorDrawableCompat iconDrawable = VectorDrawableCompat.create(getResources(), DrawableResources.ic_baseline_adb_24, null);
        iconDrawable.setTint(requireContext().getColor(ColorResources.icons_tint));
        paneBinding.iconImage.setImageDrawable(iconDrawable);

        paneBinding.footerText.setText(AppUtil.getHtmlString(requireContext(), StringResources.grant_permission_with_adb));
        paneBinding.bodyText.setVisibility(View.VISIBLE);
        paneBinding.bodyText.setText(AppUtil.getHtmlString(requireContext(), StringResources.adb_tool_explanation));
        paneBinding.titleText.setVisibility(View.GONE);
        paneBinding.captionText.setVisibility(View.GONE);
        paneBinding.subtitleText.setVisibility(View.GONE);
        paneBinding.valueText.setVisibility(View.GONE);
        paneBinding.secondaryButton.setVisibility(View.GONE);
        paneBinding.primaryButton.setVisibility(View.VISIBLE);
        paneBinding.primaryButton.setText(AppUtil.getHtmlString(requireContext(), StringResources.adb_grant_1_button));
        paneBinding.primaryButton.setOnClickListener(new DispatchClickListener(7, this));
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
