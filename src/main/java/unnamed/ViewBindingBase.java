package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_tuto4_record_action_button layout: those of FragmentTuto4Binding, the
 * second description as its subtitle, and the test button's feedback text.
 */
public abstract class ViewBindingBase extends FragmentTuto4Binding {
    public final TextView feedbackView;

    public ViewBindingBase(BindingComponent bindingComponent, View root, TextView descriptionView, TextView description2View, Button testButton, TextView feedbackView, RecyclerView recyclerView) {
        super(bindingComponent, root, descriptionView, description2View, testButton, recyclerView);
        this.feedbackView = feedbackView;
    }
}
