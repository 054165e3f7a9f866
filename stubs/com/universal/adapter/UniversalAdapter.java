// Stand-in for UniversalAdapter (com.universal.adapter, not served): the bind and item-click callbacks that screens implement.
package com.universal.adapter;

import android.view.View;

public interface UniversalAdapter {
    interface OnBindListener {
        void onBind(UniversalViewHolder holder, int position);
    }

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
