/*
 * Shows device categories as tabs in a left list and, on the right, each category's devices in
 * rows of three, so the user can pick a device type before creating a group. mainInit waits 350
 * ms, then SetupViewsTask builds both adapters, wires the listeners, starts the footer spinner and
 * calls loadCategories. Loading runs in a chain: CategoryCallback fills categoryBeans and then
 * requests devices, and ApplyDeviceResultAction stores the devices, regroups them by category and
 * refreshes both lists on the UI thread. selectedPosition links the two lists: tapping a tab
 * scrolls the right list, and scrolling the right list moves the highlighted tab. Tapping a device
 * stores it in the companion fields and opens CreateGroupParamScreen, and a later
 * GroupCreatedEvent closes this screen.
 */
package com.ralvanix.smartruixin.screen.distribution

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import app.ui.ImageLoader
import app.ui.Logger
import app.ui.TaskCallback
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.ListBean
import app.network.ResultObserver
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.CategoryKuaBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.PeinetGroupScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ChongZhiDialogScreen
import app.model.event.GroupCreatedEvent
import app.model.event.DeviceCreatedEvent
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.ScanQrScreen
import com.ralvanix.smartruixin.screen.main.group.CreateGroupParamScreen
import app.ui.UiDispatcher
import app.alraro.FloatTip
import com.github.florent37.viewanimator.ViewAnimator
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(blackFont = true)
class PeiNetGroupScreen : BaseScreenKt<PeinetGroupScreenLayoutBinding>() {
    /**
     * Adapter for the right-hand list over categoryDevices; lateinit and assigned only in
     * SetupViewsTask, so nothing may touch it before that delayed task runs.
     */
    private lateinit var dpAdapter2: DpAdapter
    /**
     * Kept so onDestroy can stop the endlessly repeating footer rotation.
     */
    private var viewAnimator: ViewAnimator? = null
    /**
     * Index of the highlighted tab. It is also used as a right-list index, which works because
     * categoryDevices holds exactly one entry per category, in the same order.
     */
    private var selectedPosition = 0
    /**
     * Adapter for the left category tabs over categoryBeans; like dpAdapter2 it is assigned only
     * inside SetupViewsTask.
     */
    private lateinit var dpAdapter: DpAdapter
    /**
     * One grouped entry per category, rebuilt by rebuildCategoryDevices from the two flat lists
     * below.
     */
    private var categoryDevices: MutableList<CategoryKuaBean> = ArrayList()
    private var categoryBeans: MutableList<CategoryBean> = ArrayList()
    /**
     * Flat device list from the server; it is copied into SmartApp.appData when it arrives.
     */
    private var categoryDeviceBeans: MutableList<CategoryDeviceBean> =
        ArrayList()

    /**
     * Companion fields are shared by every instance and outlive the screen. deviceType keeps 1001
     * until a device tap overwrites both fields.
     */
    companion object {
        var deviceType = 1001;
        var selectedDevice = CategoryDeviceBean()
    }

