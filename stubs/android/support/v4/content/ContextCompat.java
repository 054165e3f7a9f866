// Stand-in for the support library's ContextCompat, whose statics SmartRefreshLayout calls: the AndroidX ContextCompat.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
