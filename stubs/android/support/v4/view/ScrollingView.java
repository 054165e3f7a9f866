// Stand-in for the support library's ScrollingView, named by SmartRefreshLayout: the AndroidX interface.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
