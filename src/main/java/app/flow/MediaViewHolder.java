/*
 * Row holder for MediaAdapter. It keeps the adapter so that binding can read the items and build
 * click listeners through it.
 */
package app.flow;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemChooseMediaBinding;

/**
 * Holds one row's binding.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final ItemChooseMediaBinding binding;

    public MediaViewHolder(MediaAdapter adapter, ItemChooseMediaBinding itemChooseMediaBinding) {
        // The binding's root becomes the holder's itemView.
        super(itemChooseMediaBinding.root);
        this.adapter = adapter;
        this.binding = itemChooseMediaBinding;
    }
}
