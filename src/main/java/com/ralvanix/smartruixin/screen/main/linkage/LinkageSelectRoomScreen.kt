/*
 * Dialog that lists a whole-house entry plus the current home's rooms in a two-column grid, marks
 * one as selected, and reports the chosen room through RoomSelectListener. mainInit builds
 * roomBeans, picks the starting selection from nowRoom, then binds the adapter. selectedIndex is
 * shared between the item click handlers, the bind callback and the toolbar confirm. A blur
 * background is attached on init and released in onDestroy.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import app.data.HomeRepository
import com.ralvanix.smartruixin.databinding.LinkageSelectRoomScreenLayoutBinding
import app.ui.blur.BlurBackgroundHelper

@BindSlidingAnim
@ScreenStyle(blackFont = true)
class LinkageSelectRoomScreen(
    @JvmField var nowRoom: String,
    @JvmField var roomInterface: RoomSelectListener,
) : DialogScreenKt<LinkageSelectRoomScreenLayoutBinding>() {
    @JvmField
    var roomBeans: MutableList<RoomBean> = mutableListOf()
    
    lateinit var dpAdapter: DpAdapter
    /**
     * Index into roomBeans, not a room id; 0 is the whole-house entry, which is also the fallback
     * when nowRoom matches no room.
     */
    var selectedIndex: Int = 0
    
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        val binding = here
        setupHooks()
        binding.contentLayout.setOnClickListener { closeEx() }
        binding.toolbar.setOnClickListener {
            // Tapping the toolbar confirms the current selection, while tapping contentLayout
            // closes without notifying the listener.
            roomInterface.onRoomSelected(roomBeans[selectedIndex])
            closeEx()
        }
        // "FFF" is the room id of the whole-house entry
        val roomBean = RoomBean()
        roomBean.roomId = "FFF"
        roomBean.name = "全屋"
        roomBeans.add(roomBean)
        roomBeans.addAll(HomeRepository.getCurrentHome().roomList!!)
        if (nowRoom == "FFF") {
            selectedIndex = 0
        } else {
            // The loop does not break, so with duplicate ids the last match wins; for example
            // nowRoom r2 over rooms [r1, r2] gives the list [FFF, r1, r2] and index 2.
            for (i in roomBeans.indices) {
                if (roomBeans[i].roomId!! == nowRoom) {
                    selectedIndex = i
                }
            }
        }
        dpAdapter = DpAdapter.newLine(
            getContext(),
            roomBeans,
            R.layout.linkage_select_room_item_layout,
            0,
            0
        )
        dpAdapter.setOnBind { itemHolder, position ->
            if (roomBeans.size == 0) return@setOnBind
            val item = roomBeans[position]
            val relativeLayout = itemHolder.getView(R.id.room_click) as RelativeLayout
            val icons = itemHolder.getView(R.id.room_icon_iv_1) as ImageView
            val name = itemHolder.getView(R.id.room_label_tv_1) as TextView
            if (selectedIndex == position) {
                icons.setImageResource(R.mipmap.room_select)
            } else {
                icons.setImageResource(R.mipmap.room_unselect)
            }
            // Row 0 always shows the whole-house label, whatever its name field holds.
            if (position == 0) {
                name.text = "全屋"
            } else {
                name.text = item.name
            }
            relativeLayout.setOnClickListener {
                selectedIndex = position
                // The whole list is redrawn so the previously selected row switches back to the
                // unselected icon.
                dpAdapter.notifyDataSetChanged()
            }
        }
        binding.dpRecyclerView.layoutManager = GridLayoutManager(getActivity(), 2)
        binding.dpRecyclerView.adapter = dpAdapter
        BlurBackgroundHelper.getInstance().attach(activityContext, binding.roundBg, binding.blurBg)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }
    
    fun setupHooks() {}

    interface RoomSelectListener {
        fun onRoomSelected(roomBean: RoomBean)
    }
}
