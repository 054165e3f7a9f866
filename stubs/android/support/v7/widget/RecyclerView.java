// Stand-in for the support library's RecyclerView, which SmartRefreshLayout flings: the AndroidX RecyclerView.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
