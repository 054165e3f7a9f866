/*
 * Shows the other online devices in the selected room that share the selected device's type, in a
 * two-column checkbox grid, and sends a merge request for the ones the user picks. mainInit fills
 * deviceBeans once, builds the adapter and wires both header buttons, so it must run before
 * toggleSelect, which touches the lateinit dpAdapter. Taps on grid items add or remove devices in
 * deviceBeanSelects by devId and redraw the grid. The merge button reads that selection, posts a
 * MergeBean, and closes the screen when the reply arrives or a 3000 ms delay fires, whichever runs
 * first.
 */
package com.ralvanix.smartruixin.screen.base

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.MergeBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.DeviceMergeScreenLayoutBinding
import app.data.DeviceManager
import app.data.RoomRepository
import app.alraro.FloatTip
import app.alraro.LoadingHelper
import app.smarthome.sdk.SmartHomeManager
import app.device.remote.DeviceControlImpl
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.TaskCallback

@ScreenStyle(blackFont = true)
class DeviceMergeScreen : BaseScreenKt<DeviceMergeScreenLayoutBinding>() {

    private val deviceBeans: MutableList<DeviceBean> = mutableListOf()
    /**
     * Devices the user has ticked, matched by devId; toggleSelect keeps at most one entry per
     * devId.
     */
    private val deviceBeanSelects: MutableList<DeviceBean> = mutableListOf()
    lateinit var dpAdapter: DpAdapter

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        val binding = here
        initViews()
        // secondImage closes without merging, while firstImage starts the merge.
        binding.secondImage.setOnClickListener { view -> closeEx() }
        binding.firstImage.setOnClickListener(MergeClickListener(this))
        for (deviceBean in DeviceManager.getSelectedRoomDevices()) {
            // A device is kept only if its type equals the selected device's type, its state is
            // the string "1", and its devId differs, so the selected device never lists itself.
            // Example: with a selected device of type "5", another type "5" device with state "0"
            // is skipped. If no device is selected, the !! throws.
            if (deviceBean.type == DeviceManager.getSelectedDevice()!!.type && deviceBean.state == "1" && deviceBean.devId !=
                DeviceManager.getSelectedDevice()!!.devId
            ) {
                deviceBeans.add(deviceBean)
            }
        }
        // An empty candidate list shows the nullLin placeholder instead of a blank grid.
        if (deviceBeans.size == 0) {
            binding.nullLin.visibility = View.VISIBLE
        } else {
            binding.nullLin.visibility = View.GONE
        }

