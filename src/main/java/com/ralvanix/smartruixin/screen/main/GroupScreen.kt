/*
 * Shows the groups of the current home that belong to one selected room as a two-column grid with
 * pull-to-refresh. mainInit wires the views and the adapter, then calls refreshGroups.
 * refreshGroups either clears the list or fetches groups for the current home, stores them in
 * GroupRepository on success and refills groupBeans with the entries whose roomId matches
 * currentRoom. The companion's currentRoom is shared state: SelectRoomClickListener replaces it,
 * and the EventBus handlers reread or clear it before refreshing. dpAdapter must exist before
 * refreshGroups runs, since every path ends in notifyDataSetChanged.
 */
package com.ralvanix.smartruixin.screen.main

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.GroupScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ralvanix.dpwork.adapter.DpAdapter
import com.universal.adapter.UniversalAdapter
import com.universal.adapter.UniversalViewHolder
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.data.GroupRepository
import app.data.HomeRepository
import app.data.RoomRepository
import app.model.event.CacheEvent
import app.model.event.HomeListRefreshEvent
import app.model.event.ProfileUpdateEvent
import app.model.event.RoomChangeEvent
import app.network.ResultObserver
import app.screen.dispatch.ScreenRouter
import app.smarthome.sdk.SmartHomeManager
import app.ui.ImageLoader
import app.ui.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ScreenStyle(blackFont = true)
class GroupScreen : BaseScreenKt<GroupScreenLayoutBinding>() {

    /**
     * Shared by every GroupScreen and by SelectRoomClickListener; refreshGroups filters groups by
     * its roomId, so replacing it changes which groups the grid shows.
     */
    companion object {
        var currentRoom = RoomBean()
    }

    private lateinit var dpAdapter: DpAdapter

    /**
     * The adapter is given this same list instance, so it is only cleared and refilled in place,
     * followed by notifyDataSetChanged; assigning a new list would leave the grid showing the old
     * one.
     */
    private var groupBeans: MutableList<GroupBean> = ArrayList()

    override fun onBack() {

    }

    override fun onBackPressedSupport(): Boolean {
        return true;
    }

