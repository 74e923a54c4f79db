package app.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.MediaOptionHandler;

import binding.ItemChooseMediaBinding;

import d1.e1_2;
import d1.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cymebex.allianceinternational.R;

/**
 * Lists the given strings, one row each. A row click hands its index, not its string, to
 * clickHandler. The array is kept as passed, so later edits show on the next bind.
 */
public final class MediaAdapter extends g0_2 {
    public final Function1<Integer, Unit> clickHandler;
    public final String[] items;

    public MediaAdapter(String[] items, MediaOptionHandler clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public final int a() {
        return this.items.length;
    }

    @Override
    public final void c(e1_2 holder, int position) {
        // The cast holds only because d always returns a MediaViewHolder.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        ItemChooseMediaBinding binding = mediaViewHolder.binding;
        ((TextView) binding.textViewTitle).setText(mediaViewHolder.adapter.items[position]);
        ((LinearLayout) binding.itemLayout).setOnClickListener(new ItemClickListener(mediaViewHolder.adapter, position));
    }

    @Override
    public final e1_2 d(RecyclerView recyclerView) {
        u3.e_2.l(recyclerView, "parent");
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // adds the view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.adapter_choose_media, recyclerView, false);
        int titleId = R.id.textViewTitle;
        LinearLayout linearLayout = (LinearLayout) inflate;
        TextView textView = (TextView) u3.e_2.s(inflate, R.id.textViewTitle);
        // A missing title view fails here with the resource name, not later during binding.
        if (textView != null) {
            ItemChooseMediaBinding binding = new ItemChooseMediaBinding(linearLayout, linearLayout, textView, 12);
            return new MediaViewHolder(this, binding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(titleId)));
    }
}
