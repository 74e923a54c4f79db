// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener.
package h1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
}
