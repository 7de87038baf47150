package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class IntroSlideFragment extends Fragment implements SlidePolicy {
    public IntroSlideBinding binding;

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
        this.binding = IntroSlideBinding.inflate(inflater, container);

        final DrawableLoader drawableLoader = DrawableLoader.create(this.getResources(), 2131231006, null);
        drawableLoader.setTint(this.requireContext().getColor(NPFog.d(2131907941)));
        this.binding.slideImage.setImageDrawable(drawableLoader);

        this.binding.slideTitle.setText(AppUtil.getHtmlString(this.requireContext(), 2131953382));

        this.binding.slideDescription.setVisibility(0);
        if (Build.VERSION.SDK_INT < 30) { // Build.VERSION_CODES.R
            this.binding.slideDescription.setText(AppUtil.getHtmlString(this.requireContext(), 2131953384));
        } else {
            this.binding.slideDescription.setText(AppUtil.getHtmlString(this.requireContext(), 2131953385));
        }

        this.binding.detailText.setVisibility(8);
        this.binding.slideNote.setVisibility(0);
        this.binding.slideNote.setText(AppUtil.getHtmlString(this.requireContext(), 2131952118));

        this.binding.actionButton.setVisibility(0);
        this.binding.actionButton.setText(AppUtil.getHtmlString(this.requireContext(), 2131952620));
        this.binding.actionButton.setOnClickListener(new ViewClickDispatcher(7, this));

        this.binding.secondaryAction.setVisibility(8);
        this.binding.statusView.setVisibility(8);
        this.binding.footerView.setVisibility(8);
        return this.binding.root;
    }
}
