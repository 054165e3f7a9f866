/*
 * Lists the devices of the currently selected room in a two-column grid and hands the tapped
 * device to the listener set through setTouchListener, closing the dialog through closeEx.
 * mainInit loads the list once and shows an empty-state view when the list has no entries. Each
 * row is bound with the device's online state, name, icon and room name. A blurred background is
 * attached at the end of mainInit and released in onDestroy.
 */
package com.ralvanix.smartruixin.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SelectDeviceDialogScreenLayoutBinding
import app.data.DeviceManager
import app.data.RoomRepository
import app.smarthome.sdk.SmartHomeManager
import app.ui.ImageLoader
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.blur.BlurBackgroundHelper

@BindSlidingAnim
class SelectDeviceDialogScreen : DialogScreenKt<SelectDeviceDialogScreenLayoutBinding>() {
    private lateinit var dpAdapter: DpAdapter
    private var touchListener: TouchListener? = null
    /**
     * Replaced in mainInit. The adapter receives this list when it is built, but the bind lambda
     * reads the field, so reassigning the field later would make the two disagree.
     */
    private var devices: List<DeviceBean> = ArrayList()

    override fun mainInit() {
        devices = DeviceManager.getSelectedRoomDevices()

        // The empty-state view is only made visible here and is never hidden again, because the
        // list is loaded once per mainInit.
        if (devices.size == 0) {
            here.nullLin.visibility = View.VISIBLE //暂无设备显示
        }

        //数据加载器
        dpAdapter = DpAdapter.newLine(
            context, //上下文
            devices, //数据源
            R.layout.smartruixin_select_device_item_layout, //列表项布局
            0, 0)
            .setOnBind { holder, i ->
                if (devices.size == 0)
                    return@setOnBind
                val g: DeviceBean = devices[i]
                val rela: RelativeLayout = holder.getView(R.id.smartruixin_select_device_item_layout_relaRoot) as RelativeLayout
                val imageViewIcon: ImageView = holder.getView(R.id.smartruixin_select_device_item_layout_image) as ImageView
                val tv_online: TextView = holder.getView(R.id.smartruixin_device_item_layout_tv_online) as TextView
                val tv_title: TextView = holder.getView(R.id.smartruixin_device_item_layout_tv_title) as TextView
                val address: TextView = holder.getView(R.id.smartruixin_device_item_layout_tv_address) as TextView
                // state, type, gatewayBean and devId are unwrapped with !!, so a device missing
                // any of them makes binding throw. A state of 0 shows offline and any other value
                // shows online.
                if (g.state!!.toInt() == 0) {
                    tv_online.text = "设备离线"
                } else {
                    tv_online.text = "设备在线"
                }
                tv_title.text = g.name
                //如果是子设备的话就获取所属网关名称
                val type = g.type!!.toInt()
                // Types 1001 to 1999 show their gateway's name and icon instead of their own. For
                // example, a type of 1005 shows the gateway name, while 1000 or 2000 keeps the
                // device's own name and icon.
                if (type in 1001..1999) {
                    val gate: GatewayBean = g.gatewayBean!!
                    tv_title.text = gate.name
                    //设置图标
                    ImageLoader.loadUrlImage(
                        activityContext,
                        SmartHomeManager.instance.iconUrl(g.gatewayBean!!.iconUrl),
                        imageViewIcon)
                } else {
                    //设置图标
                    ImageLoader.loadUrlImage(
                        activityContext,
                        SmartHomeManager.instance.iconUrl(g.iconUrl),
                        imageViewIcon)
                }
                //查询是否存在设备ID关联的roomBean

                val roomBean = RoomRepository.findRoomByDeviceId(g.devId!!)
                // A device with no room found for its devId shows the fallback label.
                if (roomBean != null) {
                    address.text = roomBean.name
                } else {
                    address.text = "未知"
                }
                // Captures the bound device g, so the listener receives the device of the tapped
                // row; if no listener is set, the tap only closes the dialog.
                rela.setOnClickListener {
                    closeEx {
                        touchListener?.onSelect(g)
                    }
                }
            }

        //设置加载适配器
        here.recyclerView.layoutManager = GridLayoutManager(context, 2)
        here.recyclerView.adapter = dpAdapter

        here.contentRoot.setOnClickListener {
            closeEx()
        }

        // Both the root and the panel close the dialog without a selection.
        here.panel.setOnClickListener {
            closeEx()
        }

        //设置模糊背景框
        BlurBackgroundHelper.getInstance().attach(activityContext, here.roundBg, here.blurBg)
    }

    /**
     * Releases the blur helper that mainInit attached, after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }

    fun setTouchListener(touchListener: TouchListener): SelectDeviceDialogScreen {
        this.touchListener = touchListener
        return this
    }

    fun interface TouchListener {
        fun onSelect(device: DeviceBean)
    }
}
