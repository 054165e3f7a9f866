/*
 * Dialog that lists the current home's rooms in a two-column grid for a single choice. It can
 * optionally put a whole-home entry first, with roomId "FFF". mainInit first builds roomBeans and
 * works out the starting selectedIndex from nowRoom, then builds the adapter and attaches the blur
 * background. onDestroy releases the blur. Tapping constraintLayout closes without reporting
 * anything, while linearLayout reports the selected RoomBean and then closes.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SceneSelectRoomScreenLayoutBinding
import app.data.HomeRepository
import app.ui.blur.BlurBackgroundHelper
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.annotation.ScreenStyle

@BindSlidingAnim
@ScreenStyle(blackFont = true)
class SceneSelectRoomScreen(private val hasMany: Boolean, private val nowRoom: String, private val roomInterface: RoomSelectListener) : DialogScreenKt<SceneSelectRoomScreenLayoutBinding>() {

    private val roomBeans = ArrayList<RoomBean>()
    private lateinit var dpAdapter: DpAdapter
    /**
     * A position in roomBeans. It stays 0 if nowRoom matches nothing.
     */
    private var selectedIndex = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        prepareLayout()

        here.constraintLayout.setOnClickListener{
            closeEx()
        }
        here.linearLayout.setOnClickListener{
            // getOrNull returns null for an empty list, so no callback is made, but the dialog
            // still closes.
            roomBeans.getOrNull(selectedIndex)?.let { roomInterface.onRoomSelected(it) }
            closeEx()
        }

        // The extra entry at index 0 shifts every real room by one. For example, the home's third
        // room ends up at index 3 instead of 2.
        if(hasMany) {
            val room1 = RoomBean().also {
                it.roomId = "FFF"
                it.name = "全屋"
            }

            roomBeans.add(room1)
            roomBeans.addAll(HomeRepository.getCurrentHome().roomList!!)

            // "FFF" selects the extra entry directly. Any other value is matched by scanning every
            // room, so if ids repeat, the last match wins.
            if(nowRoom == "FFF") {
                selectedIndex = 0
            } else {
                for(i in roomBeans.indices) {
                    if(roomBeans[i].roomId!! == nowRoom) {
                        selectedIndex = i
                    }
                }
            }
        } else {
            roomBeans.addAll(HomeRepository.getCurrentHome().roomList!!)

            // Without the extra entry, indices match roomList one to one. The scan below leaves 0
            // when no roomId equals nowRoom.
            if(nowRoom == "") {
                selectedIndex = 0
            } else {
                for(i in roomBeans.indices) {
                    if(roomBeans[i].roomId!! == nowRoom) {
                        selectedIndex = i
                    }
                }
            }
        }


        // Built only after roomBeans and selectedIndex are ready, so the first bind already shows
        // the right marker.
        dpAdapter = DpAdapter.newLine(context, roomBeans, R.layout.room_select_panel_item, 0, 0)
                .setOnBind { holder, position ->
                    if (roomBeans.size == 0) {
                        return@setOnBind
                    }

                    val roomBean = roomBeans[position]
                    val relativeLayout = holder.getView(R.id._relativeLayout) as RelativeLayout
                    val imageView = holder.getView(R.id._imageView2) as ImageView
                    val tvRoomName = holder.getView(R.id._roomName) as TextView

                    if (selectedIndex == position) {
                        imageView.setImageResource(R.drawable.select_img)
                    } else {
                        imageView.setImageResource(R.drawable.select_of_center)
                    }

                    tvRoomName.text = roomBean.name

                    // Same approach as the device screen: store the tapped position, then rebind
                    // every cell to move the marker.
                    relativeLayout.setOnClickListener {
                        selectedIndex = position
                        dpAdapter.notifyDataSetChanged()
                    }
                }
        // Uses the host activity as the layout manager's context.
        here.dpRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        here.dpRecyclerView.adapter = dpAdapter

        //设置半透明背景
        BlurBackgroundHelper.getInstance().attach(activityContext, here.roundBg, here.blurBg)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the attach call in mainInit so the blur does not outlive the dialog.
        BlurBackgroundHelper.getInstance().release()
    }

    fun prepareLayout() {

    }


    /**
     * bean may be the extra entry with roomId "FFF" rather than an item from roomList.
     */
    interface RoomSelectListener{
        fun onRoomSelected(bean: RoomBean)
    }
}
