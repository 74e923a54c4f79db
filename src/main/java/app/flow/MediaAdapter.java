/*
 * RecyclerView adapter that shows one row for each string in items and reports taps by position.
 * onCreateViewHolder inflates a row and wraps it in a MediaViewHolder tied to this adapter.
 * onBindViewHolder then sets the row's title and attaches an ItemClickListener that sends the
 * position to clickHandler.
 */
package app.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.MediaOptionHandler;

import binding.ItemChooseMediaBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cymebex.allianceinternational.R;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> clickHandler;
    public final String[] items;

    /**
     * The MediaOptionHandler is stored as a Function1 of Integer, and ItemClickListener invokes it
     * in that form.
     */
    public MediaAdapter(String[] items, MediaOptionHandler clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getItemCount() {
        // An empty array shows no rows.
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always returns a MediaViewHolder.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        ItemChooseMediaBinding binding = mediaViewHolder.binding;
        binding.textViewTitle.setText(mediaViewHolder.adapter.items[position]);
        // A new listener is made on each bind, so a recycled row reports the position it was last
        // bound to.
        binding.itemLayout.setOnClickListener(new ItemClickListener(mediaViewHolder.adapter, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.adapter_choose_media, recyclerView, false);
        int titleId = R.id.textViewTitle;
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout linearLayout = (LinearLayout) inflate;
        TextView textView = inflate.findViewById(R.id.textViewTitle);
        if (textView != null) {
            ItemChooseMediaBinding binding = new ItemChooseMediaBinding(linearLayout, linearLayout, textView, 12);
            return new MediaViewHolder(this, binding);
        }
        // Reached only when the title view is absent; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(titleId)));
    }
}
