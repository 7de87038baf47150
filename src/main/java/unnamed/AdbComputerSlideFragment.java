/*
 * Builds an onboarding slide with a tinted icon, several HTML-formatted texts and two buttons,
 * each wired to a CopyOrOpenAdbClickListener with action index 0 or 1. As an AppIntro SlidePolicy
 * it never reports its policy as respected and ignores attempts to move past it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class AdbComputerSlideFragment extends Fragment implements SlidePolicy
{
    /**
     * View binding created in onCreateView; it is null until the view is first created.
     */
    public FragmentAdbBinding binding;

    @Override
    public final boolean isPolicyRespected()
    {
        isAdded();
        // Always false, so AppIntro treats the slide as not yet passable.
        return false;
    }

    /**
     * Blocked forward navigation gives the user no message or other feedback.
     */
    @Override
    public final void onUserIllegallyRequestedNextPage()
    {
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle)
    {
        this.binding = FragmentAdbBinding.inflate(layoutInflater, viewGroup);
        final VectorDrawableCompat drawable = VectorDrawableCompat.create(this.getResources(), 2131230975, null);
        // The tint is applied to the drawable itself, before it is set on the image view.
        drawable.setTint(this.requireContext().getColor(NPFog.d(2131907941)));
        this.binding.iconImage.setImageDrawable(drawable);
        this.binding.footerText.setText(AppUtil.getHtmlString(this.requireContext(), 2131951682));
        // Every view's visibility is set explicitly.
        this.binding.bodyText.setVisibility(View.VISIBLE);
        this.binding.bodyText.setText(AppUtil.getHtmlString(this.requireContext(), 2131951700));
        this.binding.titleText.setVisibility(View.GONE);
        this.binding.captionText.setVisibility(View.VISIBLE);
        this.binding.captionText.setText(AppUtil.getHtmlString(this.requireContext(), 2131953266));
        this.binding.primaryButton.setVisibility(View.VISIBLE);
        this.binding.primaryButton.setText(AppUtil.getHtmlString(this.requireContext(), 2131951891));
        // Both buttons share one listener class, and the integer tells it which of the two actions
        // to run.
        this.binding.primaryButton.setOnClickListener(new CopyOrOpenAdbClickListener(this, 0));
        this.binding.subtitleText.setVisibility(View.GONE);
        this.binding.valueText.setVisibility(View.VISIBLE);
        this.binding.secondaryButton.setVisibility(View.VISIBLE);
        this.binding.valueText.setText(AppUtil.getHtmlString(this.requireContext(), 2131952198));
        this.binding.secondaryButton.setText(AppUtil.getHtmlString(this.requireContext(), 2131952914));
        this.binding.secondaryButton.setOnClickListener(new CopyOrOpenAdbClickListener(this, 1));
        return this.binding.root;
    }
}
