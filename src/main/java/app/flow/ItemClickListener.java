/*
 * Click listener for one list row. It keeps the adapter and the position captured at bind time,
 * and on a click passes that position to the adapter's clickHandler. MediaAdapter creates a new
 * one on each bind.
 */
package app.flow;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public ItemClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaAdapter mediaAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        Function1<Integer, Unit> handler = mediaAdapter.clickHandler;
        handler.invoke(this.position);
    }
}
