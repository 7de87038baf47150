/*
 * An onboarding slide that inflates a shared slide layout and fills in its icon, title,
 * description and primary button. It hides the link, checkbox, progress bar, note and secondary
 * button. isPolicyRespected returns false on every call, and the handler for a blocked next-page
 * request is empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class OnboardingSlideFragment extends Fragment implements SlidePolicy {

  public SlideViewBinding binding;

  @Override
  public final boolean isPolicyRespected() {
    isAdded();
    return false;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = SlideViewBinding.inflate(inflater, container);
    // The drawable is created without a theme and then tinted with a color resolved from the
    // current context.
    TintableVectorDrawable icon = TintableVectorDrawable.create(getResources(), 2131230990, null);
    icon.setTint(requireContext().getColor(NPFog.d(2131907941)));
    binding.iconImage.setImageDrawable(icon);
    binding.titleText.setText(AppUtil.getHtmlString(requireContext(), 2131952020));
    // These literals are View visibility constants: 8 is GONE and 0 is VISIBLE.
    binding.linkText.setVisibility(8);
    binding.checkBox.setVisibility(8);
    binding.descriptionText.setVisibility(0);
    binding.descriptionText.setText(AppUtil.getHtmlString(requireContext(), 2131952021));
    binding.primaryButton.setVisibility(0);
    binding.primaryButton.setText(AppUtil.getHtmlString(requireContext(), 2131951698));
    // Clicks on the primary button go to a ViewClickDispatcher created with selector 9 and this
    // fragment.
    binding.primaryButton.setOnClickListener(new ViewClickDispatcher(9, this));
    binding.progressBar.setVisibility(8);
    binding.noteText.setVisibility(8);
    binding.secondaryButton.setVisibility(8);
    return binding.root;
  }

  @Override public final void onUserIllegallyRequestedNextPage() {
  }
}
