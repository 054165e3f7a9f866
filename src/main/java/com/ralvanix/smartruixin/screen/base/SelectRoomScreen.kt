/*
 * Shows the current home's rooms in a two-column grid with one room marked, and passes the chosen
 * room to a RoomSelectListener when the confirm icon is tapped. The first marked room is the one
 * whose roomId equals nowRoom. The bind callback draws each marker from selectedIndex, and tapping
 * a row changes that index and redraws every row.
 */
package com.ralvanix.smartruixin.screen.base

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SelectRoomScreenLayoutBinding
import app.data.HomeRepository
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle

@ScreenStyle(blackFont = true)
class SelectRoomScreen(var nowRoom: String, var roomInterface: RoomSelectListener) :
    BaseScreenKt<SelectRoomScreenLayoutBinding>() {


    /**
     * Starts at 0, so if no roomId matches nowRoom, the first room is preselected. If several
     * rooms match, the loop leaves the last match selected.
     */
    private var selectedIndex = 0
    private lateinit var dpAdapter: DpAdapter


    private var roomBeans: MutableList<RoomBean> = mutableListOf()

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        initViews()

        here.imageView2.setOnClickListener {
            closeEx()
        }
        here.imageView1.setOnClickListener {
            // Reports no room when the list is empty.
            roomBeans.getOrNull(selectedIndex)?.let { roomInterface.onRoomSelected(it) }
            closeEx()
        }
        // The rooms are copied in before the adapter is built, so roomBeans and the adapter share
        // this same list. roomList is force-unwrapped.
        roomBeans.addAll(HomeRepository.getCurrentHome().roomList!!)
        for ((i, item) in roomBeans.withIndex()) {
            if (item.roomId == nowRoom) {
                selectedIndex = i
            }
        }

        dpAdapter = DpAdapter.newLine(context, roomBeans, R.layout.room_item, 0, 0)
            .setOnBind { holder, position ->
                if (roomBeans.size == 0) {
                    return@setOnBind
                }
                val roomBean = roomBeans[position]
                val roomRow = holder.getView(R.id.dpRoot) as RelativeLayout
                val selectIcon = holder.getView(R.id.imageView) as ImageView
                val roomName = holder.getView(R.id.textView) as TextView
                if (selectedIndex == position) {
                    selectIcon.setImageResource(R.drawable.shape_select)
                } else {
                    selectIcon.setImageResource(R.drawable.shape_unselect)
                }
                roomName.text = roomBean.name
                roomRow.setOnClickListener {
                    // position is captured when the row is bound. notifyDataSetChanged rebinds
                    // every row so that the marker on the previously selected room is cleared.
                    selectedIndex = position
                    dpAdapter.notifyDataSetChanged()
                }
            }

        // The span count of 2 lays out the rooms two per row.
        here.dpRecyclerView.layoutManager = GridLayoutManager(_dpInitCore, 2)
        here.dpRecyclerView.adapter = dpAdapter
    }

    fun initViews() {
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    //选择房间监听接口
    interface RoomSelectListener {
        /**
         * Called once per confirm tap, and only when roomBeans has an entry at selectedIndex.
         */
        fun onRoomSelected(room: RoomBean)
    }
}
