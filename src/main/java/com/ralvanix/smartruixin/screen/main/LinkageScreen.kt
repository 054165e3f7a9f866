/*
 * Shows the current home's linkages as a two-column grid that can be pulled to refresh, filtered
 * by room, tapped to run, long-pressed to edit and dragged to reorder. The unfiltered list comes
 * from LinkageRepository into linkageBeans2, and a room filter copies matching entries into
 * linkageBeans, which the adapter draws; that filter runs after a fetch, after a sort and after a
 * room pick. Dragging reorders linkageBeans in place, and three seconds after the last drop the
 * order is uploaded and the returned list is filtered again. A linkage subscription opened in
 * mainInit and closed in onDestroy, plus EventBus events, trigger refetches, while the room choice
 * lives in the shared currentRoom and in SmartApp.numData.linkageRoomId.
 */
package com.ralvanix.smartruixin.screen.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.HomeRepository
import app.data.LinkageRepository
import app.data.RoomRepository
import app.model.event.CacheEvent
import app.model.event.HomeListRefreshEvent
import app.model.event.ProfileUpdateEvent
import app.model.event.RoomChangeEvent
import app.alraro.FloatTip
import app.alraro.LoadingHelper
import app.network.NetworkState
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import app.sdk.SdkLogger
import app.callback.LinkageCallback
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import frame.dp.work.util.ContextUtil
import app.ui.Logger
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.bean.OpenLinkageManualData
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.LinkageScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import com.ralvanix.smartruixin.dialog.SelectLinkageDialogScreen
import com.ralvanix.smartruixin.screen.MainScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageBaseEditScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageEventCreateScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageManualCreateScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageNewCreateScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageSelectRoomScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageSuperCreateScreen
import com.ralvanix.smartruixin.screen.main.linkage.LinkageTimerCreateScreen
import com.prohua.roundlayout.RoundAngleFrameLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.github.florent37.viewanimator.ViewAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * currentRoom is held in the companion, so a new instance starts from whatever room an earlier one
 * left there until mainInit overwrites its roomId.
 */
@ScreenStyle(blackFont = true)
class LinkageScreen : BaseScreenKt<LinkageScreenLayoutBinding>() {

    /**
     * Built in mainInit; a refresh before mainInit has run would touch an uninitialised lateinit
     * property and throw.
     */
    private lateinit var dpAdapter: DpAdapter
    private var touchView: View? = null
    /**
     * The filtered list the adapter draws. DpAdapter receives this exact list object in mainInit,
     * so it is cleared and refilled in place rather than reassigned, and drag moves reorder it
     * directly.
     */
    var linkageBeans: MutableList<LinkageBean> = ArrayList()
    /**
     * Every linkage last returned by LinkageRepository.saveLinkages; this unfiltered copy is what
     * a room change filters again without sending another request.
     */
    var linkageBeans2: MutableList<LinkageBean> = ArrayList()
    /**
     * Pending delayed order upload; at most one exists because each drop cancels the previous
     * timer before scheduling a new one.
     */
    private var timer: Timer? = null

    /**
     * runLinkage, editLinkage, the filters and the cell binder all read this one room, shared by
     * every instance of the screen.
     */
    companion object {
        // Room whose linkages are shown; roomId "FFF" stands for the whole house
        var currentRoom: RoomBean = RoomBean()
    }

    /**
     * Picks the home list by homeBeanNumberMode (0 uses homeListBean, any other value
     * homeListLocalBean) and shows the entry at homeBeanNumber. The size check keeps the index in
     * range: with three homes and homeBeanNumber 3 the fallback label is shown instead of
     * throwing, as it is for a blank name.
     */
    fun updateHomeName() {
        with(here) {
            if (SmartApp.numData.homeBeanNumberMode == 0) {
                if (SmartApp.userData.homeListBean.size != 0 && SmartApp.userData.homeListBean.size > SmartApp.numData.homeBeanNumber && SmartApp.userData.homeListBean.get(SmartApp.numData.homeBeanNumber).name != "") {
                    homeTv.text = SmartApp.userData.homeListBean.get(SmartApp.numData.homeBeanNumber).name
                } else {
                    homeTv.text = "Smart Home"
                }
            } else {
                if (SmartApp.userData.homeListLocalBean.size != 0 && SmartApp.userData.homeListLocalBean.size > SmartApp.numData.homeBeanNumber && SmartApp.userData.homeListLocalBean.get(SmartApp.numData.homeBeanNumber).name != "") {
                    homeTv.text = SmartApp.userData.homeListLocalBean.get(SmartApp.numData.homeBeanNumber).name
                } else {
                    homeTv.text = "Smart Home"
                }
            }
        }
    }

