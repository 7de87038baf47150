package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the backup list: name, date, and the delete (first) and import (second) buttons.
 */
public final class JsonFileViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView dateView;
    public final View firstButton;
    public final View secondButton;

    public JsonFileViewHolder(ItemJsonfilesBinding binding) {
        super(binding.getRoot());
        this.nameView = binding.nameView;
        this.dateView = binding.dateView;
        this.firstButton = binding.deleteButton;
        this.secondButton = binding.importButton;
    }
}
