package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the fragment_tuto3_menu_configuration layout: the two description texts, the test
 * button with its feedback text, and the list of the tutorial's items.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final TextView descriptionView;
    public final TextView description2View;
    public final Button testButton;
    public final TextView feedbackView;
    public final RecyclerView recyclerView;

    public ViewBindingBase(BindingComponent bindingComponent, View root, TextView descriptionView, TextView description2View, Button testButton, TextView feedbackView, RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.descriptionView = descriptionView;
        this.description2View = description2View;
        this.testButton = testButton;
        this.feedbackView = feedbackView;
        this.recyclerView = recyclerView;
    }
}
