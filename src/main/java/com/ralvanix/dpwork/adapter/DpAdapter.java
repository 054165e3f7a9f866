package com.ralvanix.dpwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.universal.adapter.UniversalAdapter;
import com.universal.adapter.UniversalViewHolder;

import java.util.List;

/**
 * A list of rows made from layout ids (0 = none). With firstLayout alone, each item is a
 * firstLayout row. With secondLayout too, firstLayout is a header row at position 0 and each item
 * a secondLayout row after it. thirdLayout adds a footer row at the end.
 * setOnBind binds the firstLayout rows (by adapter position), setOnItemBind the item rows (by the
 * item's index in the list), and setItemClickListener gets taps on item rows (by that index).
 */
public class DpAdapter extends RecyclerView.Adapter<UniversalViewHolder> {
    private final LayoutInflater inflater;
    private final List<?> list;
    private final int firstLayout;
    private final int secondLayout;
    private final int thirdLayout;
    private UniversalAdapter.OnBindListener onBind;
    private UniversalAdapter.OnBindListener onItemBind;
    private UniversalAdapter.OnItemClickListener itemClickListener;

    private DpAdapter(Context context, List<?> list, int firstLayout, int secondLayout, int thirdLayout) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    /**
     * The list is kept, not copied: change it, then call notifyDataSetChanged.
     */
    public static DpAdapter newLine(Context context, List<?> list, int firstLayout, int secondLayout, int thirdLayout) {
        return new DpAdapter(context, list, firstLayout, secondLayout, thirdLayout);
    }

    public DpAdapter setOnBind(UniversalAdapter.OnBindListener listener) {
        onBind = listener;
        return this;
    }

    public DpAdapter setOnItemBind(UniversalAdapter.OnBindListener listener) {
        onItemBind = listener;
        return this;
    }

    public DpAdapter setItemClickListener(UniversalAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    private int headerCount() {
        return secondLayout != 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + list.size() + (thirdLayout != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) {
            return firstLayout;
        }
        if (index >= list.size()) {
            return thirdLayout;
        }
        return secondLayout != 0 ? secondLayout : firstLayout;
    }

    @NonNull
    @Override
    public UniversalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        return new UniversalViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UniversalViewHolder holder, int position) {
        int index = position - headerCount();
        boolean item = index >= 0 && index < list.size();
        if (onBind != null && (index < 0 || item && headerCount() == 0)) {
            onBind.onBind(holder, position);
        }
        if (!item) {
            return;
        }
        if (onItemBind != null) {
            onItemBind.onBind(holder, index);
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getBindingAdapterPosition() - headerCount()));
        }
    }
}
