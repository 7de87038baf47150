package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_tuto4_record_action_button layout: the description and status texts, the
 * test button (slide 4) or image (slide 6) the user taps, and the list of recorded actions.
 */
public abstract class FragmentTuto4Binding extends ViewDataBinding {
    public final TextView descriptionView;
    public final TextView subtitleView;
    public final View button;
    public final RecyclerView recyclerView;

    public FragmentTuto4Binding(BindingComponent bindingComponent, View view, TextView descriptionView, TextView subtitleView, View button, RecyclerView recyclerView) {
        super(view, 0, bindingComponent);
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
