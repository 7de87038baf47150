package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one library card of the about screen.
 */
public final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView, authorView, descriptionView, versionView, licenseView;
    public final View infoDivider, infoContainer;

    public LibraryViewHolder(ItemOpensourceBinding binding) {
        super(binding.getRoot());
        nameView = binding.nameView;
        authorView = binding.authorView;
        descriptionView = binding.descriptionView;
        versionView = binding.versionView;
        licenseView = binding.licenseView;
        infoDivider = binding.infoDivider;
        infoContainer = binding.infoContainer;
    }
}
