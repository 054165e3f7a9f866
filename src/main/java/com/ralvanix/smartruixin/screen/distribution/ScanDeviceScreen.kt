/*
 * Shows a scanning screen: a spinning image, then a pair-token request, then, on status 200, a
 * scan subscription for the current home and a sub-device search. Scan results are merged by devId
 * into deviceScanBeanDevices and shown in a two-column grid. Devices reported as bound are kept in
 * a second list that drives the "added" badge. The call order is mainInit, startRotateAnimation,
 * requestToken, then startSubDevicePairing. onDestroy sets the destroyed flag, clears both lists,
 * stops the spinner and unsubscribes the callback.
 */
package com.ralvanix.smartruixin.screen.distribution

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScanDeviceScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ChongZhiDialogScreen
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.ImageLoader
import app.ui.Logger
import app.ui.touch.TouchAlphaListener
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceScanCallback
import app.network.ResultObserver
import app.data.HomeRepository
import com.github.florent37.viewanimator.ViewAnimator
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder

@ScreenStyle(blackFont = true)
class ScanDeviceScreen(devType: String) : BaseScreenKt<ScanDeviceScreenLayoutBinding>() {
    /**
     * Kept so the spinner can be cancelled when the token request fails and again in onDestroy.
     */
    private var rotateAnimator: ViewAnimator? = null
    /**
     * The token result comes back asynchronously, so this flag lets a late callback see that the
     * screen is gone and do nothing.
     */
    private var destroyed = false

    /**
     * Replaced only in startSubDevicePairing. onDestroy unsubscribes with whatever homeId this
     * holds and skips the call when that id is null.
     */
    private var home: HomeBean = HomeBean()
    /**
     * Filled from SmartApp.appData in mainInit and searched by deviceType when each grid cell is
     * bound.
     */
    private var categoryDeviceBeans: MutableList<CategoryDeviceBean> = mutableListOf()
    private lateinit var dpAdapter: DpAdapter
    /**
     * The grid rows: onBind reads this list by adapter position, and onScanFinished appends to it.
     */
    private var deviceScanBeanDevices: MutableList<DeviceScanBean> = mutableListOf()
    private var deviceHasAddScanBeanDevices: MutableList<DeviceBean> = mutableListOf() // 记录已添加的设备

    @SuppressLint("SetTextI18n")
    private var scanCallback: DeviceScanCallback = object : DeviceScanCallback {
        override fun onDeviceFound(device: DeviceScanBean) {
           runUi(object : UiTask {
               override fun run() {
               }
           })
        }


        override fun onDevicesFound(devices: List<DeviceScanBean>) {
            runUi(object : UiTask {
                override fun run() {
                }
            })
        }

        // Records each bound device once per devId and then redraws the grid so the badges match
        // the bound list.
        override fun onDeviceBound(devices: DeviceBean) {
            runUi(object : UiTask {
                override fun run() {
                    // 检查是否已添加
                    val alreadyAdded = deviceHasAddScanBeanDevices.any { it.devId == devices.devId }
                    if (!alreadyAdded) {
                        deviceHasAddScanBeanDevices.add(devices)
                    }
                    dpAdapter.notifyDataSetChanged()
                }
            })
        }


        // The merge runs on the callback's own thread, and only the redraws are posted through
        // runUi. Example: the list holds A and B and the scan returns B and C, so only C is
        // appended and one redraw is posted, one for each new devId.
        override fun onScanFinished(devices: MutableList<DeviceScanBean>) {
            // 合并结果
            devices.forEach { device ->
                if (!deviceScanBeanDevices.any { it.devId == device.devId }) {
                    deviceScanBeanDevices.add(device)
                    runUi(object : UiTask {
                        override fun run() {
                            dpAdapter.notifyDataSetChanged()
                        }
                    })
                }
            }
            runUi(object : UiTask {
                override fun run() {
                }
            })
        }
    }




    // 判断设备是否已经添加
    private fun isDeviceAdded(devId: String): Boolean {
        return deviceHasAddScanBeanDevices.any { it.devId == devId }
    }

    // 根据设备类型返回对应的设备类别，找不到时返回 null
    private fun findCategoryByType(type: String): CategoryDeviceBean? {
        return categoryDeviceBeans.find { it.deviceType == type }
    }
    /**
     * Subscribes scanCallback before the search starts so that results from this search reach the
     * callback. The home is stored so that onDestroy unsubscribes with the same id. Both homeId!!
     * calls throw if the current home has no id.
     */
    @SuppressLint("SetTextI18n")
    private fun startSubDevicePairing(token: String) {
        Logger.logInfo("对子设备开始配网")
        home = HomeRepository.getCurrentHome()
        SmartHomeManager.instance.subscribeScans(home.homeId!!, scanCallback)
        SmartHomeManager.instance.deviceScanner.searchSubDevices(HomeRepository.getCurrentHome().homeId!!)

    }

