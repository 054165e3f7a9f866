/*
 * Shows the devices of one type in one room as a two-column grid of checkable cards and hands the
 * ticked device ids back through ReturnSelectDevicesListener. mainInit wires both buttons, builds
 * the adapter over deviceBeans, and then calls refreshDeviceList, which filters the devices and
 * preselects those named in devIdList. Tapping a card calls toggleSelect, which edits
 * deviceBeanSelects and redraws the grid; each bind reads the tick state back through isSelected.
 * The back button reports the selection and closes the screen, while the settings button only
 * closes it.
 */
package com.ralvanix.smartruixin.screen.main.group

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
import com.ralvanix.smartruixin.databinding.GroupDeviceScreenLayoutBinding
import app.data.DeviceManager
import app.data.RoomRepository
import com.ralvanix.dpwork.adapter.DpAdapter
import app.ui.ImageLoader
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.smarthome.sdk.SmartHomeManager
import com.universal.adapter.UniversalViewHolder
import com.universal.adapter.UniversalAdapter

@ScreenStyle(blackFont = true)
class GroupDeviceScreen(
    private val devType: String, private val roomId: String,
    private val devIdList: List<String>,
    private var returnSelectDevicesListener: ReturnSelectDevicesListener
) : BaseScreenKt<GroupDeviceScreenLayoutBinding>() {


    /**
     * Rows rendered by the adapter, read by position in onBind; refreshDeviceList clears and
     * refills this same list instead of assigning a new one.
     */
    private var deviceBeans: MutableList<DeviceBean> = ArrayList()
    /**
     * Current selection, always matched by devId rather than by object identity.
     */
    private var deviceBeanSelects: MutableList<DeviceBean> = ArrayList()

    private var selectedDevicesCache: MutableList<DeviceBean> = ArrayList()

    private lateinit var dpAdapter: DpAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        val b = this.here
        initViews()
        b.settingsButton.setOnClickListener { closeEx() }
        // Ids are reported in selection order: preselected ids first, in devIdList order, then
        // taps in the order they happened. A null devId throws here.
        b.backButton.setOnClickListener {
            val deviceIds = mutableListOf<String>()
            for(deviceBean in deviceBeanSelects){
                deviceIds.add(deviceBean.devId!!)
            }
            returnSelectDevicesListener.onDevicesSelected(deviceIds)
            closeEx()
        }
        val adapter = DpAdapter.newLine(
            context, deviceBeans,
            R.layout.group_device_item, 0, 0
        )
        adapter.setOnItemBind(object : UniversalAdapter.OnBindListener {
            override fun onBind(vh: UniversalViewHolder, pos: Int) {
                // Guards against a bind arriving while the list is empty.
                if (deviceBeans.size == 0) return
                val deviceBean = deviceBeans[pos]
                val root = vh.getView(R.id.roomId) as RelativeLayout
                val imgCheck = vh.getView(R.id.selectButton) as ImageView
                val imgDevice = vh.getView(R.id.deviceImg) as ImageView
                val tvDeviceState = vh.getView(R.id.deviceState) as TextView
                val tvDeviceName = vh.getView(R.id.deviceName) as TextView
                val tvRoomName = vh.getView(R.id.roomName) as TextView
                //设备状态
                if (deviceBean.state!!.toInt() == 0) {
                    tvDeviceState.text = "设备离线"
                } else {
                    tvDeviceState.text = "设备在线"
                }
                tvDeviceName.text = deviceBean.name
                val pid = deviceBean.type!!.toInt()
                // Types 1001 through 1999 inclusive, for example 1500, take their name and icon
                // from gatewayBean, which must be non-null; 1000 or 2000 use the device's own
                // icon.
                if (1001 <= pid && 1999 >= pid) {
                    val gatewayBean = deviceBean.gatewayBean!!
                    tvDeviceName.text = gatewayBean.name
                    ImageLoader.loadUrlImage(
                        _dpInitCore, SmartHomeManager.instance
                            .iconUrl(deviceBean.gatewayBean!!.iconUrl), imgDevice
                    )
                } else {
                    ImageLoader.loadUrlImage(
                        _dpInitCore, SmartHomeManager.instance
                            .iconUrl(deviceBean.iconUrl), imgDevice
                    )
                }
                // The tick icon is recomputed on every bind, so a full notifyDataSetChanged after
                // a toggle is enough to redraw it.
                if (isSelected(deviceBean)) {
                    imgCheck.setImageResource(R.drawable.icon_group_select)
                } else {
                    imgCheck.setImageResource(R.drawable.icon_group_unselect)
                }
                // 获取对应的房间
                val devId: String = deviceBean.devId!!
                val room = RoomRepository.findRoomByDeviceId(devId)
                room?.let {
                    tvRoomName.text = room.name
                } ?: run {
                    tvRoomName.text = "未知"
                }
                // Each bind sets a new listener that captures this row's bean.
                root.setOnClickListener { toggleSelect(deviceBean) }
            }
        })
        // Must be assigned before refreshDeviceList runs, because that method calls
        // notifyDataSetChanged on this lateinit property.
        dpAdapter = adapter
        val rView = b.dpRecyclerView
        rView.layoutManager = GridLayoutManager(_dpInitCore, 2)
        rView.adapter = dpAdapter
        refreshDeviceList()
    }

    fun initViews() {
    }

    // 按类型和房间筛选设备，并恢复已选设备
    fun refreshDeviceList() {
        initViews()
        deviceBeans.clear()
        for (device in DeviceManager.getSelectedRoomDevices()) {
            // A device must match devType and roomId exactly, and devices whose isGroupValue is
            // "2" are left out.
            if (device.type == devType && device.roomId == roomId && device.isGroupValue != "2") {
                deviceBeans.add(device)
            }
        }
        deviceBeanSelects.clear()
        // Preselects the first matching bean for each id; ids outside the filtered list are
        // dropped, so devIdList [a, x] with x in another room selects only a.
        for (deviceId in devIdList) {
            for (deviceBean in deviceBeans) {
                if (deviceBean.devId == deviceId) {
                    deviceBeanSelects.add(deviceBean)
                    break
                }
            }
        }
        // 备份已选设备
        selectedDevicesCache.addAll(deviceBeanSelects)
        // The empty placeholder is shown only when no device passes the filter.
        if (deviceBeans.size > 0) {
            here.nullLin.visibility = View.GONE
        } else {
            here.nullLin.visibility = View.VISIBLE
        }
        dpAdapter.notifyDataSetChanged()
    }

    // 切换设备选择状态
    fun toggleSelect(deviceBean: DeviceBean) {
        // Removes only the first entry with the same devId.
        val matchIdx = deviceBeanSelects.indexOfFirst { it.devId == deviceBean.devId }
        if (matchIdx == -1) {
            deviceBeanSelects.add(deviceBean)
        } else {
            deviceBeanSelects.removeAt(matchIdx)
        }
        dpAdapter.notifyDataSetChanged()
    }


    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Linear scan of the selection, run once for each bound row.
     */
    fun isSelected(deviceBean: DeviceBean): Boolean {
        return deviceBeanSelects.indexOfFirst { it.devId == deviceBean.devId } != -1
    }

    /**
     * Receives the chosen device ids when the back button is pressed.
     */
    interface ReturnSelectDevicesListener {
        //当设备选择完成时 设备选择界面会把回传设备ID列表
        fun onDevicesSelected(devIdList: List<String>)
    }
}
