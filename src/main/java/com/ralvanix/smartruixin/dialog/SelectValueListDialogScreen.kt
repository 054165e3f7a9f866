/*
 * A bottom dialog that lists plain strings in a vertical list and reports the tapped row's index.
 * setList stores the caller's list reference as it is, and mainInit hands whichever list is set at
 * that moment to the adapter. A row tap calls the listener first and then closes the dialog, while
 * a background tap closes it silently.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SelectValueListDialogScreenLayoutBinding
import app.ui.blur.BlurBackgroundHelper
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class SelectValueListDialogScreen : DialogScreenKt<SelectValueListDialogScreenLayoutBinding>() {
    private var attributeTables: List<String> = ArrayList()
    private lateinit var dpAdapter: DpAdapter
    private var touchListener: ValueSelectListener? = null
    /**
     * Stores the reference without copying it, and returns this for chaining.
     */
    fun setList(attributeTables: List<String>): SelectValueListDialogScreen {
        this.attributeTables = attributeTables
        return this
    }

    fun setTouchListener(touchListener: ValueSelectListener): SelectValueListDialogScreen {
        this.touchListener = touchListener
        return this
    }

    @SuppressLint("SetTextI18n")
    override fun mainInit() {
        dpAdapter = DpAdapter.newLine(
            context, attributeTables, R.layout.home_select_value_holder_adapter_item_layout, 0, 0
        ).setOnBind { holder, position ->
            if (attributeTables.size == 0)
                // With an empty list there is no row to bind.
                return@setOnBind
            val attribute = attributeTables[position]
            val linearLayoutClick: RelativeLayout = holder.vbi(R.id.linearLayoutClick) as RelativeLayout
            val nameTv = holder.vbi(R.id.name) as TextView
            nameTv.text = attribute
            linearLayoutClick.setOnClickListener {
                // The index is the row position, so tapping the third string reports 2. Here the
                // listener runs before closeEx is called, not inside its block.
                touchListener?.onValueSelected(position)
                closeEx()
            }
        }
        here.recyclerView.setLayoutManager(LinearLayoutManager(context))
        here.recyclerView.setAdapter(dpAdapter)
        // Tapping the background closes the dialog without reporting a choice.
        here.containerLayout.setOnClickListener { closeEx() }
        //绑定毛玻璃隐藏View
        BlurBackgroundHelper.getInstance()
            .attach(activityContext, here.roundBg, here.blurBg)
    }

    interface ValueSelectListener {
        fun onValueSelected(index: Int)
    }

    /**
     * Releases the blur helper that mainInit attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放背景缓存
        BlurBackgroundHelper.getInstance().release()
    }
}
