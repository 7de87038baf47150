/*
 * Builds one intro slide on the FragmentAdbBinding layout and takes part in the AppIntro slide
 * policy. onCreateView fills the icon, footer, body, caption and primary button, hides the other
 * views, and keeps the binding in a field. isPolicyRespected always returns false, so AppIntro
 * holds the user on this slide. The callback for a blocked next-page request then does nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class IntroSlideFragment extends Fragment implements SlidePolicy {
    public FragmentAdbBinding binding;

    // AppIntro interface
    @Override
    public final boolean isPolicyRespected() {
        this.isAdded();
        return false;
    }

    // AppIntro 接口
    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        this.binding = FragmentAdbBinding.inflate(inflater, container);

        final VectorDrawableCompat drawableLoader = VectorDrawableCompat.create(this.getResources(), 2131231006, null);
        drawableLoader.setTint(this.requireContext().getColor(NPFog.d(2131907941)));
        this.binding.iconImage.setImageDrawable(drawableLoader);

        this.binding.footerText.setText(AppUtil.getHtmlString(this.requireContext(), 2131953382));

        this.binding.bodyText.setVisibility(View.VISIBLE);
        // Devices below Android 11 (API 30) get one body text, and newer ones get another.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.binding.bodyText.setText(AppUtil.getHtmlString(this.requireContext(), 2131953384));
        } else {
            this.binding.bodyText.setText(AppUtil.getHtmlString(this.requireContext(), 2131953385));
        }

        this.binding.titleText.setVisibility(View.GONE);
        this.binding.captionText.setVisibility(View.VISIBLE);
        this.binding.captionText.setText(AppUtil.getHtmlString(this.requireContext(), 2131952118));

        this.binding.primaryButton.setVisibility(View.VISIBLE);
        this.binding.primaryButton.setText(AppUtil.getHtmlString(this.requireContext(), 2131952620));
        // Clicks go to a ViewClickDispatcher built with code 7 and this fragment.
        this.binding.primaryButton.setOnClickListener(new ViewClickDispatcher(7, this));

        this.binding.secondaryButton.setVisibility(View.GONE);
        this.binding.subtitleText.setVisibility(View.GONE);
        this.binding.valueText.setVisibility(View.GONE);
        return this.binding.root;
    }
}