    private fun startRotateAnimation() {
        // Turns from 360 to 0 degrees, one counter-clockwise turn every 1500 ms. The linear
        // interpolator leaves no easing pause between loops, and repeatCount(-1) keeps looping
        // until it is cancelled.
        rotateAnimator = ViewAnimator.animate(here.scanImage)
            .rotation(360f, 0f)
            .interpolator(LinearInterpolator())
            .repeatCount(-1)
            .duration(1500)
            .start()
        // The token is requested right after the spinner starts, so the spinner runs for the whole
        // request.
        requestToken()
    }

    private fun requestToken(){
        SmartHomeManager.instance.deviceApi.getPairToken(object : ResultObserver<BaseEn<TokenBean>>() {
            // s is compared against 200 to choose between starting the pairing and stopping the
            // spinner. On 200, en and its d field are force-unwrapped.
            override fun onResult(en: BaseEn<TokenBean>?, e: Throwable?, s: Int) {
                // Any status other than 200 stops the spinner, and pairing does not start.
                runUi(object : UiTask {
                    override fun run() {
                        // Without this check, a result that arrives after onDestroy would
                        // subscribe a callback that was already unsubscribed.
                        if (destroyed) return
                        if (s == 200) {
                            startSubDevicePairing(en!!.d!!.token)
                        } else {
                            rotateAnimator?.cancel()
                            rotateAnimator = null
                        }
                    }
                })
            }

        })
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        here.apply {
            // 获取所有支持的设备
            categoryDeviceBeans.addAll(SmartApp.appData.categoryDeviceBeans)
            // The bottom bar opens ChongZhiDialogScreen with type 1 on this screen's fragment
            // manager.
            bottomBar.setOnClickListener {
                (DialogScreen.prepare(ChongZhiDialogScreen::class.java) as ChongZhiDialogScreen).setType(1)
                    .open(fragmentManager)
            }
            deleteImage.setOnClickListener {
                closeEx()
            }
            // The refresh image gets a listener that does nothing when clicked.
            refreshImage.setOnClickListener(EmptyClickListener)
            dpAdapter = DpAdapter.newLine(dpInitCore, deviceScanBeanDevices, R.layout.mine_device_item, 0, 0).apply {
                setOnBind(object : UniversalAdapter.OnBindListener {

                    override fun onBind(holder: UniversalViewHolder, position: Int) {
                        val deviceImage = holder.getView(R.id.deviceImage) as ImageView
                        val deviceStateImage = holder.getView(R.id.deviceStateImage) as ImageView
                        val deviceNameTextView = holder.getView(R.id.deviceNameTextView) as TextView
                        val sbmTextView = holder.getView(R.id.sbmTextView) as TextView
                        val backImage = holder.getView(R.id.backImage) as LinearLayout
                        val select = holder.getView(R.id.select) as RelativeLayout
                        val selectImage = holder.getView(R.id.selectImage) as ImageView
                        val item = deviceScanBeanDevices[position]
                        // 设置已添加标记
                        if (isDeviceAdded(item.devId!!)) {
                            deviceStateImage.visibility = android.view.View.VISIBLE
                        } else {
                            deviceStateImage.visibility = android.view.View.GONE
                        }

                        // When a category matches the scanned type, its icon URL and name fill the
                        // cell. Otherwise the image is cleared with resource 0 and the name text
                        // is left unchanged.
                        findCategoryByType(item.type!!)?.apply {
                            ImageLoader.loadUrlImage(getContext(), SmartHomeManager.instance.iconUrl(iconUrl), deviceImage)
                            deviceNameTextView.text = name
                        } ?: run {
                            deviceImage.setImageResource(0)
                        }


                        // The identifier label always shows the raw devId.
                        sbmTextView.text = "标识码: " + item.devId
                        backImage.setOnTouchListener(TouchAlphaListener)

                        // The selection lives on the bean itself, so it survives rebinding. A tap
                        // flips it and redraws the whole grid, which swaps select_3 and select_4.
                        val selected = item.select
                        selectImage.setImageResource(if (selected) R.mipmap.select_3 else R.mipmap.select_4)
                        select.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // 切换选中状态
                                item.select = !item.select
                                dpAdapter.notifyDataSetChanged()
                            }
                        })
                    }
                })
            }
            // Two columns per row.
            deviceListView.setLayoutManager(GridLayoutManager(getContext(), 2))
            deviceListView.setAdapter(dpAdapter)
            startRotateAnimation()
        }
        
    }

    /**
     * A single shared listener that does nothing when clicked.
     */
    private object EmptyClickListener: View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    /**
     * The screen opens with a horizontal animation.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * destroyed is set first, so any token result still pending finds it and returns. The lists
     * are emptied and the spinner is cancelled. Errors from unsubscribing are caught and printed
     * so they do not escape onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // 清空扫描到的和已添加的设备列表
        deviceScanBeanDevices.clear()
        deviceHasAddScanBeanDevices.clear()
        rotateAnimator?.cancel()
        rotateAnimator = null
        try {
            home.homeId?.let {
                SmartHomeManager.instance.unsubscribeScans(
                    it,
                    scanCallback
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
