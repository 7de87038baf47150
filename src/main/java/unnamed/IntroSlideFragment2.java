/*
 * AppIntro slide fragment that inflates an IntroSlideBinding, fills its icon and text views from
 * resources, and wires its action button to a ViewClickDispatcher. As a SlidePolicy it returns
 * false from isPolicyRespected in every case and does nothing when the user tries to move on, so
 * AppIntro keeps the user on this slide.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import np.NPFog;

public class IntroSlideFragment2 extends Fragment implements SlidePolicy {
    public IntroSlideBinding binding;

    @Override
    public final boolean isPolicyRespected() {
        isAdded();
        return false;
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
            // Kept in a field so the returned root and its child views stay reachable after
            // onCreateView returns.
            binding = IntroSlideBinding.inflate(inflater, container);

        // The vector icon is created with no theme and then tinted with a color whose id is
        // computed by NPFog.d.
        VectorDrawableIcon wifi = VectorDrawableIcon.create(getResources(), 2131230975, null);
        wifi.setTint(requireContext().getColor(NPFog.d(2131907941)));
        binding.icon.setImageDrawable(wifi);

        // Each text is loaded through AppUtil.getHtmlString with requireContext, which throws
        // IllegalStateException if the fragment is not attached.
        binding.title.setText(AppUtil.getHtmlString(requireContext(), 2131952059));


        // Every optional view gets an explicit visibility: the plain description, detail, note and
        // action button are shown, while each extra variant is gone.
        binding.description.setVisibility(View.VISIBLE);
        binding.description.setText(AppUtil.getHtmlString(requireContext(), 2131952060));
        binding.descriptionExtra.setVisibility(View.GONE);
        binding.detail.setVisibility(View.VISIBLE);
        binding.detail.setText(AppUtil.getHtmlString(requireContext(), 2131952061));
        binding.detailExtra.setVisibility(View.GONE);
        binding.noteExtra.setVisibility(View.GONE);
        binding.note.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.note.setText(AppUtil.getHtmlString(requireContext(), 2131952062));
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(AppUtil.getHtmlString(requireContext(), 2131953259));
        // Clicks are handled by a ViewClickDispatcher that receives selector 8 and this fragment.
        binding.actionButton.setOnClickListener(new ViewClickDispatcher(8, this));


        return binding.root;
    }
}
