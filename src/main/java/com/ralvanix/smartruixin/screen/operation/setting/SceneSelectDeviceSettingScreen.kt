/*
 * Shows the devices of one room in a two-column grid, lets the user pick one, and passes that
 * device's id and type to the listener. mainInit wires the close and confirm buttons and builds
 * the adapter whose bind callback draws each cell. It then calls refreshDeviceList, which fills
 * deviceBeans from DeviceManager. Tapping a cell stores its position in selectedIndex and rebinds
 * every cell, so only that cell shows the selected drawable. The confirm button reads the same
 * selectedIndex.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SceneSelectDeviceSettingScreenLayoutBinding
import app.data.DeviceManager
import app.data.RoomRepository
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.smarthome.sdk.SmartHomeManager

@ScreenStyle(blackFont = true)
class SceneSelectDeviceSettingScreen(private val roomId: String, private val deviceIds: List<String>, private val deviceSelectListener: DeviceSelectListener) : BaseScreenKt<SceneSelectDeviceSettingScreenLayoutBinding>() {

    /**
     * The adapter is given this same list object, so refreshDeviceList changes it in place rather
     * than replacing it.
     */
    private val deviceBeans = ArrayList<DeviceBean>()
    private lateinit var dpAdapter: DpAdapter
    /**
     * Holds a position in deviceBeans, not a device id. Starting at 0 means the first device is
     * preselected whenever the list is non-empty.
     */
    private var selectedIndex = 0

    override fun screenOpenAnim(): BaseScreen.ScreenAnim = BaseScreen.ScreenAnim.Horizontal

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        prepareLayout()

        here.imageView2.setOnClickListener {
            closeEx()
        }
        // Puts the single selection into one-element lists to match the listener's list
        // parameters.
        here.imageView1.setOnClickListener {
            // If the room has no devices, indices is empty, so nothing is reported and the screen
            // stays open.
            if (selectedIndex !in deviceBeans.indices) return@setOnClickListener
            val resultDeviceIds = ArrayList<String>()
            val resultDeviceTypes = ArrayList<String>()
            resultDeviceIds.add(deviceBeans[selectedIndex].devId!!)
            resultDeviceTypes.add(deviceBeans[selectedIndex].type!!)
            deviceSelectListener.onDeviceSelected(resultDeviceIds, resultDeviceTypes)
            closeEx()
        }

        // Created before refreshDeviceList runs, because that method calls notifyDataSetChanged on
        // it.
        dpAdapter = DpAdapter.newLine(context, deviceBeans, R.layout.select_panel_item, 0, 0)
            .setOnBind { holder, position ->
                if (deviceBeans.size == 0) {
                    return@setOnBind
                }

                val deviceBean = deviceBeans[position]
                val re = holder.getView(R.id._relativeLayout) as RelativeLayout
                val r2 = holder.getView(R.id._imageView2) as ImageView
                val rvUnit = holder.getView(R.id._deviceIcon) as ImageView
                val rvStatus = holder.getView(R.id._deviceOnlineStatus) as TextView
                val rvName = holder.getView(R.id._deviceName) as TextView
                val rvRoom = holder.getView(R.id._deviceChildName) as TextView

                // state is parsed as an integer: 0 picks one status label and any other value
                // picks the other.
                if (deviceBean.state!!.toInt() == 0) {
                    rvStatus.text = "设备离线"
                } else {
                    rvStatus.text = "设备在线"
                }

                rvName.text = deviceBean.name


                // For types 1001 to 1999, the cell shows the gateway's name and icon, replacing
                // the name set above. For example, type "1500" takes this branch and "2001" does
                // not.
                if (deviceBean.type!!.toInt() in 1001..1999) {
                    rvName.text = deviceBean.gatewayBean!!.name
                    ImageLoader.loadUrlImage(_dpInitCore, SmartHomeManager.instance.iconUrl(deviceBean.gatewayBean!!.iconUrl), rvUnit)
                } else {
                    deviceBean.iconUrl.let {
                        ImageLoader.loadUrlImage(_dpInitCore, SmartHomeManager.instance.iconUrl(deviceBean.iconUrl), rvUnit)
                    }
                }

                // Since a tap rebinds every cell, this check alone moves the marker from the old
                // cell to the new one.
                if (selectedIndex == position) {
                    r2.setImageResource(R.drawable.select_img)
                } else {
                    r2.setImageResource(R.drawable.select_of_center)
                }

                // Looks up the room by device id and falls back to a fixed label when no room is
                // found.
                val location = RoomRepository.findRoomByDeviceId(deviceBean.devId!!)
                location?.let {
                    rvRoom.text = location.name
                } ?: run {
                    rvRoom.text = "未知"
                }

                // position is captured when the cell is bound. notifyDataSetChanged rebinds all
                // cells so the previous marker is cleared.
                re.setOnClickListener {
                    selectedIndex = position
                    dpAdapter.notifyDataSetChanged()
                }
            }
        // Two columns, so device n appears in row n / 2.
        here.dpRecyclerView.layoutManager = GridLayoutManager(_dpInitCore, 2)
        here.dpRecyclerView.adapter = dpAdapter

        refreshDeviceList()
    }

    /**
     * Rebuilds the list from DeviceManager.getSelectedRoomDevices() filtered by roomId. It uses
     * dpAdapter, so it may run only after mainInit has created it. selectedIndex is kept, so after
     * the list changes it may point at a different device.
     */
    fun refreshDeviceList() {
        prepareLayout()

        // Clearing first keeps repeated refreshes from adding the same devices again.
        deviceBeans.clear()
        DeviceManager.getSelectedRoomDevices().forEach {
            if (it.roomId == roomId) {
                deviceBeans.add(it)
            }
        }

        // The empty-state view is shown only when no device has a matching roomId.
        if (deviceBeans.size > 0) {
            here.nullLin.visibility = View.GONE
        } else {
            here.nullLin.visibility = View.VISIBLE
        }

        dpAdapter.notifyDataSetChanged()
    }


    /**
     * The screen always calls this with one-element lists whose entries match by position.
     */
    interface DeviceSelectListener {
        /*
         * 返回选中的设备id及类型
         */
        fun onDeviceSelected(deviceIds: List<String>, deviceTypes: List<String>)
    }

    fun prepareLayout() {

    }
}
