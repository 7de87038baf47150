package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Tutorial slide 6: recording an action on an image. Tapping the image starts a short countdown
 * in the subtitle.
 */
public class TutorialFragment6 extends Fragment {
    public FragmentTuto4Binding binding;
}