    /**
     * Rebuilds the list for the current mode and room. Mode 1 sends no request, empties both lists
     * and shows the nullLin2 placeholder; mode 0 fetches from the server, and every response code
     * ends the pull-to-refresh animation, while only 200 changes the lists.
     */
    fun refreshLinkages() {
        with(here) {
            updateHomeName()
            if (SmartApp.numData.homeBeanNumberMode == 1) {
                here.refreshLayout.finishRefresh(0)
                linkageBeans.clear()
                linkageBeans2.clear()
                dpAdapter.notifyDataSetChanged()
                nullLin.visibility = View.GONE
                nullLin2.visibility = View.VISIBLE
            } else {
                // Without a token or a home nothing is fetched. The list is emptied and the nullLin
                // placeholder is shown.
                if (SmartApp.userData.tokenBean == null || HomeRepository.getCurrentHome().homeId == null) {
                    here.refreshLayout.finishRefresh(0)
                    linkageBeans.clear()
                    linkageBeans2.clear()
                    dpAdapter.notifyDataSetChanged()
                    nullLin.visibility = View.VISIBLE
                    nullLin2.visibility = View.GONE
                } else {
                    // The non-null assertions rely on the guard above for homeId and on
                    // currentRoom.roomId having been set, which mainInit does before its first
                    // refresh.
                    SmartHomeManager.instance.linkageApi.getLinkageList(
                        HomeRepository.getCurrentHome().homeId!!,
                        currentRoom.roomId!!,
                        object :
                            ResultObserver<BaseEn<ListBean<LinkageBean>>>() {
                            override fun onResult(
                                en: BaseEn<ListBean<LinkageBean>>?,
                                e: Throwable?,
                                code: Int
                            ) {
                                when (code) {
                                    200 -> {
                                        // The response is stored in the repository first and
                                        // linkageBeans2 is then reloaded from the repository, so
                                        // the lists reflect the repository's contents rather than
                                        // the raw response.
                                        LinkageRepository.replaceLinkages(en!!.d!!)
                                        linkageBeans2.clear()
                                        linkageBeans2.addAll(LinkageRepository.saveLinkages())
                                        linkageBeans.clear()
                                        // Room filter: for the whole house only entries with a
                                        // null or empty roomId pass; for a real room, null, empty,
                                        // "FFF" and matching roomIds pass. In both cases the id
                                        // must parse to more than 10, so ids "5" and "10" are
                                        // dropped while "12" is kept.
                                        for (bean in linkageBeans2) {
                                            if (currentRoom.roomId == "FFF") {
                                                if (bean.roomId == "" || bean.roomId == null) {
                                                    if (bean.linkageId!!.toInt() > 10) {
                                                        linkageBeans.add(bean)
                                                    }
                                                }
                                            } else {
                                                if (bean.roomId == null || bean.roomId == "FFF" || bean.roomId == "" || bean.roomId == currentRoom.roomId) {
                                                    if (bean.linkageId!!.toInt() > 10) {
                                                        linkageBeans.add(bean)
                                                    }
                                                }
                                            }
                                        }
                                        dpAdapter.notifyDataSetChanged()
                                        Logger.logInfo("刷新场景数据成功")
                                        // An empty result after filtering shows nullLin even
                                        // though the fetch succeeded; otherwise both placeholders
                                        // are hidden. Non-200 codes leave the placeholders as they
                                        // were.
                                        if (linkageBeans.size == 0) {
                                            here.nullLin.visibility = View.VISIBLE
                                            here.nullLin2.visibility = View.GONE
                                        } else {
                                            here.nullLin.visibility = View.GONE
                                            here.nullLin2.visibility = View.GONE
                                        }
                                    }
                                    404 -> {
                                        Logger.logInfo("网络异常")
                                    }
                                    else -> {
                                        Logger.logInfo("刷新场景数据失败")
                                    }
                                }
                                // Runs for every response code, so the refresh header stops
                                // spinning after a failure as well.
                                here.refreshLayout.finishRefresh(0)
                            }
                        })
                }
            }
        }
    }