    @SuppressLint("SetTextI18n")
    override fun mainInit() {
        // All view setup and the first load are deferred by 350 ms, so the lateinit adapters stay
        // unset until this task fires.
        TaskCallback.delay(350L, SetupViewsTask(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rotation repeats forever, so it is cancelled here to stop it once the screen is
        // destroyed.
        if (viewAnimator != null) {
            viewAnimator!!.cancel()
            viewAnimator = null // 清空引用
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GroupCreatedEvent) {
        Logger.logInfo("关闭组类型界面")
        // The screen closes after 300 ms, and DeviceCreatedEvent is posted after the close.
        TaskCallback.delay(300L) {
            closeEx()
            EventBus.getDefault().post(DeviceCreatedEvent())
        }
    }

    /**
     * Fixed setup order: the adapters are created before they are attached, listeners are wired,
     * and only then does the first load start, so callbacks always find both adapters assigned.
     */
    private class SetupViewsTask(private val screen: PeiNetGroupScreen) : TaskCallback.Task {
        override fun run() {
            screen.dpAdapter = DpAdapter.newLine(
                screen.context,
                screen.categoryBeans,
                R.layout.items_first_layout,
                0,
                0
            )
                .apply {
                    setOnBind(CategoryTabBinder(screen))
                    setItemClickListener(CategoryTabClickListener(screen))
                }

            screen.dpAdapter2 = DpAdapter.newLine(
                screen.context,
                screen.categoryDevices,
                R.layout.items_second_layout,
                0,
                0
            ).apply { setOnBind(DeviceRowBinder(screen)) }

            val binding = screen.here
            binding.firstList.layoutManager = LinearLayoutManager(screen.context)
            binding.firstList.adapter = screen.dpAdapter

            binding.dpRecyclerView2.layoutManager = LinearLayoutManager(screen.context)
            binding.dpRecyclerView2.adapter = screen.dpAdapter2

            // Keeps the tab highlight in step with whatever category is at the top of the right
            // list.
            binding.dpRecyclerView2.addOnScrollListener(ScrollSyncListener(binding, screen))

            // ViewAnimator.run returns the started animator, which is stored for cancellation in
            // onDestroy.
            screen.viewAnimator = ViewAnimator.animate(binding.footerImage).run {
                rotation(0f, 360f)
                repeatCount(ObjectAnimator.INFINITE)
                duration(1000)
                start()
            }

            binding.headerLayout.setOnClickListener(CloseClickListener(screen))
            binding.failTouch.setOnClickListener(WindowTouchClickListener(screen))
            binding.arrowImage.setOnClickListener(ScanQrClickListener(screen))

            // The load is started through UiDispatcher. Its callbacks later notify dpAdapter and
            // dpAdapter2, which already exist by this point.
            UiDispatcher.runOnUi(RefreshAction(screen))

            binding.itemLayout.setOnClickListener(RechargeClickListener(screen))
        }
    }

    private class RechargeClickListener(private val screen: PeiNetGroupScreen) :
        View.OnClickListener {
        /**
         * Opens the recharge dialog configured with setType(1) on this screen's fragment manager.
         */
        override fun onClick(v: View?) {
            var chongZhiDialogScreen =
                DialogScreen.prepare(ChongZhiDialogScreen::class.java) as ChongZhiDialogScreen
            chongZhiDialogScreen.setType(1).open(screen.fragmentManager)

        }
    }

    private class RefreshAction(private val screen: PeiNetGroupScreen) : () -> Unit {
        override fun invoke() {
            screen.loadCategories()
        }
    }

    private class CategoryTabBinder(private val screen: PeiNetGroupScreen) :
        UniversalAdapter.OnBindListener {
        /**
         * Bound again for every row on each notifyDataSetChanged. Only the row equal to
         * selectedPosition shows the itemLin marker, a white background and bold black text; all
         * other rows get a grey background, grey normal text and a hidden marker.
         */
        override fun onBind(view: UniversalViewHolder, position: Int) {
            val textView = view.vbi(R.id.textView29) as TextView
            if (position == screen.selectedPosition) {
                view.vbi(R.id.itemLin).visibility = View.VISIBLE
                view.vbi(R.id.root_layout)
                    .setBackgroundColor(Color.parseColor("#ffffff"))
                textView.setTextColor(Color.parseColor("#000000"))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                view.vbi(R.id.itemLin).visibility = View.GONE
                view.vbi(R.id.root_layout)
                    .setBackgroundColor(Color.parseColor("#F5F5f5"))
                textView.setTextColor(Color.parseColor("#666666"))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            view.setText(R.id.textView29, screen.categoryBeans[position].name)
        }
    }

    private class CategoryTabClickListener(private val screen: PeiNetGroupScreen) :
        UniversalAdapter.OnItemClickListener {
        /**
         * Moves the highlight with a full refresh of the tab list, then scrolls the right list to
         * the matching category index.
         */
        override fun onItemClick(view: View, position: Int) {
            val binding = screen.here
            screen.selectedPosition = position
            screen.dpAdapter.notifyDataSetChanged()
            binding.dpRecyclerView2.scrollToPosition(screen.selectedPosition)
        }
    }

    private class DeviceRowBinder(private val screen: PeiNetGroupScreen) :
        UniversalAdapter.OnBindListener {
        /**
         * Builds one row view per three devices. Clearing root_layout first stops a recycled
         * holder from keeping rows from a previous category. A category with no devices hides
         * kuaLin and adds no rows.
         */
        override fun onBind(view: UniversalViewHolder, position: Int) {
            (view.vbi(R.id.root_layout) as LinearLayout).removeAllViews()
            if (screen.categoryDevices[position].categoryDeviceBeans.size == 0) {
                view.vbi(R.id.kuaLin).visibility = View.GONE
            } else {
                view.vbi(R.id.kuaLin).visibility = View.VISIBLE
                view.setText(R.id.tv_title1, screen.categoryDevices[position].name)
                // Ceiling division: for 7 devices, remainder 1 and quotient 2 give x = 3 rows. The
                // third row starts at j = 6, so only its first slot is filled.
                val remainder = screen.categoryDevices[position].categoryDeviceBeans.size % 3
                val quotient = screen.categoryDevices[position].categoryDeviceBeans.size / 3

                // 每行显示三个设备
                val x = if (remainder > 0) quotient + 1 else quotient

                for (i in 0 until x step 1) {
                    val view1 = screen.createView(R.layout.child_item_device_second)
                    val imgTouch1 = view1.findViewById<LinearLayout>(R.id.layout_child_1)
                    val imgTouch2 = view1.findViewById<LinearLayout>(R.id.layout_child_2)
                    val imgTouch3 = view1.findViewById<LinearLayout>(R.id.layout_child_3)
                    val icon1 = view1.findViewById<ImageView>(R.id.iv_child1)
                    val icon2 = view1.findViewById<ImageView>(R.id.iv_child2)
                    val icon3 = view1.findViewById<ImageView>(R.id.iv_child3)
                    val tv1 = view1.findViewById<TextView>(R.id.tv_name_item_1)
                    val tv2 = view1.findViewById<TextView>(R.id.tv_name_item_2)
                    val tv3 = view1.findViewById<TextView>(R.id.tv_name_item_3)
                    val tv1n = view1.findViewById<TextView>(R.id.tv_name_code_item_1)
                    val tv2n = view1.findViewById<TextView>(R.id.tv_name_code_item_2)
                    val tv3n = view1.findViewById<TextView>(R.id.tv_name_code_item_3)

                    // Every slot starts INVISIBLE, not GONE, so a partly filled last row keeps its
                    // column widths. Only slots that have a device are made visible below.
                    imgTouch1.visibility = View.INVISIBLE
                    imgTouch2.visibility = View.INVISIBLE
                    imgTouch3.visibility = View.INVISIBLE

                    // j is the flat index of this row's first device: row i covers i*3, i*3+1 and
                    // i*3+2. Each slot checks its index against the list size before reading it.
                    var j = i * 3
                    if (j + 0 < screen.categoryDevices[position].categoryDeviceBeans.size) {
                        ImageLoader.loadUrlImage(
                            screen.context,

                            SmartHomeManager.instance
                                .iconUrl(screen.categoryDevices[position].categoryDeviceBeans[j + 0].iconGroupUrl),
                            icon1
                        )

                        tv1.text = screen.categoryDevices[position].categoryDeviceBeans[j + 0].name
                        // The second label shows the device's deviceType with a "T-" prefix.
                        tv1n.text =
                            "T-" + screen.categoryDevices[position].categoryDeviceBeans[j + 0].deviceType
                        // The listener gets the category position and row index, and works out the
                        // device index as i*3+0 when clicked.
                        imgTouch1.setOnClickListener(
                            DeviceSlot1ClickListener(
                                screen,
                                position,
                                i
                            )
                        )
                        imgTouch1.visibility = View.VISIBLE
                    }

                    j += 1
                    if (j + 0 < screen.categoryDevices[position].categoryDeviceBeans.size) {
                        ImageLoader.loadUrlImage(
                            screen.context,

                            SmartHomeManager.instance
                                .iconUrl(screen.categoryDevices[position].categoryDeviceBeans[j + 0].iconGroupUrl),
                            icon2
                        )
                        tv2.text = screen.categoryDevices[position].categoryDeviceBeans[j + 0].name
                        tv2n.text =
                            "T-" + screen.categoryDevices[position].categoryDeviceBeans[j + 0].deviceType
                        // Slot two maps to index i*3+1, so in row 1 it is device 4.
                        imgTouch2.setOnClickListener(
                            DeviceSlot2ClickListener(
                                screen,
                                position,
                                i
                            )
                        )
                        imgTouch2.visibility = View.VISIBLE
                    }

                    j += 1
                    if (j + 0 < screen.categoryDevices[position].categoryDeviceBeans.size) {
                        ImageLoader.loadUrlImage(
                            screen.context,

                            SmartHomeManager.instance
                                .iconUrl(screen.categoryDevices[position].categoryDeviceBeans[j + 0].iconGroupUrl),
                            icon3
                        )
                        tv3.text = screen.categoryDevices[position].categoryDeviceBeans[j + 0].name
                        tv3n.text =
                            "T-" + screen.categoryDevices[position].categoryDeviceBeans[j + 0].deviceType
                        // Slot three maps to index i*3+2, which is the last device of the row.
                        imgTouch3.setOnClickListener(
                            DeviceSlot3ClickListener(
                                screen,
                                position,
                                i
                            )
                        )
                        imgTouch3.visibility = View.VISIBLE
                    }

                    (view.vbi(R.id.root_layout) as LinearLayout).addView(view1)
                }
            }
        }
    }

    private class DeviceSlot1ClickListener(
        private val screen: PeiNetGroupScreen,
        private val position: Int,
        private val i: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {


            // Writes both companion fields before opening the next screen. The !! on deviceType
            // throws if the bean has none, and toInt throws NumberFormatException for non-numeric
            // text.
            selectedDevice =
                screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 0]
            deviceType = screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 0].deviceType!!.toInt()

            screen.openCreateGroup(selectedDevice);

        }
    }

    private class DeviceSlot2ClickListener(
        private val screen: PeiNetGroupScreen,
        private val position: Int,
        private val i: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {

            // Same as slot one but for the middle device of row i.
            selectedDevice =
                screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 1]
            deviceType = screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 1].deviceType!!.toInt()
            screen.openCreateGroup(selectedDevice);

        }
    }

