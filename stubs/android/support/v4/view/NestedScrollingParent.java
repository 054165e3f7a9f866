// Stand-in for the support library's NestedScrollingParent, which SmartRefreshLayout (compiled against the support library) implements: the AndroidX interface.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
