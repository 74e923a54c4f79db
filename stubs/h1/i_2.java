// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback.
package h1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface i_2 extends SwipeRefreshLayout.OnChildScrollUpCallback {
}
