/*
 * Lists the firmware images available for the current device, lets the user pick one, and pushes
 * it as an over-the-air update. mainInit wires the list adapter, pull-to-refresh and the room
 * toggle, subscribes a stream callback for the device, then loads the list. refreshOtaList refills
 * the shared otaBinBeans list that the adapter reads. pushSelectedOta starts the update for the
 * entry at selectedIndex and shows a loading overlay with a 3-second fallback timer, which the
 * stream callback cancels when the device answers. onDestroy unsubscribes that same callback.
 */
package com.ralvanix.smartruixin.screen.base.ota

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.OtaBinBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.OtaSelectSettingScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.OtaDeviceListenDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.prohua.roundlayout.RoundAngleFrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.data.DeviceManager
import app.ui.blur.BlurBackgroundHelper
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.Logger
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import app.callback.StreamCallback
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder

@ScreenStyle(blackFont = true)
class OtaSelectSettingScreen : BaseOperationScreen<OtaSelectSettingScreenLayoutBinding>() {
    /**
     * The adapter holds this same list instance; refreshOtaList clears and refills it in place, so
     * the adapter's reference stays valid.
     */
    private var otaBinBeans: MutableList<OtaBinBean> = ArrayList()
    private lateinit var dpAdapter: DpAdapter
    /**
     * Position in otaBinBeans of the chosen image. It starts at 0, so the first entry is chosen by
     * default, and a refresh does not reset it.
     */
    private var selectedIndex = 0
    private var deviceListener: StreamCallback? = null
    /**
     * Flipped by taps on contentLayout; decides whether the push uses the device's roomId.
     */
    private var sendToRoom = false

    /**
     * Fetches the images for the device's id and type. Only a 200 replaces the list contents; 404
     * and other codes just log and leave the previous list in place.
     */
    private fun refreshOtaList() {
        SmartHomeManager.instance.otaManager.getOtaBins(device()?.devId!!, device()?.type!!,
            object : ResultObserver<BaseEn<ListBean<OtaBinBean>>>() {
                override fun onResult(
                    response: BaseEn<ListBean<OtaBinBean>>?,
                    error: Throwable?,
                    code: Int
                ) {
                    when (code) {
                        200 -> {
                            otaBinBeans.clear()
                            otaBinBeans.addAll(response?.d?.list!!)
                            dpAdapter.notifyDataSetChanged()
                            Logger.logInfo("刷新ota固件数据成功")
                        }
                        404 -> {
                            Logger.logInfo("网络异常")
                        }
                        else -> {
                            Logger.logInfo("刷新ota固件数据失败")
                        }
                    }
                    // Runs after every branch, so the pull-to-refresh indicator stops after any
                    // response.
                    here.refreshLayout.finishRefresh(0)
                }
            })
    }

