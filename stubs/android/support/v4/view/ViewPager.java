// Stand-in for the support library's ViewPager, which SmartRefreshLayout tests its content against: the AndroidX ViewPager.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
