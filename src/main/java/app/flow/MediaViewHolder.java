package app.flow;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemChooseMediaBinding;

/**
 * Holds one row's binding. The binding root must be a LinearLayout or the constructor's cast
 * fails.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final ItemChooseMediaBinding binding;

    public MediaViewHolder(MediaAdapter adapter, ItemChooseMediaBinding itemChooseMediaBinding) {
        super((LinearLayout) itemChooseMediaBinding.root);
        this.adapter = adapter;
        this.binding = itemChooseMediaBinding;
    }
}