        dpAdapter =
            DpAdapter.newLine(context, deviceBeans, R.layout.device_merge_item, 0, 0)
        dpAdapter.setOnBind { holder, position ->
            if (deviceBeans.size == 0) {
                return@setOnBind
            }
            val device = deviceBeans[position]
            val alertLin = holder.getView(R.id.alert_lin) as RelativeLayout
            val alertCheck = holder.getView(R.id.alert_check) as ImageView
            val deviceImg = holder.getView(R.id.device_img) as ImageView
            val alertText = holder.getView(R.id.alert_text) as TextView
            val deviceName = holder.getView(R.id.device_name) as TextView
            val alertName = holder.getView(R.id.alert_name) as TextView
            // state is parsed as an integer, so a non-numeric state throws here; only 0 picks the
            // first status text.
            if (device.state!!.toInt() == 0) {
                alertText.text = "设备离线"
            } else {
                alertText.text = "设备在线"
            }
            deviceName.text = device.name
            // Types 1001-1999 show the name and icon of the device's gateway
            if (device.type!!.toInt() < 1001 || device.type!!.toInt() > 1999) {
                ImageLoader.loadUrlImage(
                    _dpInitCore,
                    SmartHomeManager.instance.iconUrl(device.iconUrl),
                    deviceImg
                )
            } else {
                // For gateway-backed types the gateway name replaces the device name set just
                // above, e.g. a type 1500 device shows its gateway's name and icon.
                val gatewayBean = device.gatewayBean!!
                deviceName.text = gatewayBean.name
                ImageLoader.loadUrlImage(
                    _dpInitCore,
                    SmartHomeManager.instance.iconUrl(gatewayBean.iconUrl),
                    deviceImg
                )
            }
            // The checkbox is recomputed on every bind, so the full refresh in toggleSelect is
            // what redraws ticks.
            if (isSelected(device)) {
                alertCheck.setImageResource(R.drawable.device_edit_checkbox_check_icon)
            } else {
                alertCheck.setImageResource(R.drawable.device_edit_checkbox_uncheck_icon)
            }
            val room =
                RoomRepository.findRoomByDeviceId(device.devId!!)
            // A device with no room found gets a fixed fallback label.
            if (room != null) {
                alertName.text = room.name
            } else {
                alertName.text = "未知"
            }
            alertLin.setOnClickListener(View.OnClickListener { view ->
                toggleSelect(
                    device
                )
            })
        }
        // Two columns, so candidates fill the grid row by row, two to a row.
        binding.dpRecyclerView.layoutManager = GridLayoutManager(_dpInitCore, 2)
        binding.dpRecyclerView.adapter = dpAdapter
    }

    fun initViews() {}
    /**
     * Linear scan comparing devId, so a different DeviceBean instance with the same devId counts
     * as selected.
     */
    fun isSelected(device: DeviceBean): Boolean {
        for (selected in deviceBeanSelects) {
            if (selected.devId == device.devId) return true
        }
        return false
    }

    /**
     * Removes the first entry with a matching devId, or appends the device if none matched.
     * Example: tapping A then B gives [A, B]; tapping A again gives [B].
     */
    fun toggleSelect(device: DeviceBean) {
        var found = false
        var index = 0
        while (index < deviceBeanSelects.size) {
            val selected = deviceBeanSelects.get(index)
            if (selected.devId == device.devId) {
                deviceBeanSelects.removeAt(index)
                found = true
                break
            }
            index = index + 1
        }
        if (!found) {
            deviceBeanSelects.add(device)
        }
        dpAdapter.notifyDataSetChanged()
    }

    private class MergeClickListener(private val screen: DeviceMergeScreen) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // With nothing ticked only a tip is shown and no request or loading dialog starts.
            if (screen.deviceBeanSelects.size == 0) {
                FloatTip.getInstance().showInfo("未选择合并设备")
                return
            }
            LoadingHelper.show(
                "合并中",
                screen._dpInitCore.window
            ) {
                // The request carries the selected device's homeId and devId, plus the ticked
                // devIds in the order they were picked.
                val mergeBean = MergeBean()
                mergeBean.homeId =
                    DeviceManager.getSelectedDevice()!!.homeId!!
                mergeBean.devId = DeviceManager.getSelectedDevice()!!.devId!!
                for (selectedDevice in screen.deviceBeanSelects) {
                    mergeBean.devList.add(selectedDevice.devId!!)
                }
                SmartHomeManager.instance.deviceApi.mergeDevices(
                    mergeBean,
                    DeviceControlImpl.MergeListener { isSuccess ->
                        // The reply came: the 3 s "no reply" close below is no longer due.
                        TaskCallback.clear()
                        // Both outcomes dismiss the loading dialog and close the screen; only the
                        // tip text differs.
                        if (isSuccess) {
                            // The toast and closing run through LoadingHelper.dismiss, so the
                            // listener is not assumed to be on the UI thread.
                            LoadingHelper.dismiss {
                                FloatTip.getInstance().showSuccess("合并任务提交成功")
                                screen.closeEx()
                            }
                        } else {
                            LoadingHelper.dismiss {
                                FloatTip.getInstance().showInfo("合并任务提交失败，网关不在线")
                                screen.closeEx()
                            }
                        }
                    })

                // After three seconds the merge is reported as failed and the screen closes
                TaskCallback.delay(3000L, {
                    // This delayed close shows its tip and closes the screen the same way the
                    // reply path does.
                    LoadingHelper.dismiss {
                        FloatTip.getInstance().showSuccess("合并任务提交失败，网关不在线")
                        screen.closeEx()
                    }
                })
            }
        }
    }
}
