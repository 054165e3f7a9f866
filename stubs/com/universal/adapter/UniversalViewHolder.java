// Stand-in for UniversalAdapter's UniversalViewHolder (not served): a row holder that finds its views by id.
package com.universal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UniversalViewHolder extends RecyclerView.ViewHolder {
    public UniversalViewHolder(View itemView) {
        super(itemView);
    }

    public View vbi(int id) {
        return itemView.findViewById(id);
    }

    public View getView(int id) {
        return vbi(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) vbi(id)).setText(text);
    }

    public void setImage(int id, int resId) {
        ((ImageView) vbi(id)).setImageResource(resId);
    }
}
