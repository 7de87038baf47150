/*
 * Onboarding slide that lets the user move on only while
 * CompatHelper.isAccessibilityServiceEnabled reports true. updateSlideVisibility shows either the
 * step buttons or a done view and returns that result; both isPolicyRespected and onResume call
 * it. onCreateView inflates the binding and wires the three step buttons to SlideClickListener
 * with indexes 0, 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class PolicySlideFragment extends Fragment implements SlidePolicy {

    /**
     * Set in onCreateView; until then updateSlideVisibility leaves the views alone and returns
     * false.
     */
    public FragmentPolicyBinding binding;

    public final boolean updateSlideVisibility() {
        // When the fragment is not added or has no binding there is nothing to update, so the
        // slide counts as not passable.
        if (!isAdded() || binding == null) return false;
        
        Context context = requireContext();
        boolean accessibilityEnabled = CompatHelper.isAccessibilityServiceEnabled(context);
        
        if (accessibilityEnabled) {
            binding.stepOneButton.setVisibility(View.GONE);
            binding.stepTwoButton.setVisibility(View.GONE);
            binding.stepThreeButton.setVisibility(View.GONE);
            binding.doneView.setVisibility(View.VISIBLE);
            return true;
        } else {
            binding.stepOneButton.setVisibility(View.VISIBLE);
            
            // Saved flags are read only in the not-enabled branch, where they decide whether step
            // three is shown.
            PermissionSnapshot flags = FlagUtil.load(context);
            
            binding.stepTwoButton.setVisibility(View.VISIBLE);
            
            // The third step is only shown when the flag is set
            if (flags.optionalStepEnabled) {
                binding.stepThreeButton.setVisibility(View.VISIBLE);
            } else {
                binding.stepThreeButton.setVisibility(View.GONE);
            }

            binding.doneView.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public final boolean isPolicyRespected() {
        // Each next-page check also refreshes button visibility as a side effect, because it
        // re-reads the service state.
        return updateSlideVisibility();
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
        if (getView() != null) {
            // The snackbar is shown only when the view exists; the resource id selects its
            // message.
            SnackbarHelper.make(getView(), 2131952966).show();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Static reads of the binding classes; the values are not used
        int bindingCount = FragmentPolicyBinding.bindingCount;
        DataBinderMapperImpl mapper = DataBindingHolder.mapper;
        // Inflation must come first, because every later line dereferences binding.
        binding = (FragmentPolicyBinding) BaseBinding.inflate(inflater, 2131558512, container, false, null);

        binding.iconView.setImageResource(2131230977);
        binding.titleView.setText(2131953222);
        binding.descriptionView.setText(2131953221);
        binding.stepOneButton.setOnClickListener(new SlideClickListener(this, 0));

        String title = getString(NPFog.d(2131186710)).toUpperCase();
        SpannableString spannableNav = new SpannableString(
            title + "\n" + getString(NPFog.d(2131187181))
        );
        // The first span covers 0 to title.length(), and the second starts after the newline and
        // shrinks the rest to 75 percent. For example, a 5-character title puts the newline at 5
        // and the smaller text from 6 to the end.
        spannableNav.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableNav.setSpan(new RelativeSizeSpan(0.75f), title.length() + 1, spannableNav.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.stepTwoButton.setText(spannableNav);
        binding.stepTwoButton.setOnClickListener(new SlideClickListener(this, 1));

        binding.stepThreeButton.setOnClickListener(new SlideClickListener(this, 2));

        return binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSlideVisibility();
        
        // After the immediate update, IndexedRunnable(22, this) is also posted on the main thread
        // 500 ms after each resume.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(22, this), 500L);
    }
}
