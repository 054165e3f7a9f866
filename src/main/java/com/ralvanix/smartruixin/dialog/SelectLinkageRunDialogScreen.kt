/*
 * A bottom dialog that shows the linkages belonging to one room in a two-column grid, lets the
 * user mark one, and reports the chosen id and name on confirm. The caller first passes the room,
 * the preselected id, the full linkage list and a callback to setLinkageInterface, which keeps
 * only that room's entries. The selection lives in linkageId: binding falls back to the first row
 * when it is empty, and a row click replaces it and redraws every row. The confirm button closes
 * the dialog and then calls the callback.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SelectLinkageRunDialogScreenLayoutBinding
import app.ui.blur.BlurBackgroundHelper
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim

@BindSlidingAnim
class SelectLinkageRunDialogScreen : DialogScreenKt<SelectLinkageRunDialogScreenLayoutBinding>() {
    private lateinit var dpAdapter: DpAdapter
    /**
     * The adapter is given this same list instance, so setLinkageInterface clears and refills it
     * in place rather than assigning a new list.
     */
    private var attributeTables: MutableList<LinkageBean> = ArrayList()
    private var roomId = ""
    /**
     * An empty string means no linkage is selected yet; binding then selects the first row.
     */
    private var linkageId = ""
    /**
     * Holds the name of the row last bound as selected; confirm uses it only when no list entry
     * matches linkageId.
     */
    private var linkageName = ""
    private var linkageInterface: LinkageInterface? = null

    @SuppressLint("SetTextI18n")
    override fun mainInit() {
        dpAdapter = DpAdapter.newLine(
            context,
            attributeTables,
            R.layout.home_select_auto_dialog_screen_layout,
            0,
            0
        ).setOnBind { holder, position ->
            if (attributeTables.size == 0)
                // With no rows there is nothing to bind and the index below would be out of range.
                return@setOnBind
            val attribute: LinkageBean = attributeTables[position]
            val relativeLayout_click = holder.vbi(R.id.linearLayoutClick) as RelativeLayout
            val deviceMoreImg = holder.vbi(R.id.deviceMoreImg) as ImageView
            val deviceName: TextView = holder.vbi(R.id.deviceName) as TextView
            // For example, rows A and B with no preselected id make A selected, and only A gets
            // the selected icon.
            if (linkageId == "") {
                linkageId = attributeTables[0].linkageId!!
                linkageName = attributeTables[0].name!!
            }
            // Only the row whose id equals linkageId shows the selected icon, and that row's name
            // is cached for confirm.
            if (attributeTables[position].linkageId == linkageId) {
                deviceMoreImg.setImageResource(R.drawable.home_icon_select_2)
                linkageName = attributeTables[position].name!!
            } else {
                deviceMoreImg.setImageResource(R.drawable.home_icon_unselect)
            }
            deviceName.text = attribute.name
            // The position is captured when the row is bound.
            relativeLayout_click.setOnClickListener {
                linkageId = attributeTables[position].linkageId!!
                // Every row is redrawn so that the previously selected row switches back to the
                // unselected icon.
                dpAdapter.notifyDataSetChanged()
            }
        }

        here.recyclerView.layoutManager = GridLayoutManager(context, 2)
        here.recyclerView.adapter = dpAdapter
        // Tapping the background closes the dialog without calling back.
        here.containerLayout.setOnClickListener { closeEx() }
        here.linearLayout.setOnClickListener {
            closeEx {
                linkageInterface?.onLinkageSelected(
                    linkageId,
                    attributeTables.firstOrNull { it.linkageId == linkageId }?.name ?: linkageName
                )
            }
        }
        //绑定毛玻璃隐藏View
        BlurBackgroundHelper.getInstance()
            .attach(activityContext, here.roundBg, here.blurBg)
    }

    /**
     * Keeps only beans whose roomId equals the given roomId; for example, with beans in rooms r1
     * and r2 and roomId r1, only the r1 beans stay. Returns this so that calls can be chained.
     */
    fun setLinkageInterface(
        roomId: String,
        linkageId: String,
        linkageTables: List<LinkageBean>,
        linkageInterface: LinkageInterface
    ): SelectLinkageRunDialogScreen {
        this.roomId = roomId
        this.attributeTables.clear()
        for (bean: LinkageBean in linkageTables) {
            if (this.roomId == bean.roomId) { //过滤房间id
                this.attributeTables.add(bean)
            }
        }
        this.linkageId = linkageId
        this.linkageInterface = linkageInterface
        return this
    }

    interface LinkageInterface {
        fun onLinkageSelected(linkageId: String, linkageName: String)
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
