/*
 * Shows a dialog of device categories, each with its device types laid out in rows of three, and
 * reports the tapped type through DeviceTypeInterface before closing. mainInit waits 350 ms,
 * builds the adapter over categoryDevices and starts loadCategoryBeans. On success that chains
 * into loadCategoryDeviceBeans, which caches the types in SmartApp.appData, groups them with
 * buildCategoryDevices and refreshes the list. The three lists are shared state. Categories must
 * be loaded before device types, because the grouping joins the types onto categoryBeans by
 * categoryId.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.CategoryKuaBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.SceneSelectTypeScreenLayoutBinding
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import app.ui.blur.BlurBackgroundHelper
import app.ui.UiDispatcher
import app.alraro.FloatTip

/**
 * 弹出式选择设备类型
 */
@ScreenStyle(blackFont = true)
@BindSlidingAnim
class SceneSelectDeviceTypeScreen(var hasMany: Boolean, var deviceTypeInterface: DeviceTypeInterface) :
    DialogScreenKt<SceneSelectTypeScreenLayoutBinding>() {
    /**
     * Assigned only inside the delayed block in mainInit. notifyDataSetChanged in
     * loadCategoryDeviceBeans is reached only through loadCategoryBeans, which is started from
     * that same block after the assignment.
     */
    lateinit var dpAdapter: DpAdapter
    /**
     * Grouped rows bound by dpAdapter. buildCategoryDevices clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing the current data.
     */
    var categoryDevices: MutableList<CategoryKuaBean> = ArrayList()
    /**
     * Categories from the first request, kept in server order; this order decides the order of
     * groups on screen.
     */
    var categoryBeans: MutableList<CategoryBean> = ArrayList()
    /**
     * Flat list of device types from the second request, joined to categoryBeans by categoryId.
     */
    var categoryDeviceBeans: MutableList<CategoryDeviceBean> = ArrayList()

    /**
     * 设备类型选中接口
     */
    interface DeviceTypeInterface {
        // Receives either a type picked from the grid or the synthetic "FFF" multi-device entry
        // built in mainInit.
        fun onDeviceSelected(categoryDeviceBean: CategoryDeviceBean)
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams", "SetTextI18n")
    override fun mainInit() {
        // Tapping the outer layout dismisses the dialog without selecting anything.
        here.constraintLayout.setOnClickListener { closeEx() }
        // hasMany alone decides whether the multi-device entry row is offered.
        if (hasMany) {
            here.hasManyDeviceLin.visibility = View.VISIBLE
        } else {
            here.hasManyDeviceLin.visibility = View.GONE
        }
        // The synthetic entry goes straight to the callback. Unlike grid taps, it does not set
        // PeiNetScreen.selectedDevice or selectedType.
        here.linearLayout2.setOnClickListener {
            val categoryDeviceBean = CategoryDeviceBean()
            categoryDeviceBean.deviceType = "FFF"
            categoryDeviceBean.name = "多设备控制"
            deviceTypeInterface.onDeviceSelected(categoryDeviceBean)
            closeEx()
        }
        // List setup and the first request run 350 ms after mainInit. The blur attach below runs
        // at once, before this block.
        TaskCallback.delay(350) {

            // categoryDevices is still empty here, so the list shows nothing until both requests
            // succeed.
            dpAdapter = DpAdapter.newLine(context, categoryDevices, R.layout.scene_select_type_item, 0, 0)
            // Each bind clears and re-inflates every row of the item, so recycled views never keep
            // cells from an earlier category.
            dpAdapter.setOnBind { universalViewHolder, p ->
                (universalViewHolder.vbi(R.id.linearlayout1) as LinearLayout).removeAllViews()
                // A category with no matching device types hides its whole block, header included.
                if (categoryDevices[p].categoryDeviceBeans.size == 0) {
                    universalViewHolder.vbi(R.id.kuaLin).visibility = View.GONE
                } else {
                    universalViewHolder.vbi(R.id.kuaLin).visibility = View.VISIBLE
                    universalViewHolder.setText(R.id.textView, categoryDevices[p].name)
                    // 每行三个，不足一行按一行算
                    var s = categoryDevices[p].categoryDeviceBeans.size / 3
                    // Ceiling division by three: 7 types give 7/3 = 2 plus 1 for the remainder, so
                    // 3 rows; 6 types give exactly 2 rows.
                    s += if (categoryDevices[p].categoryDeviceBeans.size % 3 > 0) {
                        1
                    } else {
                        0
                    }
                    for (i in 0 until s) {
                        // Each row has three cells; the cell for slot k of row i holds the type at
                        // i*3+k.
                        val v = LayoutInflater.from(context).inflate(R.layout.scene_select_type_item_row, null)
                        val imgTouch1: LinearLayout = v.findViewById(R.id.linearLayout1)
                        val imgTouch2: LinearLayout = v.findViewById(R.id.linearLayout2)
                        val imgTouch3: LinearLayout = v.findViewById(R.id.linearLayout3)
                        val imageView1: ImageView = v.findViewById(R.id.imageView1)
                        val imageView2: ImageView = v.findViewById(R.id.imageView2)
                        val imageView3: ImageView = v.findViewById(R.id.imageView3)
                        val tv1: TextView = v.findViewById(R.id.textView1)
                        val tv2: TextView = v.findViewById(R.id.textView2)
                        val tv3: TextView = v.findViewById(R.id.textView3)
                        val tv1n: TextView = v.findViewById(R.id.textViewT1)
                        val tv2n: TextView = v.findViewById(R.id.textViewT2)
                        val tv3n: TextView = v.findViewById(R.id.textViewT3)
                        // Cells start INVISIBLE, not GONE, so a partly filled last row still keeps
                        // its space for all three columns and its items stay in their columns.
                        imgTouch1.visibility = View.INVISIBLE
                        imgTouch2.visibility = View.INVISIBLE
                        imgTouch3.visibility = View.INVISIBLE
                        // Row i covers indices i*3 to i*3+2. With 7 types, row 2 maps to 6, 7 and
                        // 8, and only cell 1 (index 6) is filled and shown.
                        val index1 = i * 3
                        val index2 = i * 3 + 1
                        val index3 = i * 3 + 2
                        if (index1 < categoryDevices[p].categoryDeviceBeans.size) {
                            // The bean's iconUrl is turned into a loadable URL by
                            // SmartHomeManager.iconUrl before loading.
                            ImageLoader.loadUrlImage(
                                context,
                                SmartHomeManager.instance
                                    .iconUrl(categoryDevices[p].categoryDeviceBeans[index1].iconUrl),
                                imageView1
                            )
                            tv1.text = categoryDevices[p].categoryDeviceBeans[index1].name
                            // The second label shows the raw deviceType with a "T-" prefix.
                            tv1n.text =
                                "T-" + categoryDevices[p].categoryDeviceBeans[index1].deviceType
                            // The click looks the bean up again by p and index1 at tap time.
                            // deviceType must be non-null and a decimal integer, or the !! or
                            // toInt() throws before the callback runs.
                            imgTouch1.setOnClickListener {
                                val categoryDeviceBean = categoryDevices[p].categoryDeviceBeans[index1]
                                PeiNetScreen.selectedDevice = categoryDeviceBean
                                PeiNetScreen.selectedType = categoryDeviceBean.deviceType!!.toInt()
                                deviceTypeInterface.onDeviceSelected(categoryDeviceBean)
                                closeEx()
                            }
                            imgTouch1.visibility = View.VISIBLE
                        }
                        // Second cell; same binding and click handling as the first, for index
                        // i*3+1.
                        if (index2 < categoryDevices[p].categoryDeviceBeans.size) {
                            ImageLoader.loadUrlImage(
                                context,
                                SmartHomeManager.instance
                                    .iconUrl(categoryDevices[p].categoryDeviceBeans[index2].iconUrl),
                                imageView2
                            )
                            tv2.text = categoryDevices[p].categoryDeviceBeans[index2].name
                            tv2n.text =
                                "T-" + categoryDevices[p].categoryDeviceBeans[index2].deviceType
                            imgTouch2.setOnClickListener {
                                val categoryDeviceBean = categoryDevices[p].categoryDeviceBeans[index2]
                                PeiNetScreen.selectedDevice = categoryDeviceBean
                                PeiNetScreen.selectedType = categoryDeviceBean.deviceType!!.toInt()
                                deviceTypeInterface.onDeviceSelected(categoryDeviceBean)
                                closeEx()
                            }
                            imgTouch2.visibility = View.VISIBLE
                        }
                        // Third cell; same handling, for index i*3+2.
                        if (index3 < categoryDevices[p].categoryDeviceBeans.size) {
                            ImageLoader.loadUrlImage(
                                context,
                                SmartHomeManager.instance
                                    .iconUrl(categoryDevices[p].categoryDeviceBeans[index3].iconUrl),
                                imageView3
                            )
                            tv3.text = categoryDevices[p].categoryDeviceBeans[index3].name
                            tv3n.text =
                                "T-" + categoryDevices[p].categoryDeviceBeans[index3].deviceType
                            imgTouch3.setOnClickListener {
                                val categoryDeviceBean = categoryDevices[p].categoryDeviceBeans[index3]
                                PeiNetScreen.selectedDevice = categoryDeviceBean
                                PeiNetScreen.selectedType = categoryDeviceBean.deviceType!!.toInt()
                                deviceTypeInterface.onDeviceSelected(categoryDeviceBean)
                                closeEx()
                            }
                            imgTouch3.visibility = View.VISIBLE
                        }
                        (universalViewHolder.vbi(R.id.linearlayout1) as LinearLayout).addView(v)
                    }
                }
            }
            // Categories stack vertically; each item holds its own rows in linearlayout1.
            here.dpRecyclerView.layoutManager = LinearLayoutManager(context)
            here.dpRecyclerView.adapter = dpAdapter
            //加载
            UiDispatcher.runOnUi {
                // The first request is started from the UI thread, after the adapter is attached.
                loadCategoryBeans()
            }
        }
        // Attaches a blur effect to the activity behind roundBg and blurBg; it is released in
        // onDestroy.
        BlurBackgroundHelper.getInstance().attach(activityContext, here.roundBg, here.blurBg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach in mainInit, so the helper is not left holding this screen's
        // views.
        BlurBackgroundHelper.getInstance().release()
    }

    /**
     * 构造分类列表
     */
    fun buildCategoryDevices() {
        // Rebuilds the groups from scratch on each call, so calling it again after a reload leaves
        // no duplicate groups.
        categoryDevices.clear()
        for (i in categoryBeans.indices) {
            val categoryKuaBean = CategoryKuaBean()
            categoryKuaBean.categoryId = categoryBeans[i].categoryId
            categoryKuaBean.name = categoryBeans[i].name
            val deviceBeans: MutableList<CategoryDeviceBean> = ArrayList()
            // Nested scan over categories times devices. A device whose categoryId matches no
            // category is dropped. Example: categories A and B with devices A1, B1 and C1 give
            // A:[A1] and B:[B1], and C1 is not shown.
            for (j in categoryDeviceBeans.indices) {
                if (categoryBeans[i].categoryId == categoryDeviceBeans[j].categoryId) {
                    deviceBeans.add(categoryDeviceBeans[j])
                }
            }
            categoryKuaBean.categoryDeviceBeans = deviceBeans
            categoryDevices.add(categoryKuaBean)
        }
    }

    /**
     * 加载分类
     */
    fun loadCategoryBeans() {
        // The 200 branch is not posted to the UI thread; it only fills categoryBeans and starts
        // the next request. The error branches post their view changes.
        SmartHomeManager.instance.commonApi.getCategories(object : ResultObserver<BaseEn<ListBean<CategoryBean>>>() {
            override fun onResult(en: BaseEn<ListBean<CategoryBean>>?, tr: Throwable?, code: Int) {
                when (code) {
                    200 -> {
                        categoryBeans.clear()
                        // A 200 response must carry non-null d and list, or the !! throws.
                        categoryBeans.addAll(en!!.d!!.list!!)
                        // Device types are fetched only after categories succeed, so
                        // buildCategoryDevices always has the categories to group under.
                        loadCategoryDeviceBeans()
                    }
                    // Code 404 is reported as a network error. Any other non-200 code is reported
                    // as a failed load. Both show the empty view nullLin.
                    404 -> {
                        //网络异常
                        UiDispatcher.runOnUi {
                            FloatTip.getInstance().showInfo("网络异常")
                            here.nullLin.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        //获取失败
                        UiDispatcher.runOnUi {
                            FloatTip.getInstance().showInfo("获取失败")
                            here.nullLin.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * 加载分类设备
     */
    fun loadCategoryDeviceBeans() {
        SmartHomeManager.instance.commonApi.getCategoryDevices(object : ResultObserver<BaseEn<ListBean<CategoryDeviceBean>>>() {
            override fun onResult(en: BaseEn<ListBean<CategoryDeviceBean>>?, tr: Throwable?, code: Int) {
                // The whole result is handled on the UI thread, because it touches the adapter and
                // views.
                UiDispatcher.runOnUi {
                    when (code) {
                        200 -> {
                            categoryDeviceBeans.clear()
                            categoryDeviceBeans.addAll(en!!.d!!.list!!)
                            // The fetched types replace the app-wide cached list, which is then
                            // saved.
                            SmartApp.appData.categoryDeviceBeans.clear()
                            SmartApp.appData.categoryDeviceBeans.addAll(categoryDeviceBeans)
                            SmartApp.appData.save()
                            // Grouping must run before the notify, or the adapter would redraw
                            // stale groups.
                            buildCategoryDevices()
                            dpAdapter.notifyDataSetChanged()
                            // Hides the empty view that an earlier failed attempt may have shown.
                            here.nullLin.visibility = View.GONE
                        }
                        404 -> {
                            //网络异常
                            FloatTip.getInstance().showInfo("网络异常")
                            here.nullLin.visibility = View.VISIBLE
                        }
                        else -> {
                            //获取失败
                            FloatTip.getInstance().showInfo("获取失败")
                            here.nullLin.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }
}
