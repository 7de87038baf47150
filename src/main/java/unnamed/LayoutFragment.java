/*
 * A fragment whose view is the root of a data-bound layout, inflated from one layout resource.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

public class LayoutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = ConstraintLayoutBinding.NO_FLAGS;
        DataBinderMapperImpl dataBinderMapperImpl = (DataBinderMapperImpl) ViewDataBinding.getMapper();
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return ((ConstraintLayoutBinding) ViewDataBinding.inflate(layoutInflater, 2131558511, viewGroup, false, null)).root;
    }
}
