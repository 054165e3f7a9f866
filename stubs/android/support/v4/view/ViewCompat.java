// Stand-in for the support library's ViewCompat, whose statics SmartRefreshLayout calls: the AndroidX ViewCompat.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
