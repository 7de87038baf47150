/*
 * Wraps a RecyclerView item view, passing it unchanged to the base ViewHolder.
 */
package eu.galsano.preference;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomViewHolder extends RecyclerView.ViewHolder {
    public CustomViewHolder(View itemView) {
        super(itemView);
    }
}