    /**
     * Uses homeListBean in mode 0 and homeListLocalBean otherwise, indexed by homeBeanNumber. The
     * size checks keep the index in range: with two homes and homeBeanNumber 2 the label falls
     * back to Smart Home, as it does for an empty list or a blank name.
     */
    fun refreshHomeName() {

        if (SmartApp.numData.homeBeanNumberMode == 0) {
            if (SmartApp.userData.homeListBean.size != 0
                && SmartApp.userData.homeListBean.size > SmartApp.numData.homeBeanNumber
                && SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].name != ""
            ) {
                here.homeTv.text =
                    SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].name
            } else {
                here.homeTv.text = "Smart Home"
            }
        } else {
            if (SmartApp.userData.homeListLocalBean.size != 0
                && SmartApp.userData.homeListLocalBean.size > SmartApp.numData.homeBeanNumber
                && SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].name != ""
            ) {
                here.homeTv.text =
                    SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].name
            } else {
                here.homeTv.text = "Smart Home"
            }
        }
    }

    /**
     * Mode 1, a missing token and a signed-in user with no home return before any request is made. They clear the list, show
     * nullLin and call finishRefresh(0) themselves, because no callback will end the
     * pull-to-refresh.
     */
    fun refreshGroups() {
        refreshHomeName()
        //判断是否需要更新数据
        if (SmartApp.numData.homeBeanNumberMode == 1) {
            //更新本地数据
            here.refreshLayout.finishRefresh(0)
            groupBeans.clear()
            dpAdapter.notifyDataSetChanged()
            here.nullLin.visibility = View.VISIBLE
            return
        } else {
            if (SmartApp.userData.tokenBean == null || HomeRepository.getCurrentHome().homeId == null) {
                here.refreshLayout.finishRefresh(0)
                groupBeans.clear()
                dpAdapter.notifyDataSetChanged()
                here.nullLin.visibility = View.VISIBLE
                return
            }
        }
        // homeId was checked non-null just above; the result arrives in onResult, which is also
        // where the pull-to-refresh is ended for this path.
        SmartHomeManager.instance.groupManager.getGroups(
            HomeRepository.getCurrentHome().homeId!!, object
                :
                ResultObserver<BaseEn<ListBean<GroupBean>>>() {
                override fun onResult(
                    en: BaseEn<ListBean<GroupBean>>?,
                    e: Throwable?,
                    status: Int
                ) {
                    // All three branches rebuild groupBeans from GroupRepository filtered by
                    // currentRoom.roomId; only 200 first replaces the repository with the
                    // response, so on 404 or any other status the grid shows groups cached by an
                    // earlier successful load. For example, cached groups in rooms r1, r2, r1 with
                    // currentRoom r1 give two tiles and hide nullLin.
                    when (status) {
                        200 -> {
                            GroupRepository.replaceGroups(en!!.d!!)
                            groupBeans.clear()
                            for (groupBean in GroupRepository.getGroups()) {
                                if (groupBean.roomId == currentRoom.roomId) {
                                    groupBeans.add(groupBean)
                                }
                            }
                            if (groupBeans.size > 0) {
                                here.nullLin.visibility = View.GONE
                            } else
                                here.nullLin.visibility = View.VISIBLE

                            dpAdapter.notifyDataSetChanged()
                            Logger.logInfo("刷新组数据成功")
                        }
                        404 -> {
                            groupBeans.clear()
                            for (groupBean in GroupRepository.getGroups()) {
                                if (groupBean.roomId == currentRoom.roomId) {
                                    groupBeans.add(groupBean)
                                }
                            }
                            if (groupBeans.size > 0) {
                                here.nullLin.visibility = View.GONE
                            } else {
                                here.nullLin.visibility = View.VISIBLE
                            }
                            dpAdapter.notifyDataSetChanged()
                            Logger.logInfo("网络异常")
                        }
                        else -> {
                            groupBeans.clear()
                            for (groupBean in GroupRepository.getGroups()) {
                                if (groupBean.roomId == currentRoom.roomId) {
                                    groupBeans.add(groupBean)
                                }
                            }
                            if (groupBeans.size > 0) {
                                here.nullLin.visibility = View.GONE
                            } else {
                                here.nullLin.visibility = View.VISIBLE
                            }
                            dpAdapter.notifyDataSetChanged()
                            Logger.logInfo("刷新场景数据失败")
                        }
                    }
                    // Runs after every status so the refresh header does not stay spinning.
                    here.refreshLayout.finishRefresh(0)
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {

        here.apply {
            // Takes the room from RoomRepository on each init; when the user is signed out the
            // label is overwritten with the sign-in prompt, which the CacheEvent handler later
            // checks for.
            currentRoom = RoomRepository.getSelectedRoom()!!
            selectRoomTv.text = currentRoom.name
            if (!SmartApp.userData.userState) {
                selectRoomTv.text = "请登录"
            }
            refreshHomeName()

            footerContainer.setOnClickListener {
                DialogScreen.prepare(SelectHomeDialogScreen::class.java)
                    .open(fragmentManager)
            }
            headerContainer.setOnClickListener(AddGroupClickListener)
            refreshLayout.setRefreshHeader(ClassicsHeader(dpInitCore))
            refreshLayout.setRefreshFooter(ClassicsFooter(dpInitCore))
            // Load-more is off, so a pull-down refresh is the only gesture that reaches
            // refreshGroups.
            refreshLayout.setEnableLoadMore(false)

            refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refreshGroups()
                }
            })


            // Created before the first refreshGroups call below; the lateinit would throw if
            // refreshGroups ran earlier.
            dpAdapter =
                DpAdapter.newLine(context, groupBeans, R.layout.group_item, 0, 0)
            dpAdapter.setOnBind(object : UniversalAdapter.OnBindListener {
                override fun onBind(viewHolder: UniversalViewHolder, i: Int) {
                    val imageView = viewHolder.getView(R.id.icon1CImage) as ImageView
                    val layout = viewHolder.getView(R.id.group_item1) as RelativeLayout
                    val textView = viewHolder.getView(R.id.icon1CText) as TextView
                    textView.text = groupBeans[i].name
                    ImageLoader.loadUrlImage(
                        context, SmartHomeManager.instance
                            .iconUrl(groupBeans[i].iconUrl), imageView
                    )
                    // A new listener is set on each bind, capturing position i, so a recycled tile
                    // opens the group bound to it last.
                    layout.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            MainScreen.only.afterHorAnim = true
                            // The control screen reads the group's tile (devId = groupId) as the selected device.
                            SmartApp.numData.deviceSelectId = groupBeans[i].groupId!!
                            // The group's type string is parsed to an Int and passed to
                            // ScreenRouter together with the group itself.
                            ScreenRouter.openGroupScreen(
                                groupBeans[i].type!!.toInt(),
                                groupBeans[i]
                            )
                        }
                    })
                }
            })
            // Two columns of tiles, one per group.
            dpRecyclerView.layoutManager = GridLayoutManager(dpInitCore, 2)
            dpRecyclerView.adapter = dpAdapter

            // Tapping the empty view lets the user pick another room; the listener writes the
            // binding label and calls back into refreshGroups.
            emptyView.setOnClickListener(SelectRoomClickListener(this, this@GroupScreen))
            //根据数据设置 显示相应ui
            refreshGroups()

        }

    }

    /**
     * All handlers run on the main thread because each one touches views, directly or through
     * refreshGroups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeListRefreshEvent) {
        Logger.logInfo("组更新")
        refreshGroups()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CacheEvent) {
        Logger.logInfo("组更新")
        // If the room id is blank or the label still shows the sign-in prompt, currentRoom is
        // taken again from RoomRepository and shown before refreshing; otherwise only the groups
        // reload.
        if (currentRoom.roomId != "" && here.selectRoomTv.text != "请登录") {
            refreshGroups()
        } else {
            currentRoom = RoomRepository.getSelectedRoom()!!
            here.selectRoomTv.text = currentRoom.name
            refreshGroups()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RoomChangeEvent) {
        Logger.logInfo("更新获取组信息")
        refreshGroups()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileUpdateEvent) {
        Logger.logInfo("更新获取组信息")
        // Signing out clears the shared room id and sets the sign-in label; both conditions make
        // the next CacheEvent reload the selected room.
        if (!SmartApp.userData.userState) {
            here.selectRoomTv.text = "请登录"
            currentRoom.roomId = ""
        }
        refreshGroups()
    }


}
