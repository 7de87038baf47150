package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import eu.galsano.ubktouch.R;

/**
 * Binding of item_jsonfiles: a backup file's name and date, and its delete and import buttons.
 */
public final class ItemJsonfilesBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView importButton;
    public final TextView nameView;
    public final TextView dateView;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.json_file_name, 1);
        viewsWithIds.put(R.id.json_file_date, 2);
        viewsWithIds.put(R.id.json_file_delete, 3);
        viewsWithIds.put(R.id.json_file_import, 4);
    }

    public ItemJsonfilesBinding(Object bindingComponent, View view, AppCompatImageView deleteButton, AppCompatImageView importButton, TextView nameView, TextView dateView, LinearLayout rootLayout) {
        super(view, 0, bindingComponent);
        this.deleteButton = deleteButton;
        this.importButton = importButton;
        this.nameView = nameView;
        this.dateView = dateView;
        this.rootLayout = rootLayout;
    }

    /** Binds an inflated item_jsonfiles row. */
    public static ItemJsonfilesBinding bind(View view) {
        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, viewsWithIds);
        ItemJsonfilesBinding binding = new ItemJsonfilesBinding(null, view, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        return binding;
    }
}