    private fun pushSelectedOta() {
        // With an empty list, otaBinBeans[selectedIndex] would have no element, so a tip is shown
        // and nothing is sent.
        if (otaBinBeans.size == 0) {
            FloatTip.getInstance().showInfo("没有可升级的固件")
            return
        }
        // With the room toggle off the push goes out with room id "0"
        val roomId: String
        if (sendToRoom) {
            roomId = device()?.roomId!!
        } else {
            roomId = "0"
        }
        SmartHomeManager.instance.otaManager.startOta(
            device()?.devId!!, device()?.type!!, roomId,
            device()?.homeId!!, otaBinBeans[selectedIndex].id
        )
        // If no stream event arrives within 3000 ms, the overlay is dismissed and a failure tip
        // appears. OtaProgressCallback calls TaskCallback.clear() first, which drops this pending
        // delay.
        LoadingHelper.show("推送中", _dpInitCore.window) {
            TaskCallback.delay(3000) {
                LoadingHelper.dismiss {
                    FloatTip.getInstance().showInfo("推送失败")
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        here.run {
            DeviceManager.getSelectedDevice()
            iconImage.setOnClickListener { closeEx() }
            backButton.setOnClickListener { pushSelectedOta() }
            refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refreshOtaList()
                }
            })

            contentLayout.setOnClickListener {
                // Mirrors the flag in the radio icon: the select icon when on, the unselected icon
                // when off.
                sendToRoom = !sendToRoom
                if (sendToRoom) {
                    emptyImage.setImageResource(R.drawable.ic_ota_radio_select)
                } else {
                    emptyImage.setImageResource(R.drawable.ic_ota_radio_unselected)
                }
            }

            // The instance is kept in deviceListener so that onDestroy unsubscribes exactly what
            // was subscribed here.
            deviceListener = OtaProgressCallback(this@OtaSelectSettingScreen)
            SmartHomeManager.instance.subscribeStreams(device()?.devId!!, deviceListener!!)
            // Built over otaBinBeans with a row layout and an empty-state layout. setOnBind drives
            // the empty state and setOnItemBind fills each image row.
            dpAdapter = DpAdapter.newLine(
                context, otaBinBeans,
                R.layout.ota_select_item_layout, R.layout.ota_empty_select_layout, 0
            )
            dpAdapter.setOnBind(object : UniversalAdapter.OnBindListener {
                override fun onBind(p1: UniversalViewHolder, p2: Int) {
                    val emptyLayout = p1.getView(R.id.r_id_empty_layout) as RoundAngleFrameLayout
                    val emptyImage = p1.getView(R.id.r_id_empty_image_layout) as RoundAngleFrameLayout
                    // The empty layout is visible only while the list has no entries.
                    if (otaBinBeans.size == 0) {
                        emptyImage.visibility = View.GONE
                        emptyLayout.visibility = View.VISIBLE
                    } else {
                        emptyImage.visibility = View.GONE
                        emptyLayout.visibility = View.GONE
                    }
                }
            })
            dpAdapter.setOnItemBind(object : UniversalAdapter.OnBindListener {
                override fun onBind(p1: UniversalViewHolder, g: Int) {
                    val emptyImage = p1.getView(R.id.r_id_empty_image) as ImageView
                    val deviceBean = otaBinBeans[g]
                    val versionInfo =
                        "版本号: ${deviceBean.numValue} (${deviceBean.num}) ${deviceBean.type}"
                    p1.setText(R.id.r_id_empty_text, deviceBean.name)
                    p1.setText(R.id.r_id_version_text, versionInfo)
                    p1.setText(R.id.r_id_content_text, deviceBean.helpValue)
                    // The radio icon follows selectedIndex. Tapping a row stores its position and
                    // rebinds every row, so with row 0 selected, tapping row 2 moves the checked
                    // icon from row 0 to row 2.
                    if (selectedIndex == g) {
                        emptyImage.setImageResource(R.drawable.ic_ota_radio_select)
                    } else {
                        emptyImage.setImageResource(R.drawable.ic_ota_radio_unselected)
                    }

                    p1.getView(R.id.r_id_content_layout).setOnClickListener {
                        selectedIndex = g
                        dpAdapter.notifyDataSetChanged()
                    }
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(_dpInitCore)
            recyclerView.adapter = dpAdapter
            // The first load happens after the adapter is attached, so its result goes straight
            // into the visible list.
            refreshOtaList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
        // Unsubscribes only when a device is still available.
        if (device() != null) {
            SmartHomeManager.instance.unsubscribeStreams(device()?.devId!!, deviceListener!!)
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Receives stream events for the device. Both start and onMessage cancel the fallback timer
     * and close the loading overlay before reacting.
     */
    private class OtaProgressCallback(private val screen: OtaSelectSettingScreen) : StreamCallback {
        override fun start() {
            TaskCallback.clear()
            LoadingHelper.dismiss {
                // Once the overlay is gone, opens the listen dialog on the owning screen's
                // fragmentManager.
                val screen = DialogScreen.prepare(OtaDeviceListenDialogScreen::class.java)
                screen.open(this.screen.fragmentManager)
            }
        }

        override fun onMessage(msg: String) {
            TaskCallback.clear()
            LoadingHelper.dismiss {
                // Shows the device's message text as a tip in place of the timeout failure.
                FloatTip.getInstance().showInfo(msg)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Int) {

        }

        override fun onComplete() {
        }
    }
}
