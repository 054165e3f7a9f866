/*
 * A dialog for choosing or creating a home, with two tabs: account homes from the home API and
 * local homes kept on the device. mainInit wires the tab labels, the two lists and the add button,
 * and restores the tab from numData. Adding a home runs a chain: a name dialog, then
 * NameSubmitTask, then the name dialog's close animation, then a loading overlay, then
 * createRemoteHome or createLocalHome. The remote path creates the home on the server and reloads
 * the whole list through HomeListCallback, while the local path builds the home in memory. The
 * companion fields and SmartApp.userData/numData are state shared by the screen, the nested
 * binders and the listeners.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.alraro.LoadingHelper
import com.github.florent37.viewanimator.AnimationListener
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import com.ralvanix.dpwork.callback.UiTask
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import app.alraro.FloatTip
import app.nav.action.HomeBeanSelectAction
import app.nav.action.HomeInfoNav
import app.network.ResultObserver
import app.sdk.IdGenerator
import app.smarthome.sdk.SmartHomeManager
import app.ui.blur.BlurBackgroundHelper
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.SelectHomeDialogScreenLayoutBinding
import java.util.ArrayList

@BindSlidingAnim
class SelectHomeDialogScreen : DialogScreenKt<SelectHomeDialogScreenLayoutBinding>() {

    /**
     * These live in the companion, so they outlive any one dialog and are visible to the nested
     * binders and listeners; mainInit overwrites them each time the dialog opens.
     */
    companion object {
        // Shown list: 0 = account homes, 1 = local homes
        var currentTab = 0
        /**
         * The row of the account list that shows the check mark; HomeItemBinder compares it with
         * each bound position.
         */
        var selectedHomeIndex = 0
        var selectedLocalHomeIndex = 0
    }

    /**
     * Set only in mainInit, so the click handlers, createLocalHome and HomeListApply must not run
     * before it.
     */
    lateinit var dpAdapter: DpAdapter
    lateinit var localDpAdapter: DpAdapter

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        SmartApp.apply {
            // Both indices start from the same stored homeBeanNumber, whichever list that number
            // was saved for.
            selectedHomeIndex = this.numData.homeBeanNumber
            selectedLocalHomeIndex = this.numData.homeBeanNumber
            here.apply {
                contentRoot.setOnClickListener {
                    closeEx()
                }
                // The add button uses a touch listener rather than a click listener so it can dim
                // while pressed.
                secondaryPanel.setOnTouchListener(AddHomeTouchListener(this@SelectHomeDialogScreen))
                subtitleText.setOnClickListener {
                    closeEx(
                        HomeInfoNav
                    )
                }
                panel.setOnClickListener {
                    closeEx(HomeBeanSelectAction)
                }
                // Switching to the account tab resets the stored home number and the check mark to
                // the first row before redrawing.
                titleText.setOnClickListener {
                    numData.homeBeanNumber = 0
                    currentTab = 0
                    selectedHomeIndex = 0
                    refreshTabs()
                    dpAdapter.notifyDataSetChanged()
                }
                footerText.setOnClickListener {
                    numData.homeBeanNumber = 0
                    currentTab = 1
                    selectedLocalHomeIndex = 0
                    refreshTabs()
                    localDpAdapter.notifyDataSetChanged()
                }
                // Read before refreshTabs at the end of this block, so the dialog opens on the
                // saved tab.
                currentTab = numData.homeBeanNumberMode
                recyclerViewTwo.layoutManager = LinearLayoutManager(context)
                dpAdapter = DpAdapter.newLine(
                    context,
                    userData.homeListBean,
                    R.layout.adpater_home_item_layout,
                    0,
                    0
                )
                dpAdapter.setOnItemBind(HomeItemBinder)
                // Tapping a row only moves the check mark; it does not write numData.
                dpAdapter.setItemClickListener(object : UniversalAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        selectedHomeIndex = position
                        dpAdapter.notifyDataSetChanged()
                    }
                })
                recyclerViewTwo.adapter = dpAdapter
                localRecyclerView.layoutManager = LinearLayoutManager(context)
                localDpAdapter = DpAdapter.newLine(
                    context,
                    userData.homeListLocalBean,
                    R.layout.adpater_home_item_layout,
                    0,
                    0
                )
                localDpAdapter.setOnItemBind(LocalHomeItemBinder)
                localDpAdapter.setItemClickListener(object : UniversalAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        selectedLocalHomeIndex = position
                        localDpAdapter.notifyDataSetChanged()
                    }
                })
                localRecyclerView.adapter = localDpAdapter
                // Paired with release() in onDestroy.
                BlurBackgroundHelper.getInstance().attach(
                    activityContext,
                    roundBg,
                    blurBg
                )
                refreshTabs()

            }

        }
    }

    override fun onBack() {
        closeEx();
    }


    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }

    /**
     * Dims on ACTION_DOWN and acts only on ACTION_UP, while ACTION_CANCEL restores the alpha
     * without acting. Returning true for every event is what makes Android keep sending the UP
     * after the DOWN.
     */
    class AddHomeTouchListener(private val screen: SelectHomeDialogScreen) :
        View.OnTouchListener {
        override fun onTouch(v: View, eve: MotionEvent): Boolean {
            when (eve.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f

                    // Account homes need a login, local homes do not
                    if (!SmartApp.userData.userState && currentTab != 1) {
                        FloatTip.getInstance().showInfo("请登录")
                    } else {
                        // The current tab is passed to the name dialog and comes back as mode in
                        // onConfirm, where 0 selects the remote path.
                        DpHomeEditTextDialogScreen
                            .create().setSelectHome(currentTab)
                            .setTitle("新建家庭名称")
                            .addButton(
                                screen.context,
                                "确 定",
                                NameInputCallback(screen)
                            )
                            .open(screen.fragmentManager)
                    }

                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                }

            }
            return true;

        }

        /**
         * Two screens meet here: the field is this selection dialog, and the onConfirm parameter
         * is the name-entry dialog, hence this.screen below.
         */
        class NameInputCallback(private val screen: SelectHomeDialogScreen) :
            DpHomeEditTextDialogScreen.OnSelectTextConfirm {
            override fun onConfirm(
                screen: DialogScreen<ViewBinding>?,
                mode: Int,
                name: String
            ) {
                // The confirm itself does nothing with the name; NameSubmitTask checks it once
                // runUi runs it.
                this.screen.runUi(
                    NameSubmitTask(
                        this.screen,
                        name,
                        screen,
                        mode
                    )
                )
            }

            class NameSubmitTask(
                private val screen: SelectHomeDialogScreen,
                val name: String,
                private val dialogScreen: DialogScreen<ViewBinding>?,
                val mode: Int
            ) : UiTask {
                override fun run() {
                    // Only an exact empty string is refused, so a name of spaces passes. On
                    // refusal the name dialog stays open.
                    if (name == "") {
                        FloatTip.getInstance().showInfo("不能为空")
                    } else {
                        // Closing with a Stop listener makes the creation wait until the name
                        // dialog's close animation has finished.
                        dialogScreen!!.closeEx(CreateHomeStopCallback(this))
                    }

                }

                class CreateHomeStopCallback(private val task: NameSubmitTask) : AnimationListener.Stop {
                    override fun onStop() {
                        // The overlay is placed on this selection dialog's window. Both create
                        // paths later call LoadingHelper.dismiss to take it down.
                        LoadingHelper.show(
                            "新建中", task.screen.dialog!!.window!!, CreateHomeAction(this)
                        )
                    }

                    class CreateHomeAction(private val callback: CreateHomeStopCallback) :
                        () -> Unit {
                        override fun invoke() {
                            callback.task.apply {
                                // Mode 0 is the account tab; any other value creates a local home.
                                if (mode == 0) {
                                    screen.createRemoteHome(name)

                                } else {
                                    screen.createLocalHome(name)
                                }
                            }
                        }

                    }

                }
            }

        }

    }


    /**
     * Sends the name with the current latitude and longitude as strings. On 200 the overlay stays
     * up, because loadHomeList's callback dismisses it; other statuses dismiss it here and show a
     * tip. The Throwable is not inspected.
     */
    fun createRemoteHome(name: String) {
        val api = SmartHomeManager.instance.homeApi
        api.createHome(
            name,
            latitude = SmartApp.appData.latitude.toString(),
            longitude = SmartApp.appData.longitude.toString(),
            observer = object : ResultObserver<BaseEn<Any>>() {
                override fun onResult(result: BaseEn<Any>?, e: Throwable?, status: Int) {
                    when (status) {
                        200 -> {
                            loadHomeList()
                        }
                        404 -> {
                            LoadingHelper.dismiss(
                                NetworkErrorLogger
                            )
                        }
                        else -> {
                            LoadingHelper.dismiss(
                                DeleteFailedLogger
                            )

                        }


                    }


                }


            })


    }

    /**
     * Passed to LoadingHelper.dismiss as its follow-up action.
     */
    object NetworkErrorLogger : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("网络异常")
        }

    }

    object DeleteFailedLogger : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("删除失败")
        }

    }


    /**
     * Every status dismisses the overlay; HomeListApply then decides what to show from the status
     * code.
     */
    class HomeListCallback(private val screen: SelectHomeDialogScreen) :
        ResultObserver<BaseEn<ListBean<HomeBean>>>() {


        override fun onResult(
            result: BaseEn<ListBean<HomeBean>>?,
            e: Throwable?,
            status: Int
        ) {
            LoadingHelper.dismiss(
                HomeListApply(screen,status, result)
            )

        }

        class HomeListApply(
            private val screen: SelectHomeDialogScreen,
            private val code: Int,
            private val data: BaseEn<ListBean<HomeBean>>?
        ) : () -> Unit {
            override fun invoke() {
                when (code) {
                    // On 200, data, its d and its list are forced non-null, so a 200 with any of
                    // them missing throws.
                    200 -> {
                        SmartApp.apply {
                            // The list is cleared and refilled in place rather than replaced.
                            userData.homeListBean.clear()
                            userData.homeListBean.addAll(data!!.d!!.list!!)
                            userData.save()
                            // Points the stored number at the last entry: for example, 3 homes
                            // give 2. An empty list gives -1.
                            numData.homeBeanNumber = userData.homeListBean.size - 1
                            numData.save()
                            FloatTip.getInstance().showSuccess("创建成功")
                            screen.dpAdapter.notifyDataSetChanged()
                        }
                    }
                    404 -> {
                        FloatTip.getInstance().showInfo("网络异常")
                    }
                    else -> {
                        FloatTip.getInstance().showInfo("删除失败")


                    }
                }

            }

        }
    }

    /**
     * Called after a successful remote create so the list matches the server.
     */
    fun loadHomeList() {
        val api = SmartHomeManager.instance.homeApi
        api.getHomes(HomeListCallback(this))
    }


    /**
     * The unchecked image is set first and then overridden for the selected row, so a recycled
     * holder never keeps an old check mark. An empty name shows "Smart Home", but a null name
     * passes the != "" test and shows "null"; a null roomList also prints "null" in the count.
     */
    object HomeItemBinder : UniversalAdapter.OnBindListener {
        override fun onBind(holder: UniversalViewHolder, position: Int) {
            SmartApp.apply {
                val name = if (userData.homeListBean[position].name != "") userData.homeListBean[position].name.toString()
                else "Smart Home"
                holder.setImage(R.id.check_image, R.mipmap.icon_menun_not_choose)
                if (position == selectedHomeIndex) {
                    holder.setImage(R.id.check_image, R.mipmap.icon_menun_choose)
                }
                holder.setText(R.id.textView2, name)
                // A non-null shareHomeId adds the shared-home prefix to the room count.
                if (userData.homeListBean[position].shareHomeId != null)
                    holder.setText(R.id.textView5, "共享家庭，" + userData.homeListBean[position].roomList?.size + "个房间")
                else
                    holder.setText(R.id.textView5, "" + userData.homeListBean[position].roomList?.size + "个房间")
            }


        }
    }

    /**
     * Mirrors HomeItemBinder for the local list, using selectedLocalHomeIndex and no shared-home
     * prefix.
     */
    object LocalHomeItemBinder : UniversalAdapter.OnBindListener {
        override fun onBind(holder: UniversalViewHolder, position: Int) {
            SmartApp.apply {
                val name =
                    if (userData.homeListLocalBean[position].name != "") userData.homeListLocalBean[position].name.toString()
                    else "Smart Home"

                holder.setImage(R.id.check_image, R.mipmap.icon_menun_not_choose)
                if (position == selectedLocalHomeIndex) {
                    holder.setImage(R.id.check_image, R.mipmap.icon_menun_choose)
                }
                holder.setText(R.id.textView2, name)
                holder.setText(R.id.textView5, "" + userData.homeListLocalBean[position].roomList?.size + "个房间")
            }


        }
    }


    /**
     * All work runs in the dismiss callback, so the home is added as the overlay closes. Each new
     * home gets fresh generated ids and exactly one default room.
     */
    fun createLocalHome(name: String) {
        LoadingHelper.dismiss {
            val homeBean = HomeBean()
            homeBean.name = name
            homeBean.homeId = IdGenerator.generate(10)
            val roomBean = RoomBean()
            roomBean.name = "默认"
            roomBean.roomId = IdGenerator.generate(10)
            val roomList = ArrayList<RoomBean>()
            roomList.add(roomBean)
            homeBean.roomList = roomList
            SmartApp.apply {
                userData.homeListLocalBean.add(homeBean)
                userData.save()
                // The new home was appended, so the last index is its index: with 2 local homes,
                // adding one gives size 3 and number 2.
                numData.homeBeanNumber = userData.homeListLocalBean.size - 1
                numData.save()
                localDpAdapter.notifyDataSetChanged()
                FloatTip.getInstance().showSuccess("创建成功")

            }
        }

    }

    /**
     * Everything is reset to grey and hidden first, and then only the current tab's label, list
     * and counter are shown. This leaves exactly one list visible whatever the previous state was.
     */
    fun refreshTabs() {
        var binding = here
        binding.titleText.setTextColor(Color.parseColor("#828186"))
        binding.footerText.setTextColor(Color.parseColor("#828186"))
        binding.recyclerViewTwo.visibility = View.GONE
        binding.localRecyclerView.visibility = View.GONE
        binding.nullLin.visibility = View.GONE
        binding.selectNumLin1.visibility = View.GONE
        binding.selectNumLin2.visibility = View.GONE
        if (currentTab == 0) {
            binding.titleText.setTextColor(Color.parseColor("#1296db"))
            binding.recyclerViewTwo.visibility = View.VISIBLE
            binding.selectNumLin1.visibility = View.VISIBLE
        } else {
            binding.footerText.setTextColor(Color.parseColor("#1296db"))
            binding.localRecyclerView.visibility = View.VISIBLE
            binding.selectNumLin2.visibility = View.VISIBLE
            // The empty placeholder is shown only for an empty local list; the account tab never
            // shows it.
            if (SmartApp.userData.homeListLocalBean.size == 0) {
                binding.nullLin.visibility = View.VISIBLE
            }
        }
    }
}
