// Stand-in for the support library's NestedScrollingChild, named by SmartRefreshLayout: the AndroidX interface.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
