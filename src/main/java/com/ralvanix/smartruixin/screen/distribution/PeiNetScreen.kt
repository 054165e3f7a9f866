/*
 * Shows a two-pane picker for choosing a device type to pair. The left list holds category names
 * and the right list holds each category's devices, laid out three to a row. mainInit waits 350
 * ms, builds both adapters and listeners, then calls loadCategories. A successful category
 * response chains into loadCategoryDevices, whose success callback saves the devices to
 * SmartApp.appData, groups them with buildKuaBeans and refreshes both lists. selectedPosition is
 * shared by both lists: tapping a left row scrolls the right list, and scrolling the right list
 * moves the left highlight. Tapping a device tile records the companion selection and opens a
 * pairing dialog.
 */
package com.ralvanix.smartruixin.screen.distribution

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.event.DeviceCreatedEvent
import app.ui.UiDispatcher
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.ui.ImageLoader
import app.ui.Logger
import app.ui.TaskCallback
import com.universal.adapter.UniversalViewHolder
import com.universal.adapter.UniversalAdapter
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.CategoryKuaBean
import com.ralvanix.smartruixin.bean.WifiPassWordData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.PeinetScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ChongZhiDialogScreen
import com.ralvanix.smartruixin.dialog.WifiPassWordDialogScreen
import com.ralvanix.smartruixin.screen.main.ScanQrScreen
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分类界面
 */
@ScreenStyle(blackFont = true)
class PeiNetScreen : BaseScreenKt<PeinetScreenLayoutBinding>() {
    /**
     * Left-list adapter over categoryBeans. It is assigned only inside the delayed block in
     * mainInit, and the first loadCategories call comes later in that same block, so the first
     * response chain finds it set.
     */
    private lateinit var dpAdapter: DpAdapter
    /**
     * Held only so onDestroy can stop the endlessly repeating footer rotation started in mainInit.
     */
    private var viewAnimator: ViewAnimator? = null
    /**
     * Index of the highlighted left row, and also the scroll target in the right list. This works
     * because categoryDevices is built in the same order as categoryBeans, so index i names the
     * same category in both lists.
     */
    private var selectedPosition = 0 //默认选中第一个
    /**
     * Right-list adapter over categoryDevices, the grouped form of the device data.
     */
    private lateinit var dpAdapter2: DpAdapter
    /**
     * Derived list that buildKuaBeans rebuilds in full: one entry per category, in category order.
     */
    private var categoryDevices: MutableList<CategoryKuaBean> = mutableListOf()
    /**
     * Raw categories from the first request. They are replaced wholesale on each successful
     * response.
     */
    private var categoryBeans: MutableList<CategoryBean> = mutableListOf()

    /**
     * Flat device list from the second request, before it is grouped by category.
     */
    private var categoryDeviceBeans: MutableList<CategoryDeviceBean> = mutableListOf()


    /**
     * Groups the flat device list under its categories by comparing categoryId, scanning every
     * device once per category. Category order and device order are both kept. For example,
     * categories A(1) and B(2) with devices x(1), y(2), z(1) give A:[x,z] and B:[y]. A category
     * with no devices still gets an entry with an empty list. A device whose categoryId matches no
     * category is left out. Both source lists must be filled first.
     */
    fun buildKuaBeans() {
        // Clearing first keeps a retry through failTouch from appending a second copy of every
        // category.
        categoryDevices.clear()
        for (i in categoryBeans.indices) {
            val kuaBean = CategoryKuaBean()
            kuaBean.categoryId = categoryBeans[i].categoryId
            kuaBean.name = categoryBeans[i].name
            val tmps: MutableList<CategoryDeviceBean> = mutableListOf()
            for (j in categoryDeviceBeans.indices) {
                if (categoryBeans[i].categoryId == categoryDeviceBeans[j].categoryId) {
                    tmps.add(categoryDeviceBeans[j])
                }
            }
            // Each category gets a new list of its own, so later rebuilds do not change lists
            // already handed out.
            kuaBean.categoryDeviceBeans = tmps
            categoryDevices.add(kuaBean)
        }
    }

    /**
     * First step of the two-request chain. Only the categories callback starts the second request.
     */
    fun loadCategories() {
        SmartHomeManager.instance.commonApi.getCategories(CategoriesCallback())
    }

    /**
     * Called only from CategoriesCallback on a 200 result, so categoryBeans is already filled when
     * devices arrive.
     */
    fun loadCategoryDevices() {
        SmartHomeManager.instance.commonApi.getCategoryDevices(CategoryDevicesCallback())
    }