    /**
     * Sends the same runLinkage request that runLinkage sends, behind a loading dialog, and calls
     * runEditDo only when the code is 200. The callback runs inside the block passed to
     * LoadingHelper.dismiss; 404 and other codes only show a tip and open nothing.
     */
    fun editLinkage(linkageId: String, runEditDo: EditCallback) {
        LoadingHelper.show("进入编辑中", _dpInitCore.window) {
            SmartHomeManager.instance.linkageApi.runLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                linkageId,
                currentRoom.roomId!!,
                object :
                    ResultObserver<BaseEn<Any>>() {
                    override fun onResult(
                        en: BaseEn<Any>?,
                        e: Throwable?,
                        code: Int
                    ) {
                        LoadingHelper.dismiss {
                            when (code) {
                                200 -> {
                                    runEditDo.onCommandSucceeded()
                                }
                                404 -> {
                                    FloatTip.getInstance().showInfo("网络异常")
                                }
                                else -> {
                                    FloatTip.getInstance().showInfo("命令下发失败")
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * A fun interface, so the caller of editLinkage can pass a trailing lambda, as the long-press
     * handler does.
     */
    fun interface EditCallback {
        fun onCommandSucceeded()
    }

    /**
     * Runs a linkage for the current home and room; the outcome is only reported through FloatTip,
     * and the list is not refreshed.
     */
    fun runLinkage(linkageId: String) {
        LoadingHelper.show("启动场景动作中", _dpInitCore.window) {
            SmartHomeManager.instance.linkageApi.runLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                linkageId,
                currentRoom.roomId!!,
                object :
                    ResultObserver<BaseEn<Any>>() {
                    override fun onResult(
                        en: BaseEn<Any>?,
                        e: Throwable?,
                        code: Int
                    ) {
                        LoadingHelper.dismiss {
                            when (code) {
                                200 -> {
                                    FloatTip.getInstance().showSuccess("命令已下发")
                                }
                                404 -> {
                                    FloatTip.getInstance().showInfo("网络异常")
                                }
                                else -> {
                                    FloatTip.getInstance().showInfo("命令下发失败")
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Drag handling for the grid: cells move in any direction, swiping is disabled, and each drop
     * schedules a delayed order upload.
     */
    private inner class DragSortCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // All four directions are allowed because a two-column grid moves cells sideways as
            // well as vertically; swipe flags of 0 mean onSwiped is never called.
            val dragFlags = ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            from: RecyclerView.ViewHolder,
            to: RecyclerView.ViewHolder
        ): Boolean {
            // Moves the dragged entry one slot at a time, so every entry between the two positions
            // shifts by one. From 1 to 4 the swaps are (1,2), (2,3), (3,4); from 4 to 1 they are
            // (4,3), (3,2), (2,1). A single swap of 1 and 4 would instead exchange two entries and
            // leave the rest in place.
            val fromPos = from.adapterPosition
            val toPos = to.adapterPosition
            if (fromPos < toPos) {
                for (i in fromPos until toPos) {
                    Collections.swap(linkageBeans, i, i + 1)
                }
            } else {
                for (i in fromPos downTo toPos + 1) {
                    Collections.swap(linkageBeans, i, i - 1)
                }
            }
            // Only the moved cell is animated here; full rebinding waits until clearView.
            dpAdapter.notifyItemMoved(fromPos, toPos)
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        /**
         * Called when a drag ends; touchView, if set, fades to fully transparent over 200 ms.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            touchView?.let { view ->
                val animator = ViewAnimator.animate(view)
                animator.alpha(0f)
                animator.duration(200L)
                animator.start()
            }
            // Rebinds every cell, so the click and long-press listeners, which capture the
            // position they were bound with, point at the entries' new indices after the move.
            dpAdapter.notifyDataSetChanged()
            // Cancelling any earlier timer debounces the upload: three drops two seconds apart
            // produce one sortLinkages call, three seconds after the last drop.
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() = runUi {
                        saveLinkageOrder()
                    }
                }, 3000L)
            }
        }
    }

    /**
     * Uploads the current order of linkageBeans as each entry's linkageId paired with its index as
     * a string; for [id 12, id 15] the list is {12, "0"}, {15, "1"}. Only the filtered, shown
     * entries are sent, so ids hidden by the room filter get no position in the request.
     */
    fun saveLinkageOrder() {
        val listBean = ListBean<MoveBean>()
        val list = mutableListOf<MoveBean>()
        for ((i, bean) in linkageBeans.withIndex()) {
            val moveBean = MoveBean().apply {
                id = bean.linkageId
                position = i.toString()
            }
            list.add(moveBean)
        }
        listBean.list = list

        SmartHomeManager.instance.linkageApi.sortLinkages(
            HomeRepository.getCurrentHome().homeId!!,
            listBean,
            object : ResultObserver<BaseEn<ListBean<LinkageBean>>>() {
                override fun onResult(
                    en: BaseEn<ListBean<LinkageBean>>?,
                    e: Throwable?,
                    code: Int
                ) {
                    when (code) {
                        200 -> {
                            Logger.logInfo("移动成功")
                            // On 200 the response replaces the repository contents and both lists
                            // are rebuilt from it, so the grid shows the server's order. Other
                            // codes only log, and the dragged order stays on screen.
                            LinkageRepository.replaceLinkages(en!!.d!!)
                            linkageBeans2.clear()
                            linkageBeans2.addAll(LinkageRepository.saveLinkages())
                            linkageBeans.clear()
                            // After a sort, the whole house keeps returned linkages with no
                            // roomId. Other rooms keep those with no roomId, with "FFF", or with
                            // the current room. Only ids that parse above 10 are kept.
                            for (bean in linkageBeans2) {
                                if (currentRoom.roomId == "FFF") {
                                    if (bean.roomId == "" || bean.roomId == null) {
                                        if (bean.linkageId!!.toInt() > 10) {
                                            linkageBeans.add(bean)
                                        }
                                    }
                                } else {
                                    if (bean.roomId == null || bean.roomId == "FFF" || bean.roomId == "" || bean.roomId == currentRoom.roomId) {
                                        if (bean.linkageId!!.toInt() > 10) {
                                            linkageBeans.add(bean)
                                        }
                                    }
                                }
                            }
                            dpAdapter.notifyDataSetChanged()
                        }
                        404 -> {
                            Logger.logInfo("网络异常")
                        }
                        else -> {
                            Logger.logInfo("移动失败")
                        }
                    }
                }
            })
    }

    /**
     * Sets up in order: restore the saved room (empty becomes "FFF"), wire the header, footer and
     * room picker, build the adapter, attach drag support, fetch once, then subscribe to linkage
     * changes. currentRoom.roomId must be set before refreshLinkages runs, because the request
     * asserts it is non-null.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        with(here) {
            if (SmartApp.numData.linkageRoomId == "") {
                SmartApp.numData.linkageRoomId = "FFF"
                selectRoomTv.text = "全屋"
            } else {
                selectRoomTv.text =
                    RoomRepository.findRoomById(SmartApp.numData.linkageRoomId)?.name
            }
            currentRoom.roomId = SmartApp.numData.linkageRoomId
            // The login state overrides the label set just above. When logged out, the label gets
            // the same text that onMessageEvent(HomeListRefreshEvent) later checks for.
            if (SmartApp.userData.userState) {
                if (SmartApp.numData.linkageRoomId == "FFF") {
                    selectRoomTv.text = "全屋"
                } else {
                    selectRoomTv.text =
                        RoomRepository.findRoomById(SmartApp.numData.linkageRoomId)?.name
                }
            } else {
                selectRoomTv.text = "请登录"
            }
            updateHomeName()
            footerLayout.setOnClickListener {
                DialogScreen
                    .prepare(SelectHomeDialogScreen::class.java)
                    .open(getFragmentManager())
            }
            // A touch listener rather than a click listener, so the header dims to half opacity
            // while pressed. The action runs on ACTION_UP only, and returning true consumes every
            // event.
            headerLayout.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.alpha = 0.5f
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        v.alpha = 1f
                    }
                    MotionEvent.ACTION_UP -> {
                        v.alpha = 1f
                        // Creation is refused once the shown list holds 30 or more entries, before
                        // the mode or login is checked.
                        if (linkageBeans.size > 29) {
                            FloatTip.getInstance().showInfo("只支持创建16个自定义场景")
                            return@setOnTouchListener true
                        }
                        // Only mode 0 homes can add linkages. A missing network shows a tip but
                        // does not stop the dialog from opening. The dialog needs userState;
                        // otherwise the tip depends on whether a token exists.
                        if (SmartApp.numData.homeBeanNumberMode == 0) {
                            if (!NetworkState.isConnected) {
                                FloatTip.getInstance().showInfo("网络不可用")
                            }
                            if (SmartApp.userData.userState) {
                                DialogScreen.prepare(SelectLinkageDialogScreen::class.java)
                                    .open(getFragmentManager())
                            } else {
                                if (SmartApp.userData.tokenBean == null) {
                                    FloatTip.getInstance().showInfo("请登录")
                                } else {
                                    FloatTip.getInstance().showInfo("请重新登录")
                                }
                            }
                        } else {
                            FloatTip.getInstance().showInfo("离线本地家庭，无法操作场景")
                        }
                    }
                }
                true
            }

            contentLayout.setOnClickListener {
                // A null roomId is passed to the room picker as the whole house.
                val currentRoomId = currentRoom.roomId ?: "FFF"
                Logger.logInfo("选择的id: $currentRoomId")

                val contentScreen =
                    LinkageSelectRoomScreen(currentRoomId, object : LinkageSelectRoomScreen.RoomSelectListener {
                        override fun onRoomSelected(roomBean: RoomBean) {
                            selectRoomTv.text = roomBean.name
                            // Choosing a room replaces currentRoom, saves its id and filters
                            // linkageBeans2 again locally with the same rule as refreshLinkages
                            // and saveLinkageOrder, so switching rooms sends no request. All three
                            // copies of that rule have to stay in step.
                            currentRoom = roomBean
                            SmartApp.numData.linkageRoomId = roomBean.roomId!!
                            SmartApp.numData.save()
                            linkageBeans.clear()
                            for (bean in linkageBeans2) {
                                if (currentRoom.roomId == "FFF") {
                                    if (bean.roomId == "" || bean.roomId == null) {
                                        if (bean.linkageId!!.toInt() > 10) {
                                            linkageBeans.add(bean)
                                        }
                                    }
                                } else {
                                    if (bean.roomId == null || bean.roomId == "FFF" || bean.roomId == "" || bean.roomId == currentRoom.roomId) {
                                        if (bean.linkageId!!.toInt() > 10) {
                                            linkageBeans.add(bean)
                                        }
                                    }
                                }
                            }
                            dpAdapter.notifyDataSetChanged()
                        }
                    })
                contentScreen.open(fragmentManager)
            }
            // Load-more is disabled, so only the pull-down header calls refreshLinkages.
            refreshLayout.setRefreshHeader(ClassicsHeader(_dpInitCore))
            refreshLayout.setRefreshFooter(ClassicsFooter(_dpInitCore))
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { refreshLinkages() }
            // The adapter is given linkageBeans itself, so each change to that list must be
            // followed by a notify call before the grid updates.
            dpAdapter = DpAdapter.newLine(
                getContext(),
                linkageBeans,
                R.layout.adapter_linkage_layout,
                0,
                0
            ).setOnBind { holder, position ->

                val itemLayout = holder.getView(R.id.itemLayout) as RelativeLayout
                val imageView1 = holder.getView(R.id.imageView) as ImageView
                val imageView2 = holder.getView(R.id.bigIcon) as ImageView
                val imageView3 = holder.getView(R.id.smallIcon) as ImageView
                val imageView4 = holder.getView(R.id.bigIconRight) as ImageView
                val itemIcon = holder.getView(R.id.itemIcon) as RoundAngleFrameLayout
                holder.setText(R.id.dpText, linkageBeans[position].name)

                // Visibility per cell: untyped entries are always shown, typed entries only when
                // their roomId equals the current room, and for the whole house every cell is
                // shown. In a real room, an entry with type 1000 and roomId "FFF" passes the list
                // filter but is hidden here.
                if (linkageBeans[position].linkageType == null) {
                    itemLayout.visibility = View.VISIBLE
                } else {
                    if (currentRoom.roomId == linkageBeans[position].roomId) {
                        itemLayout.visibility = View.VISIBLE
                    } else {
                        itemLayout.visibility = View.GONE
                    }

                }
                if (currentRoom.roomId == "FFF") {
                    itemLayout.visibility = View.VISIBLE
                }

                // The background cycles through shape_bg_scene_1 to shape_bg_scene_9 by position
                // modulo 10, and a remainder of 0 also uses 1: positions 0, 1 and 10 get 1, while
                // positions 3 and 13 get 3.
                if (position % 10 == 0) {
                    itemLayout.setBackgroundResource(
                        resources.getIdentifier(
                            "shape_bg_scene_1",
                            "drawable",
                            ContextUtil.get(_dpInitCore)
                        )
                    )
                } else {
                    itemLayout.setBackgroundResource(
                        resources.getIdentifier(
                            "shape_bg_scene_" + position % 10,
                            "drawable",
                            ContextUtil.get(_dpInitCore)
                        )
                    )
                }
                // All icon views are hidden for every cell, leaving only the name text.
                imageView1.visibility = View.GONE
                imageView2.visibility = View.GONE
                imageView3.visibility = View.GONE
                imageView4.visibility = View.GONE
                itemIcon.visibility = View.GONE

                // A tap runs the linkage at the position captured when the cell was bound.
                itemLayout.setOnClickListener {
                    runLinkage(linkageBeans[position].linkageId!!)
                }
                itemLayout.setOnLongClickListener {
                    // Ids "99" and "88" are refused before any request is sent.
                    if (linkageBeans[position].linkageId == "99" || linkageBeans[position].linkageId == "88") {
                        FloatTip.getInstance().showInfo("不支持编辑")
                        return@setOnLongClickListener true
                    }
                    editLinkage(
                        linkageBeans[position].linkageId!!
                    ) {
                        // After the edit request succeeds, afterHorAnim is set on MainScreen.only
                        // and the editor is chosen by linkageType. Each matched type opens its
                        // screen with the bean wrapped in OpenLinkageManualData and returns from
                        // the lambda.
                        val instance: MainScreen = MainScreen.only
                        instance.afterHorAnim = true
                        when (linkageBeans[position].linkageType) {
                            "1000" -> {
                                instance.open(
                                    LinkageManualCreateScreen::class.java,
                                    OpenLinkageManualData(linkageBeans[position])
                                )
                                return@editLinkage
                            }
                            "2000" -> {
                                instance.open(
                                    LinkageEventCreateScreen::class.java,
                                    OpenLinkageManualData(linkageBeans[position])
                                )
                                return@editLinkage
                            }
                            "3000" -> {
                                instance.open(
                                    LinkageTimerCreateScreen::class.java,
                                    OpenLinkageManualData(linkageBeans[position])
                                )
                                return@editLinkage
                            }
                            "4000" -> {
                                instance.open(
                                    LinkageNewCreateScreen::class.java,
                                    OpenLinkageManualData(linkageBeans[position])
                                )
                                return@editLinkage
                            }
                            "5000" -> {
                                instance.open(
                                    LinkageSuperCreateScreen::class.java,
                                    OpenLinkageManualData(linkageBeans[position])
                                )
                                return@editLinkage
                            }
                        }
                        // Types outside 1000 to 5000, including null, open LinkageBaseEditScreen
                        // only for positions above 1. Long-pressing such an entry at position 0 or
                        // 1 still sends the request but opens nothing.
                        if (position > 1) {
                            instance.open(LinkageBaseEditScreen(linkageBeans[position]))
                        }
                    }
                    true
                }
            }
            // Two columns, which is why DragSortCallback allows sideways drags.
            dpRecyclerView.setLayoutManager(GridLayoutManager(_dpInitCore, 2))
            dpRecyclerView.setAdapter(dpAdapter)
            ItemTouchHelper(DragSortCallback()).attachToRecyclerView(dpRecyclerView)
            refreshLinkages()
            // Subscribes under shareHomeId when it is non-empty, and otherwise under homeId, or an
            // empty string when homeId is null. onDestroy picks the key with the same rule to
            // unsubscribe the same listener object.
            if (HomeRepository.getCurrentHome().shareHomeId == null || HomeRepository.getCurrentHome().shareHomeId == "") {
                SmartHomeManager.instance.subscribeLinkages(
                    HomeRepository.getCurrentHome()
                        .homeId ?: "", linkageListener
                )
            } else {
                SmartHomeManager.instance.subscribeLinkages(
                    HomeRepository.getCurrentHome()
                        .shareHomeId!!, linkageListener
                )
            }
        }
    }

    override fun onBack() {}

    /**
     * Unsubscribes after super.onDestroy, choosing shareHomeId or homeId by the same rule that
     * mainInit used to subscribe.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (HomeRepository.getCurrentHome()
                .shareHomeId == null || HomeRepository.getCurrentHome()
                .shareHomeId == ""
        ) {
            SmartHomeManager.instance
                .unsubscribeLinkages(
                    HomeRepository.getCurrentHome().homeId ?: "",
                    linkageListener
                )
        } else {
            SmartHomeManager.instance.unsubscribeLinkages(
                HomeRepository.getCurrentHome()
                    .shareHomeId!!, linkageListener
            )
        }
    }

    /**
     * Any add, update or removal, whatever bean is passed (possibly null), triggers a full
     * refreshLinkages rather than patching the lists. Although it is declared after mainInit,
     * property initialisers run during construction, so it exists before mainInit subscribes it.
     */
    private val linkageListener: LinkageCallback = object : LinkageCallback {
        override fun onLinkageRemoved(linkageBean: LinkageBean?) {
            SdkLogger.log("删除场景")
            refreshLinkages()
        }

        override fun onLinkageUpdated(linkageBean: LinkageBean?) {
            SdkLogger.log("更新场景")
            refreshLinkages()
        }

        override fun onLinkageAdded(linkageBean: LinkageBean?) {
            SdkLogger.log("新的场景")
            refreshLinkages()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeListRefreshEvent) {
        Logger.logInfo("组更新")
        with(here) {
            // If currentRoom has an empty roomId, or the label still shows the logged-out text set
            // by mainInit or onMessageEvent(ProfileUpdateEvent), the whole house is restored
            // before refetching. This reset is not saved to numData.
            if (currentRoom.roomId != "" && selectRoomTv.text != "请登录") {
                refreshLinkages()
            } else {
                currentRoom.roomId = "FFF"
                selectRoomTv.text = "全屋"
                refreshLinkages()
            }
        }
    }

    // 场景刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CacheEvent) {
        Logger.logInfo("场景更新")
        refreshLinkages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RoomChangeEvent) {
        // If the saved room no longer exists after a room change, the whole house is used and
        // saved instead. The room label is not updated here.
        if (!RoomRepository.hasRoom(SmartApp.numData.linkageRoomId)) {
            currentRoom.roomId = "FFF"
            SmartApp.numData.linkageRoomId = "FFF"
            SmartApp.numData.save()
        }
        Logger.logInfo("更新获取家庭信息")
        refreshLinkages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileUpdateEvent) {
        Logger.logInfo("更新获取家庭信息")
        // On logout the roomId becomes empty, and the next HomeListRefreshEvent turns it back into
        // "FFF". refreshLinkages still runs and then empties the list or refetches, depending on
        // the mode and the token.
        if (!SmartApp.userData.userState) {
            here.selectRoomTv.text = "请登录"
            currentRoom.roomId = ""
        }
        refreshLinkages()
    }
}
