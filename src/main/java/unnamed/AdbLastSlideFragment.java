package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

/**
 * Last slide of the ADB guide: the grant command, which a button copies; the other button closes
 * the guide.
 */
public class AdbLastSlideFragment extends Fragment implements SlidePolicy {
    public FragmentAdbBinding paneBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paneBinding = FragmentAdbBinding.inflate(inflater, container);
        VectorDrawableCompat iconDrawable = VectorDrawableCompat.create(getResources(), DrawableResources.ic_baseline_check_circle_24, null);
        iconDrawable.setTint(requireContext().getColor(ColorResources.icons_tint));
        paneBinding.iconImage.setImageDrawable(iconDrawable);

        paneBinding.footerText.setText(AppUtil.getHtmlString(requireContext(), StringResources.grant_permission_with_adb));
        paneBinding.bodyText.setVisibility(View.VISIBLE);
        paneBinding.bodyText.setText(AppUtil.getHtmlString(requireContext(), StringResources.grant_permission_with_adb_title_explanation_step1));
        paneBinding.titleText.setVisibility(View.GONE);
        paneBinding.captionText.setVisibility(View.VISIBLE);
        paneBinding.captionText.setText(AppUtil.getHtmlString(requireContext(), StringResources.adb_cmd_line_grant_write_secure));
        paneBinding.subtitleText.setVisibility(View.GONE);
        paneBinding.valueText.setVisibility(View.VISIBLE);
        paneBinding.valueText.setText(AppUtil.getHtmlString(requireContext(), StringResources.grant_permission_with_adb_title_explanation_step2));
        paneBinding.primaryButton.setVisibility(View.VISIBLE);
        paneBinding.primaryButton.setText(AppUtil.getHtmlString(requireContext(), StringResources.copy_command));
        paneBinding.primaryButton.setOnClickListener(new CopyAdbCommandClickListener(this, 0));
        paneBinding.secondaryButton.setVisibility(View.VISIBLE);
        paneBinding.secondaryButton.setText(AppUtil.getHtmlString(requireContext(), StringResources.close));
        paneBinding.secondaryButton.setOnClickListener(new CopyAdbCommandClickListener(this, 1));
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
