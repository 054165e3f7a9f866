// Stand-in for the design library's AppBarLayout, which SmartRefreshLayout looks for inside a CoordinatorLayout (this app has none).
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
