// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter: a() is getItemCount,
// c(holder, position) onBindViewHolder, d(recyclerView) onCreateViewHolder.
package d1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 extends RecyclerView.Adapter<e1_2> {
    public abstract int a();

    public abstract void c(e1_2 holder, int position);

    public abstract e1_2 d(RecyclerView recyclerView);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(e1_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d((RecyclerView) parent);
    }
}
