/*
 * Shows a fixed list of devices in a two-column grid, with each cell showing online state, name,
 * icon and room. Data flows from the constructor list into the adapter's bind callback, which is
 * wired once in mainInit. Tapping a cell stores the device id in shared app state and then routes
 * to a screen chosen by the device's numeric type.
 */
package com.ralvanix.smartruixin.screen.main.group

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.GroupControllerDeviceScreenLayoutBinding
import app.data.RoomRepository
import app.screen.dispatch.ScreenRouter
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader

@ScreenStyle(blackFont = true)
class GroupControllerDeviceScreen(private var devIdList: List<DeviceBean>) :
    BaseScreenKt<GroupControllerDeviceScreenLayoutBinding>() {

    /**
     * Built in mainInit; being lateinit, reading it before mainInit runs throws.
     */
    lateinit var dpAdapter: DpAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.run {
            initData()
            backImageView.setOnClickListener { closeEx() }
            dpAdapter = DpAdapter.newLine(context, devIdList,
                R.layout.item_group_controller_device_layout, 0, 0).apply {
                // Reads devIdList directly by position, and returns without binding when the list
                // is empty.
                setOnBind { holder, position ->
                    if (devIdList.size == 0) {
                        return@setOnBind
                    }
                    val bean: DeviceBean = devIdList[position]
                    val layout: RelativeLayout =
                        holder.getView(R.id.itemContainerLayout) as RelativeLayout
                    val image: ImageView =
                        holder.getView(R.id.devicePortraitImageView) as ImageView
                    val stateTex: TextView =
                        holder.getView(R.id.deviceStatusTextView) as TextView
                    val nameTex: TextView =
                        holder.getView(R.id.deviceNameTextView) as TextView
                    val roomTex: TextView =
                        holder.getView(R.id.groupOwnerRoomTextView) as TextView

                    // The state string is parsed as an int: 0 is shown as offline and any other
                    // value as online. A null state throws, and non-numeric text throws
                    // NumberFormatException.
                    val state = bean.state!!.toInt()
                    if (state == 0) {
                        stateTex.text = "设备离线"
                    } else {
                        stateTex.text = "设备在线"
                    }
                    nameTex.text = bean.name
                    val devType = bean.type!!.toInt()
                    // Types 1001 to 1999 inclusive take their name and icon from gatewayBean,
                    // which must then be non-null. For example, type 1500 shows the gateway's
                    // name, while type 2000 keeps its own name and icon.
                    if (1001 <= devType && 1999 >= devType) {
                        //子设备
                        nameTex.text = bean.gatewayBean!!.name
                        ImageLoader.loadUrlImage(
                            _dpInitCore,
                            SmartHomeManager.instance
                                .iconUrl(bean.gatewayBean!!.iconUrl), image
                        )
                    } else {
                        ImageLoader.loadUrlImage(
                            _dpInitCore,
                            SmartHomeManager.instance
                                .iconUrl(bean.iconUrl), image
                        )
                    }

                    // If no room is found for the device id, a fallback label is shown.
                    val room = RoomRepository.findRoomByDeviceId(bean.devId!!)
                    if (room != null) {
                        roomTex.text = room.name
                    } else {
                        roomTex.text = "未知"
                    }

                    layout.setOnClickListener {
                        // The id is written to shared app state before routing, and the route is
                        // chosen by the same parsed type.
                        SmartApp.numData.deviceSelectId = bean.devId!!
                        ScreenRouter.openScreen(bean.type!!.toInt())
                    }
                }


            }
            // Two cells per row.
            dpRecyclerView.layoutManager = GridLayoutManager(_dpInitCore, 2)
            dpRecyclerView.adapter = dpAdapter

        }
    }

    /**
     * Empty; mainInit still calls it before wiring the list.
     */
    fun initData() {}
    override fun screenOpenAnim(): BaseScreen.ScreenAnim = BaseScreen.ScreenAnim.Horizontal

}