    private class DeviceSlot3ClickListener(
        private val screen: PeiNetGroupScreen,
        private val position: Int,
        private val i: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {

            // Same as slot one but for the third device of row i.
            selectedDevice =
                screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 2]
            deviceType  = screen.categoryDevices[position].categoryDeviceBeans[i * 3 + 2].deviceType!!.toInt()
            screen.openCreateGroup(selectedDevice);

        }
    }

    private class CloseClickListener(private val screen: PeiNetGroupScreen) :
        View.OnClickListener {
        override fun onClick(v: View) {
            screen.closeEx()
        }
    }

    /**
     * Sets afterHorAnim on MainScreen.only before opening the parameter screen with the chosen
     * device bean.
     */
    fun openCreateGroup(categoryDeviceBean: CategoryDeviceBean) {
        MainScreen.only.afterHorAnim = true
        open(CreateGroupParamScreen(categoryDeviceBean))
    }

    private class WindowTouchClickListener(private val screen: PeiNetGroupScreen) :
        View.OnClickListener {
        /**
         * The failTouch overlay acts as a retry button: tapping it restarts the whole chain,
         * categories first and then devices.
         */
        override fun onClick(v: View) {
            UiDispatcher.runOnUi(RetryLoadAction(screen))

        }
    }

    private class RetryLoadAction(private val screen: PeiNetGroupScreen) : () -> Unit {
        override fun invoke() {
            screen.loadCategories()
        }
    }

    private class ScanQrClickListener(private val screen: PeiNetGroupScreen) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Clears this screen's own afterHorAnim flag, not MainScreen's, before opening the
            // scanner.
            screen.afterHorAnim = false
            screen.open(ScanQrScreen::class.java)
        }
    }


    private class ScrollSyncListener(
        private val binding: PeinetGroupScreenLayoutBinding,
        private val screen: PeiNetGroupScreen
    ) :
        RecyclerView.OnScrollListener() {
        /**
         * Updates the tab only when scrolling stops or a drag begins, not while a fling settles.
         * findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
         * visible, and then no tab is highlighted.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    val layoutManager = binding.dpRecyclerView2.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        screen.selectedPosition = firstVisibleItemPosition
                        screen.dpAdapter.notifyDataSetChanged()
                    }
                }

                else -> {}
            }
        }
    }

    private class CategoryCallback(private val screen: PeiNetGroupScreen) :
        ResultObserver<BaseEn<ListBean<CategoryBean>>>() {
        /**
         * On 200, the body, d and list are all dereferenced with !!, so a null at any level
         * throws. The categories are replaced without notifying any adapter; the refresh waits
         * until loadCategoryDevices delivers its result.
         */
        override fun onResult(t: BaseEn<ListBean<CategoryBean>>?, e: Throwable?, code: Int) {
            when (code) {
                200 -> {
                    screen.categoryBeans.clear()
                    screen.categoryBeans.addAll(t!!.d!!.list!!)

                    screen.loadCategoryDevices()
                }

                // 404 and every other code differ only in the tip text, and both are shown on the
                // UI thread. In both cases the retry overlay is shown and the device request is
                // never made.
                404 -> {
                    UiDispatcher.runOnUi(ShowNetErrorAction(screen))
                }

                else -> {
                    UiDispatcher.runOnUi(ShowFetchFailedAction(screen))
                }
            }
        }
    }

    /**
     * Error path for a 404 code during category loading: shows the tip and the retry overlay.
     */
    private class ShowNetErrorAction(private val screen: PeiNetGroupScreen) : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("网络异常")
            screen.here.failTouch.visibility = View.VISIBLE

        }
    }

    /**
     * Fallback for any code other than 200 or 404 during category loading.
     */
    private class ShowFetchFailedAction(private val screen: PeiNetGroupScreen) : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("获取失败")
            screen.here.failTouch.visibility = View.VISIBLE

        }
    }

    /**
     * First step of the load chain; CategoryCallback continues with loadCategoryDevices only after
     * a 200.
     */
    fun loadCategories() {
        SmartHomeManager.instance.commonApi
            .getCategories(CategoryCallback(this))
    }

    // 辅助方法，用于重建 categoryDevices 列表
    fun rebuildCategoryDevices() {
        // Produces one CategoryKuaBean per category in categoryBeans order, which keeps right-list
        // indices aligned with the tab indices. Devices are matched by categoryId, so a device
        // whose categoryId matches no category is dropped. A category with no matches gets an
        // empty list, which DeviceRowBinder then hides. The pass compares every category with
        // every device, and devices keep their server order within each group.
        categoryDevices.clear() // 清空之前的分组列表
        for (i in categoryBeans.indices) {
            val kuaBean = CategoryKuaBean()
            kuaBean.categoryId = categoryBeans[i].categoryId // 根据需要设置CategoryKuaBean的ID
            kuaBean.name = categoryBeans[i].name
            val deviceList =
                ArrayList<CategoryDeviceBean>()
            for (j in categoryDeviceBeans.indices) {
                if (categoryBeans[i].categoryId == categoryDeviceBeans[j].categoryId) {
                    deviceList.add(categoryDeviceBeans[j])
                }
            }
            kuaBean.categoryDeviceBeans = deviceList
            categoryDevices.add(kuaBean)
        }
    }

    private class DeviceCallback(private val screen: PeiNetGroupScreen) :
        ResultObserver<BaseEn<ListBean<CategoryDeviceBean>>>() {
        /**
         * Passes the code and body to the UI thread, because the result updates the lists, the
         * adapters and failTouch.
         */
        override fun onResult(t: BaseEn<ListBean<CategoryDeviceBean>>?, e: Throwable?, code: Int) {
            UiDispatcher.runOnUi(ApplyDeviceResultAction(screen, code, t))
        }
    }

    private class ApplyDeviceResultAction(
        private val screen: PeiNetGroupScreen,
        private val code: Int,
        private val data: BaseEn<ListBean<CategoryDeviceBean>>?
    ) : () -> Unit {
        /**
         * On 200 it replaces the device list, mirrors it into SmartApp.appData and saves it, then
         * regroups and refreshes both adapters. The data must be regrouped before notifying,
         * because DeviceRowBinder reads categoryDevices. A null body, d or list throws at the !!.
         */
        override fun invoke() {
            when (code) {
                200 -> {
                    screen.categoryDeviceBeans.clear()
                    screen.categoryDeviceBeans.addAll(data!!.d!!.list!!)
                    SmartApp.appData.categoryDeviceBeans.clear()
                    SmartApp.appData.categoryDeviceBeans.addAll(screen.categoryDeviceBeans)
                    SmartApp.appData.save()

                    screen.rebuildCategoryDevices()

                    // 通知适配器数据已更改
                    screen.dpAdapter.notifyDataSetChanged()
                    screen.dpAdapter2.notifyDataSetChanged()
                    // A successful load hides the retry overlay that an earlier failure may have
                    // shown.
                    screen.here.failTouch.visibility = View.GONE

                }

                // Failure leaves the previous lists and the appData copy unchanged, and only shows
                // the tip and the retry overlay.
                404 -> {
                    FloatTip.getInstance().showInfo("网络异常")
                    screen.here.failTouch.visibility = View.VISIBLE
                }

                else -> {
                    FloatTip.getInstance().showInfo("获取失败")
                    screen.here.failTouch.visibility = View.VISIBLE

                }
            }
        }
    }


    /**
     * Second step of the load chain; it is called only from CategoryCallback after a 200, so
     * devices are always grouped against the latest categories.
     */
    fun loadCategoryDevices() {
        SmartHomeManager.instance.commonApi
            .getCategoryDevices(DeviceCallback(this))
    }

    /**
     * Opens this screen with the horizontal transition.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }


}
