/*
 * Fragment whose view is the root of a LayoutBinding, inflated from a fixed layout resource id
 * into the container without attaching.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

public class LayoutFragment2 extends Fragment {

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        int defaultMode = BindingBase.DEFAULT_MODE;
        DataBinderMapperImpl dataBinderMapperImpl = (DataBinderMapperImpl) ViewDataBinding.getMapper();

        // Passing false leaves attaching to the fragment machinery, which adds the returned view
        // to the container itself.
        BindingBase layoutBinding =
                (BindingBase) LayoutBinding.inflate(inflater, 2131558505, container, false, null);
        return layoutBinding.root;
    }
}