    /**
     * Branches on the status code i. On 200 it stores the categories and starts the device request
     * without touching any view, so it does not switch threads. On 404 and on every other code it
     * shows a different tip and reveals the failTouch retry area.
     */
    inner class CategoriesCallback : ResultObserver<BaseEn<ListBean<CategoryBean>>>() {
        override fun onResult(en: BaseEn<ListBean<CategoryBean>>?, e: Throwable?, i: Int) {
            when (i) {
                200 -> {
                    categoryBeans.clear()
                    categoryBeans.addAll(en!!.d!!.list!!)
                    // Starting the device request here, not alongside the category request,
                    // ensures buildKuaBeans later sees the categories.
                    loadCategoryDevices()
                }
                404 -> {
                    // The view and tip work is posted to the UI thread because this callback does
                    // not switch threads itself.
                    UiDispatcher.runOnUi {

                        FloatTip.getInstance().showInfo("网络异常")
                        here.failTouch.setVisibility(View.VISIBLE)
                    }
                }
                else -> {
                    UiDispatcher.runOnUi {

                        FloatTip.getInstance().showInfo("获取失败")
                        here.failTouch.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Unlike CategoriesCallback, it runs its whole body on the UI thread. List changes and adapter
     * notifications therefore happen together, with no bind running in between.
     */
    inner class CategoryDevicesCallback : ResultObserver<BaseEn<ListBean<CategoryDeviceBean>>>() {
        override fun onResult(en: BaseEn<ListBean<CategoryDeviceBean>>?, e: Throwable?, i: Int) {
            UiDispatcher.runOnUi {
                when (i) {
                    200 -> {
                        categoryDeviceBeans.clear()
                        categoryDeviceBeans.addAll(en!!.d!!.list!!)
                        // Copies the devices into the shared app data and persists them with
                        // save(), so this data outlives the screen.
                        SmartApp.appData.categoryDeviceBeans.clear()
                        SmartApp.appData.categoryDeviceBeans.addAll(categoryDeviceBeans)
                        SmartApp.appData.save()
                        // Grouping must come after both lists are filled and before the
                        // notifications, because the right adapter reads categoryDevices.
                        buildKuaBeans()
                        dpAdapter.notifyDataSetChanged()
                        dpAdapter2.notifyDataSetChanged()
                        // The retry area is hidden only on a successful device load. A failure at
                        // either step shows it.
                        here.failTouch.setVisibility(View.GONE)
                    }
                    404 -> {
                        FloatTip.getInstance().showInfo("网络异常")
                        here.failTouch.setVisibility(View.VISIBLE)
                    }
                    else -> {
                        FloatTip.getInstance().showInfo("获取失败")
                        here.failTouch.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * The footer animator repeats forever, so it is cancelled here and the reference dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewAnimator != null) {
            viewAnimator!!.cancel()
            viewAnimator = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceCreatedEvent) {
        Logger.logInfo("关闭类型界面")
        // Closes the screen 300 ms after a DeviceCreatedEvent arrives, not at once.
        TaskCallback.delay(300) { closeEx() }
    }

    /**
     * The screen slides in horizontally.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }


    /**
     * Chooses the pairing dialog from the device type and homeBeanNumberMode, after parsing
     * deviceType as an Int into selectedType. For example, type 1001 with mode 0 opens
     * WifiPassWordDialogScreen. Type 2005, or any type when the mode is not 0, opens
     * ChongZhiDialogScreen. A tile tap in a non-zero mode with a type below 2000 never reaches
     * here, because the tile shows a tip instead.
     */
    fun openPairDialog(categoryDeviceBean: CategoryDeviceBean) {
        selectedType = categoryDeviceBean.deviceType!!.toInt()
        if (selectedType < 2000 && SmartApp.numData.homeBeanNumberMode == 0) {
            // The Wi-Fi password dialog gets the chosen device wrapped in WifiPassWordData through
            // DialogScreen.prepare.
            val dialogScreen = DialogScreen.prepare(
                WifiPassWordDialogScreen::class.java,
                WifiPassWordData(categoryDeviceBean)
            )
            dialogScreen.open(fragmentManager)
        } else {
            // This dialog is built directly and gets a back-reference to this screen plus the
            // device data before it opens.
            val wifiPassWordDialog = ChongZhiDialogScreen()
            wifiPassWordDialog.peiNetScreen = this
            wifiPassWordDialog.wifiPassWordData = WifiPassWordData(categoryDeviceBean)
            wifiPassWordDialog.open(fragmentManager)
        }
    }

    /**
     * Companion fields outlive any one screen instance. Each device tap overwrites them, and
     * openPairDialog sets selectedType again.
     */
    companion object {
        //选中类型
        var selectedType: Int = 1001

        //选中的设备
        var selectedDevice: CategoryDeviceBean = CategoryDeviceBean()
    }


    @SuppressLint("SetTextI18n")
    override fun mainInit() {
        // All setup below runs 350 ms after mainInit, so before then there are no adapters, click
        // handlers, animation or data load.
        TaskCallback.delay(350) {
            // Each left row's look depends only on whether its index equals selectedPosition. Both
            // branches set all four properties (indicator, background, text colour, typeface),
            // because recycled holders keep whatever was set on their last bind.
            dpAdapter =
                DpAdapter.newLine(context, categoryBeans, R.layout.peinet_screen_item_layout, 0, 0)
                    .setOnBind(
                        object : UniversalAdapter.OnBindListener {
                            override fun onBind(
                                universalViewHolder: UniversalViewHolder, i: Int
                            ) {
                                val itemTxt = universalViewHolder.vbi(R.id.peinet_screen_item_txt) as TextView
                                if (i == selectedPosition) {
                                    universalViewHolder.vbi(R.id.itemLin)
                                        .setVisibility(View.VISIBLE)
                                    universalViewHolder.vbi(R.id.peinet_screen_item_bg)
                                        .setBackgroundColor(
                                            Color.parseColor(
                                                "#ffffff"
                                            )
                                        )
                                    itemTxt.setTextColor(Color.parseColor("#000000"))
                                    itemTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                } else {
                                    universalViewHolder.vbi(R.id.itemLin)
                                        .setVisibility(View.GONE)
                                    universalViewHolder.vbi(R.id.peinet_screen_item_bg)
                                        .setBackgroundColor(
                                            Color.parseColor(
                                                "#F5F5f5"
                                            )
                                        )
                                    itemTxt.setTextColor(Color.parseColor("#666666"))
                                    itemTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                                }
                                // The label comes straight from categoryBeans at the bound index.
                                universalViewHolder.setText(R.id.peinet_screen_item_txt, categoryBeans[i].name)
                            }
                        })
                    .setItemClickListener { item, position ->
                        selectedPosition = position
                        // The whole list is rebound so the old highlight is cleared along with the
                        // new one drawn. The right list then scrolls to the same index, which
                        // holds the matching category.
                        dpAdapter.notifyDataSetChanged()
                        here.dpRecyclerView2.scrollToPosition(selectedPosition)
                    }

            // Right-list adapter: each item is one category section, holding a title and rows of
            // up to three device tiles built by hand on every bind.
            dpAdapter2 =
                DpAdapter.newLine(context, categoryDevices, R.layout.peinet_screen_item_layout_kua, 0, 0)
                    .setOnBind(
                        object : UniversalAdapter.OnBindListener {
                            override fun onBind(
                                universalViewHolder: UniversalViewHolder, i: Int
                            ) {
                                val kuaLL = universalViewHolder.vbi(R.id.peinet_screen_item_bg) as LinearLayout
                                // The container is emptied on every bind because holders are
                                // recycled. Without this, rows from an earlier category would pile
                                // up under the new one.
                                kuaLL.removeAllViews()
                                // A category with no devices hides its whole section. It still
                                // takes up an index, so indexes stay aligned with the left list.
                                if (categoryDevices[i].categoryDeviceBeans.size == 0) {
                                    universalViewHolder.vbi(R.id.kuaLin)
                                        .setVisibility(View.GONE)
                                } else {
                                    universalViewHolder.vbi(R.id.kuaLin)
                                        .setVisibility(View.VISIBLE)
                                    universalViewHolder.setText(
                                        R.id.peinet_screen_item_kua_txt,
                                        categoryDevices[i].name
                                    )
                                    // three devices per row, a partial row for the remainder
                                    val jj = categoryDevices[i].categoryDeviceBeans.size % 3
                                    // Worked example: 7 devices give jj = 1 and rowCount = 2, so
                                    // the loop builds 3 rows. 6 devices give exactly 2 rows.
                                    val rowCount = categoryDevices[i].categoryDeviceBeans.size / 3
                                    for (j in 0 until (if (jj > 0) rowCount + 1 else rowCount) step 1) {
                                        // A new three-slot row view is inflated for each row, on
                                        // each bind.
                                        val itemView = createView(R.layout.peinet_screen_item)
                                        val imgTouch1 =
                                            itemView.findViewById<LinearLayout>(R.id.peinet_screen_item_ll1)
                                        val imgTouch2 =
                                            itemView.findViewById<LinearLayout>(R.id.peinet_screen_item_ll2)
                                        val imgTouch3 =
                                            itemView.findViewById<LinearLayout>(R.id.peinet_screen_item_ll3)
                                        val item_img1 =
                                            itemView.findViewById<ImageView>(R.id.peinet_screen_item_img1)
                                        val item_img2 =
                                            itemView.findViewById<ImageView>(R.id.peinet_screen_item_img2)
                                        val item_img3 =
                                            itemView.findViewById<ImageView>(R.id.peinet_screen_item_img3)
                                        val tv1 =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt1)
                                        val tv2 =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt2)
                                        val tv3 =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt3)
                                        val tv1n =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt11)
                                        val tv2n =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt22)
                                        val tv3n =
                                            itemView.findViewById<TextView>(R.id.peinet_screen_item_txt33)
                                        // All three slots start INVISIBLE, not GONE, so a partial
                                        // last row keeps each slot's width. A slot is shown only
                                        // when its device index exists.
                                        imgTouch1.setVisibility(View.INVISIBLE)
                                        imgTouch2.setVisibility(View.INVISIBLE)
                                        imgTouch3.setVisibility(View.INVISIBLE)


                                        // Row j covers indexes j*3, j*3+1 and j*3+2. With 7
                                        // devices, row 2 shows index 6 only and leaves the other
                                        // two slots hidden.
                                        val tmpj = j * 3 + 0
                                        if (tmpj < categoryDevices[i].categoryDeviceBeans.size) {
                                            // The stored iconUrl goes through iconUrl()
                                            // before loading, not straight to the image loader.
                                            ImageLoader.loadUrlImage(
                                                context,
                                                SmartHomeManager.instance.iconUrl(
                                                    categoryDevices[i].categoryDeviceBeans[tmpj].iconUrl
                                                ),
                                                item_img1
                                            )
                                            tv1.setText(categoryDevices[i].categoryDeviceBeans[tmpj].name)
                                            // The second label shows the raw deviceType after a
                                            // "T-" prefix.
                                            tv1n.setText("T-" + categoryDevices[i].categoryDeviceBeans[tmpj].deviceType)
                                            // The click handler reads the device again through the
                                            // captured i and j when tapped, not at bind time. It
                                            // stores the device and parsed type in the companion
                                            // fields. When homeBeanNumberMode is 0 it always opens
                                            // the pairing dialog. In any other mode, types below
                                            // 2000 only get a tip.
                                            imgTouch1.setOnClickListener {
                                                selectedDevice =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 0]
                                                selectedType =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 0].deviceType!!.toInt()
                                                if (SmartApp.numData.homeBeanNumberMode == 0) {
                                                    openPairDialog(
                                                        categoryDevices[i].categoryDeviceBeans[j * 3 + 0]
                                                    )
                                                } else {
                                                    //离线
                                                    if (selectedType < 2000) {
                                                        FloatTip.getInstance().showInfo("离线本地，不支持配对网关")
                                                    } else {
                                                        openPairDialog(categoryDevices[i].categoryDeviceBeans[j * 3 + 0])
                                                    }
                                                }
                                            }
                                            imgTouch1.setVisibility(View.VISIBLE)
                                        }

                                        //第二个
                                        val tmpj2 = j * 3 + 1
                                        // Second slot: same loading and click flow as the first,
                                        // with offset 1.
                                        if (tmpj2 < categoryDevices[i].categoryDeviceBeans.size) {
                                            ImageLoader.loadUrlImage(
                                                context,
                                                SmartHomeManager.instance.iconUrl(
                                                    categoryDevices[i].categoryDeviceBeans[tmpj2].iconUrl
                                                ),
                                                item_img2
                                            )
                                            tv2.setText(categoryDevices[i].categoryDeviceBeans[tmpj2].name)
                                            tv2n.setText("T-" + categoryDevices[i].categoryDeviceBeans[tmpj2].deviceType)
                                            imgTouch2.setOnClickListener {
                                                selectedDevice =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 1]
                                                selectedType =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 1].deviceType!!.toInt()
                                                if (SmartApp.numData.homeBeanNumberMode == 0) {
                                                    openPairDialog(
                                                        categoryDevices[i].categoryDeviceBeans[j * 3 + 1]
                                                    )
                                                } else {
                                                    //离线
                                                    if (selectedType < 2000) {
                                                        FloatTip.getInstance().showInfo("离线本地，不支持配对网关")
                                                    } else {
                                                        openPairDialog(categoryDevices[i].categoryDeviceBeans[j * 3 + 1])
                                                    }
                                                }
                                            }
                                            imgTouch2.setVisibility(View.VISIBLE)
                                        }

                                        //第三个
                                        val tmpj3 = j * 3 + 2
                                        // Third slot: same flow again, with offset 2.
                                        if (tmpj3 < categoryDevices[i].categoryDeviceBeans.size) {
                                            ImageLoader.loadUrlImage(
                                                context,
                                                SmartHomeManager.instance.iconUrl(
                                                    categoryDevices[i].categoryDeviceBeans[tmpj3].iconUrl
                                                ),
                                                item_img3
                                            )
                                            tv3.setText(categoryDevices[i].categoryDeviceBeans[tmpj3].name)
                                            tv3n.setText("T-" + categoryDevices[i].categoryDeviceBeans[tmpj3].deviceType)
                                            imgTouch3.setOnClickListener {
                                                selectedDevice =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 2]
                                                selectedType =
                                                    categoryDevices[i].categoryDeviceBeans[j * 3 + 2].deviceType!!.toInt()
                                                if (SmartApp.numData.homeBeanNumberMode == 0) {
                                                    openPairDialog(
                                                        categoryDevices[i].categoryDeviceBeans[j * 3 + 2]
                                                    )
                                                } else {
                                                    //离线
                                                    if (selectedType < 2000) {
                                                        FloatTip.getInstance().showInfo("离线本地，不支持配对网关")
                                                    } else {
                                                        openPairDialog(categoryDevices[i].categoryDeviceBeans[j * 3 + 2])
                                                    }
                                                }
                                            }
                                            imgTouch3.setVisibility(View.VISIBLE)
                                        }
                                        val kua =
                                            universalViewHolder.vbi(R.id.peinet_screen_item_bg) as LinearLayout
                                        // Each finished row is appended in order to the section
                                        // container, the same view that was emptied at the start
                                        // of the bind.
                                        kua.addView(itemView)
                                    }
                                }
                            }
                        })


            // Both lists are vertical linear lists.
            here.firstList.setLayoutManager(LinearLayoutManager(context))
            here.firstList.setAdapter(dpAdapter)

            here.dpRecyclerView2.setLayoutManager(LinearLayoutManager(context))
            here.dpRecyclerView2.setAdapter(dpAdapter2)

            // Syncs the right list back to the left one. When a drag starts and when scrolling
            // stops, the first visible category becomes selectedPosition and the left list is
            // redrawn. The settling phase of a fling is ignored, and the idle state catches where
            // the fling ends.
            here.dpRecyclerView2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                //滚动状态变化的时候（停下 滚动 拖拽）
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val lm = here.dpRecyclerView2.getLayoutManager()
                            if (lm is LinearLayoutManager) {
                                val position = lm.findFirstVisibleItemPosition()
                                selectedPosition = position
                                dpAdapter.notifyDataSetChanged()
                            }
                        }
                        else -> {}
                    }
                }
            })

            // Rotates footerImage from 0 to 360 degrees every 1000 ms. Repeat count -1 makes it
            // run until onDestroy cancels it.
            viewAnimator = ViewAnimator.animate(here.footerImage)
                .rotation(0f, 360f)
                .repeatCount(-1)
                .duration(1000)
                .start()
            here.headerLayout.setOnClickListener { closeEx() }
            // Retry restarts the whole chain from the category request, and buildKuaBeans replaces
            // the earlier data.
            here.failTouch.setOnClickListener {
                UiDispatcher.runOnUi { loadCategories() }
            }
            // Before opening ScanQrScreen it clears afterHorAnim, where firstImage sets it before
            // opening PeiNetGroupScreen.
            here.arrowImage.setOnClickListener {
                afterHorAnim = false
                open(ScanQrScreen::class.java)
            }
            // The first load starts only now, after both adapters exist, so the device callback
            // can notify them.
            UiDispatcher.runOnUi { loadCategories() }
            here.itemLayout.setOnClickListener {
                // Opens ChongZhiDialogScreen through prepare with setType(1). This is separate
                // from the tile path, which builds the dialog directly.
                val chongZhiDialogScreen = DialogScreen.prepare(ChongZhiDialogScreen::class.java) as ChongZhiDialogScreen
                chongZhiDialogScreen.setType(1).open(fragmentManager)
            }
            here.firstImage.setOnClickListener {
                // firstImage is blocked only when homeBeanNumberMode is exactly 1. The tile
                // handlers instead branch on the mode being 0 or not.
                if (SmartApp.numData.homeBeanNumberMode == 1) {
                    FloatTip.getInstance().showInfo("不支持离线")
                    return@setOnClickListener
                }
                afterHorAnim = true
                open(PeiNetGroupScreen::class.java)
            }
        }
    }
}
