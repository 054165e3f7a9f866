// Stand-in for the support library's NestedScrollView, which SmartRefreshLayout flings: the AndroidX NestedScrollView.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
