package com.ralvanix.smartruixin.screen.main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.alraro.FloatTip
import app.data.HomeRepository
import app.model.event.DragStartEvent
import app.model.event.CacheEvent
import app.model.event.DeviceListRefreshEvent
import app.model.event.EditDeleteEvent
import app.model.event.HomeListRefreshEvent
import app.model.event.EditModeEvent
import app.model.event.EditCancelEvent
import app.model.event.SyncEvent
import app.model.event.EditSaveOrderEvent
import app.network.ResultObserver
import app.smarthome.sdk.SmartHomeManager
import app.ui.ImageLoader
import app.ui.Logger
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.HomeScreenLayoutBinding
import com.ralvanix.smartruixin.databinding.HomeTabRecyLayoutBinding
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectRoomDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.distribution.PeiNetScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 主页: 当前家庭的房间, 每个房间一页设备
@ScreenStyle(blackFont = true)
class HomeScreen : BaseScreenKt<HomeScreenLayoutBinding>() {

    /**
     * The rooms of the current home; page i of the pager is a RoomChildFragment for rooms[i].
     */
    private var rooms: List<RoomBean> = ArrayList()
    private val tabAdapter = RoomTabAdapter()

    override fun onBack() {
    }

    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun mainInit() {
        here.apply {
            contentContainer.setOnClickListener {
                DialogScreen.prepare(SelectHomeDialogScreen::class.java).open(fragmentManager)
            }
            bannerImage.setOnClickListener {
                MainScreen.only.afterHorAnim = true
                MainScreen.only.open(PeiNetScreen::class.java)
            }
            arrowImage.setOnClickListener {
                MainScreen.only.afterHorAnim = true
                MainScreen.only.open(ScanQrScreen::class.java)
            }
            topCard.setOnClickListener {
                DialogScreen.prepare(SelectRoomDialogScreen::class.java).open(fragmentManager)
            }
            // The edit bar ends the pages' edit mode: save the moved order, delete the selected
            // devices, or leave without a change.
            footerContainer.setOnClickListener { endEdit(EditSaveOrderEvent()) }
            headerContainer.setOnClickListener { endEdit(EditDeleteEvent()) }
            tabContainer.setOnClickListener { endEdit(EditCancelEvent()) }
            bottomCard.visibility = View.GONE
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { refreshHomes() }
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = tabAdapter
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The page on screen is the selected room, which the pages' edit bar acts on.
                    SmartApp.numData.roomBeanNumber = position
                    SmartApp.numData.roomSelectId = rooms[position].roomId ?: ""
                    SmartApp.numData.save()
                    tabAdapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(position)
                }
            })
        }
        refreshPages()
        // A signed-in user's homes are fetched again from the cloud.
        if (SmartApp.userData.userState) {
            refreshHomes()
        }
    }

    /**
     * Signed out with no stored home: the same placeholder home as after a logout, so every tab
     * has a home and a room to show.
     */
    private fun ensureHome() {
        if (SmartApp.userData.homeListBean.size != 0) return
        val bean = HomeBean()
        bean.name = "Smart Home"
        bean.homeId = "0000"
        val roomBean = RoomBean()
        roomBean.name = "请登录"
        roomBean.roomId = "0000"
        bean.roomList = arrayListOf(roomBean)
        SmartApp.userData.homeListBean.add(bean)
        SmartApp.userData.save()
    }

    /**
     * Rebuilds the header, the room tabs and one RoomChildFragment page per room from the stored
     * current home.
     */
    fun refreshPages() {
        if (SmartApp.numData.homeBeanNumberMode == 0 && !SmartApp.userData.userState) ensureHome()
        val homes = if (SmartApp.numData.homeBeanNumberMode == 0) SmartApp.userData.homeListBean else SmartApp.userData.homeListLocalBean
        if (SmartApp.numData.homeBeanNumber < 0 || SmartApp.numData.homeBeanNumber >= homes.size) {
            SmartApp.numData.homeBeanNumber = 0
        }
        val home = if (homes.size > 0) homes[SmartApp.numData.homeBeanNumber] else HomeBean()
        here.statusText.text = if (home.name.isNullOrEmpty()) "Smart Home" else home.name
        if (!home.bgUrl.isNullOrEmpty()) {
            ImageLoader.loadUrlImage(context, SmartHomeManager.instance.imageUrl(home.bgUrl), here.logoImage)
        } else {
            here.logoImage.setImageResource(R.drawable.cat)
        }
        rooms = home.roomList ?: ArrayList()
        var selected = SmartApp.numData.roomBeanNumber
        if (selected < 0 || selected >= rooms.size) selected = 0
        SmartApp.numData.roomBeanNumber = selected
        here.viewPager.adapter = RoomPagerAdapter(childFragmentManager, rooms.size)
        here.viewPager.currentItem = selected
        tabAdapter.notifyDataSetChanged()
        Logger.logInfo("主页: ${home.name}, 房间${rooms.size}个")
    }

    /**
     * Fetches a signed-in user's cloud homes (homeList), stores them and rebuilds the pages; the
     * tabs reload through HomeListRefreshEvent (once stored) and CacheEvent. Local homes and the
     * signed-out placeholder are only shown again.
     */
    fun refreshHomes() {
        if (SmartApp.numData.homeBeanNumberMode != 0 || SmartApp.userData.tokenBean == null) {
            here.refreshLayout.finishRefresh(0)
            refreshPages()
            return
        }
        SmartHomeManager.instance.homeApi.getHomes(object : ResultObserver<BaseEn<ListBean<HomeBean>>>() {
            override fun onResult(result: BaseEn<ListBean<HomeBean>>?, error: Throwable?, code: Int) {
                runUi {
                    // The reply may come after the screen is gone.
                    if (!isAdded) return@runUi
                    when (code) {
                        200 -> {
                            SmartApp.userData.homeListBean.clear()
                            SmartApp.userData.homeListBean.addAll(result!!.d!!.list!!)
                            // Rooms in their saved order, as the room dialog lists them; saves.
                            HomeRepository.normalizeHomes()
                            Logger.logInfo("刷新家庭成功")
                        }
                        404 -> FloatTip.getInstance().showInfo("网络异常")
                        else -> FloatTip.getInstance().showInfo("刷新家庭失败")
                    }
                    here.refreshLayout.finishRefresh(0)
                    // Stored homes: every tab shows them (this one rebuilds its pages), and the
                    // linkages tab leaves its signed-out "请登录" state.
                    if (code == 200) EventBus.getDefault().post(HomeListRefreshEvent()) else refreshPages()
                    EventBus.getDefault().post(CacheEvent())
                }
            }
        })
    }

    /**
     * Posts the pages' end-of-edit event and puts the normal bar back.
     */
    private fun endEdit(event: Any) {
        EventBus.getDefault().post(event)
        here.bottomCard.visibility = View.GONE
        here.spareLinear.visibility = View.VISIBLE
        here.viewPager.setNoScroll(false)
    }

    fun onMessageEvent(event: SyncEvent) {
        refreshHomes()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeListRefreshEvent) {
        refreshPages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceListRefreshEvent) {
        refreshHomes()
    }

    // A long press on a device starts edit mode: the edit bar replaces the normal bar.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditModeEvent) {
        here.bottomCard.visibility = View.VISIBLE
        here.spareLinear.visibility = View.GONE
    }

    // While devices are dragged the pages do not swipe.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DragStartEvent) {
        here.viewPager.setNoScroll(true)
    }

    class RoomPagerAdapter(manager: FragmentManager, private val count: Int) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = count

        override fun getItem(position: Int): Fragment = RoomChildFragment().apply { setRoomNum(position) }
    }

    /**
     * The room names above the pages; the selected one is drawn black, the others grey.
     */
    inner class RoomTabAdapter : RecyclerView.Adapter<RoomTabAdapter.Holder>() {
        inner class Holder(val tab: HomeTabRecyLayoutBinding) : RecyclerView.ViewHolder(tab.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(HomeTabRecyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = rooms.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.tab.textView.text = rooms[position].name
            holder.tab.textView.setTextColor(Color.parseColor(if (position == SmartApp.numData.roomBeanNumber) "#000000" else "#bfbfbf"))
            holder.tab.root.setOnClickListener { here.viewPager.currentItem = position }
        }
    }
}
