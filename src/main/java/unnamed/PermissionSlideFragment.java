/*
 * An intro slide fragment built from PermissionSlideBinding that never lets the intro move past
 * it. onCreateView tints the image and fills the title, description and three buttons from HTML
 * string resources. It hides the two extra icons and the footer, and it attaches a
 * ViewClickDispatcher in mode 10 to the grant button only. isPolicyRespected always returns false.
 * onUserIllegallyRequestedNextPage is empty, so a blocked forward move gives no feedback.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class PermissionSlideFragment extends Fragment implements SlidePolicy {
    /**
     * Null until onCreateView runs, then set on each view creation.
     */
    public PermissionSlideBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = PermissionSlideBinding.inflate(layoutInflater, viewGroup);
        DrawableLoader drawable = DrawableLoader.load(getResources(), 2131231018, null);
        drawable.setTint(requireContext().getColor(NPFog.d(2131907941)));
        binding.imageView.setImageDrawable(drawable);
        binding.titleView.setText(AppUtil.getHtmlString(requireContext(), 2131951884));
        binding.secondaryIcon.setVisibility(View.GONE);
        binding.tertiaryIcon.setVisibility(View.GONE);
        binding.descriptionView.setVisibility(View.VISIBLE);
        binding.descriptionView.setText(AppUtil.getHtmlString(requireContext(), 2131951885));
        binding.footerView.setVisibility(View.GONE);
        binding.leftButton.setVisibility(View.VISIBLE);
        // The left and right buttons get visibility and text here but no click listener.
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.grantButton.setVisibility(View.VISIBLE);
        binding.rightButton.setText(AppUtil.getHtmlString(requireContext(), 2131951886));
        binding.leftButton.setText(AppUtil.getHtmlString(requireContext(), 2131951684));
        binding.grantButton.setText(AppUtil.getHtmlString(requireContext(), 2131951699));

        binding.grantButton.setOnClickListener(new ViewClickDispatcher(10, this));
        return binding.root;
    }

    @Override
    public final boolean isPolicyRespected() {
        // The isAdded result is discarded, so the answer is false whether or not the fragment is
        // attached.
        isAdded();
        return false;
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }
}
