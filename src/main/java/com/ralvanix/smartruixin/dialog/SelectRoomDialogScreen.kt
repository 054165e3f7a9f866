/*
 * Shows a dialog that lists the current home's rooms in a two-column grid. Tapping a room selects
 * it, long-pressing drags it to a new place, and three buttons save the order, add one room or add
 * a batch. Every write checks SmartApp.numData.homeBeanNumberMode: when it is 0 the change goes
 * through the room API, and any other value edits the in-memory lists directly. Network calls run
 * inside LoadingHelper.show; on code 200 they chain into refreshRoomList, which reloads all homes,
 * reruns HomeRepository.normalizeHomes and then closes the dialog. The highlighted room is kept in
 * the shared currentRoomId, and each drag step swaps entries in the stored room list of the
 * selected home.
 */
package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.blur.BlurBackgroundHelper
import app.data.HomeRepository
import app.alraro.FloatTip
import app.model.event.DeviceListRefreshEvent
import app.nav.action.DefaultToastAction
import app.nav.action.PostHomeListRefreshAction
import app.nav.action.PostDeviceListRefreshAction
import app.nav.action.RoomInfoNav
import app.network.ResultObserver
import app.sdk.IdGenerator
import app.sdk.SdkLogger
import app.smarthome.sdk.SmartHomeManager
import app.alraro.LoadingHelper
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.SelectRoomDialogScreenLayoutBinding
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.TaskCallback
import org.greenrobot.eventbus.EventBus
import java.util.Collections

@BindSlidingAnim
class SelectRoomDialogScreen: DialogScreenKt<SelectRoomDialogScreenLayoutBinding>() {
    companion object{
        /**
         * Lives in the companion, so the highlighted room id is shared by every instance and
         * outlives the dialog; mainInit overwrites it each time the dialog opens.
         */
        var currentRoomId:String =""
    }

    /**
     * Built in mainInit and then used by the click handler and the drag callback; being lateinit,
     * any use before mainInit throws.
     */
    private lateinit var dpAdapter:DpAdapter

    /**
     * Wires every control; the touch listeners below return true to consume the whole gesture, so
     * they handle the pressed alpha and the action on ACTION_UP themselves.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        //更新总列表列表
        HomeRepository.normalizeHomes()

        // Starts the highlight at the room indexed by roomBeanNumber; if roomList is null the
        // safe-call chain yields null and toString makes it the text null, which matches no room,
        // so nothing is highlighted.
        currentRoomId=HomeRepository.getCurrentHome().roomList?.get(SmartApp.numData.roomBeanNumber)?.roomId.toString()

        here.containerLayout.setOnClickListener {
            closeEx()
        }


        //更新房间排位
        here.relativeLayout1.setOnTouchListener { v, event ->
            when (event.action) {
                // Dims on press and restores on up or cancel, which is the only pressed feedback
                // since the listener swallows normal clicks.
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    // Mode 0 sends the current order to the cloud; other modes only renumber the
                    // rooms locally.
                    if (SmartApp.numData.homeBeanNumberMode==0) {
                        LoadingHelper.show("同步云端中", dialog!!.window!!) {
                            // saveRoomOrder runs under the loading indicator, and its result
                            // callbacks are what dismiss it.
                            saveRoomOrder()
                        }
                    }else {//离线试验模式
                        // Schedules a second close with PostHomeListRefreshAction 200 ms later;
                        // the plain closeEx below runs right away.
                        TaskCallback.delay(200L){
                            this@SelectRoomDialogScreen.closeEx(PostHomeListRefreshAction)
                        }
                        // Writes each room's index into orderPosition, e.g. three rooms get 0, 1
                        // and 2 in their current list order, which already includes any drags.
                        for (k in 0..<HomeRepository.getCurrentHome().roomList!!.size) {
                            HomeRepository.getCurrentHome().roomList?.get(k)?.orderPosition = k.toString()
                        }
                        FloatTip.getInstance().showSuccess("更新成功")
                        closeEx()
                    }
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            true
        }


        //新建一个房间
        here.relativeLayout2.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f

                    // The room is only created after the input dialog's close animation stops, so
                    // the loading indicator appears on this dialog's window once the input is
                    // gone.
                    DpEditTextDialogScreen.create().setTitle("新建房间名称").addButton(context, "确定", object :
                        DpEditTextDialogScreen.OnTextConfirm {
                        override fun onConfirm(screen: DialogScreen<ViewBinding>?, s: String) {
                            runUi {
                                screen!!.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        LoadingHelper.show("新建中", dialog!!.window!!) {
                                            if (SmartApp.numData.homeBeanNumberMode==0){
                                                addRoom(s.toString())
                                            }else{//离线测试
                                                LoadingHelper.dismiss {
                                                    val roomBean=RoomBean()
                                                    roomBean.name=s.toString()
                                                    roomBean.roomId=IdGenerator.generate(10)
                                                    // The order is the list size before the add, so with
                                                    // 4 rooms the new one gets 4, which is its index
                                                    // once appended.
                                                    roomBean.orderPosition=HomeRepository.getCurrentHome().roomList?.size.toString()
                                                    HomeRepository.getCurrentHome().roomList?.add(roomBean)
                                                    // Persists userData so the local room is kept, then
                                                    // a delayed close passes
                                                    // PostDeviceListRefreshAction.
                                                    SmartApp.userData.save()
                                                    TaskCallback.delay(200L){
                                                        closeEx(PostDeviceListRefreshAction)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                })
                            }
                        }
                    }).open(fragmentManager)

                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            true
        }




        //批量新建房间
        here.linearLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f

                    // The entered text is passed unparsed as the room count; in non-zero modes
                    // nothing is created and only DefaultToastAction is handed to
                    // LoadingHelper.dismiss.
                    DpEditTextDialogScreen.create().setTitle("新建批量房间数量").addButton(context, "确定", object :
                        DpEditTextDialogScreen.OnTextConfirm {
                        override fun onConfirm(screen: DialogScreen<ViewBinding>?, s: String) {
                            runUi{
                                screen!!.closeEx(object : AnimationListener.Stop {
                                    override fun onStop() {
                                        LoadingHelper.show("新建中", dialog!!.window!!){
                                            if (SmartApp.numData.homeBeanNumberMode==0){
                                                createRooms(s.toString())
                                            }else{//离线测试
                                                LoadingHelper.dismiss(DefaultToastAction)
                                            }
                                        }

                                    }
                                })
                            }

                        }
                    }).open(fragmentManager)
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            true
        }



        here.textView.setOnClickListener {
            closeEx(RoomInfoNav)
        }

        // Two columns, which is why the drag flags below allow left and right as well as up and
        // down.
        here.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context,2)
        dpAdapter=createRoomAdapter()
        here.recyclerView.adapter = dpAdapter



        //拖动排位
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        // The helper is driven both by its own long press and by the manual startDrag in the
        // cell's long-click handler.
        itemTouchHelper.attachToRecyclerView(here.recyclerView)

        // Paired with the release in onDestroy.
        BlurBackgroundHelper.getInstance().attach(activityContext,here.roundBg,here.blurBg)

    }

    override fun onBack() {
        closeEx()
    }

    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }

    /**
     * Asks the server to create count rooms in the home at homeBeanNumber; that home id must be
     * non-null or the !! throws. On 200 the loading stays up until refreshRoomList dismisses it; a
     * 404 shows a network tip and other codes a failure tip, each handed to LoadingHelper.dismiss.
     */
    fun createRooms(count:String){
        SmartHomeManager.instance.roomApi.createRooms(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,count,object :
            ResultObserver<BaseEn<Any>>() {
            override fun onResult(en: BaseEn<Any>?, e: Throwable?, code: Int) {
                when (code) {
                    200 -> {
                        refreshRoomList()
                    }
                    404 -> LoadingHelper.dismiss(ShowNetworkErrorOnCreateRoomsAction)
                    else -> LoadingHelper.dismiss(ShowFailureOnCreateRoomsAction)
                }
            }
        })
    }
    /**
     * Stateless singleton handed to LoadingHelper.dismiss when room creation returns a code other
     * than 200 or 404.
     */
    private object ShowFailureOnCreateRoomsAction : ()->Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("操作失败")
        }
    }
    private object ShowNetworkErrorOnCreateRoomsAction : ()->Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("网络异常")
        }
    }

    /**
     * Creates one named room and sends the app's stored latitude and longitude as strings; results
     * are handled as in createRooms, with this method's own tip objects.
     */
    fun addRoom(name:String){
        SmartHomeManager.instance.roomApi.createRoomRecord(
            SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].homeId!!,
            name,
            lat = SmartApp.appData.latitude.toString(),
            log = SmartApp.appData.longitude.toString(),
            callbackResult = object :
            ResultObserver<BaseEn<Any>>() {
            override fun onResult(en: BaseEn<Any>?, e: Throwable?, code: Int) {
                when (code) {
                    200 -> {
                        refreshRoomList()
                    }
                    404 -> LoadingHelper.dismiss(ShowNetworkErrorOnAddAction)
                    else -> LoadingHelper.dismiss(ShowFailureOnAddAction)
                }
            }
        })
    }
    private object ShowFailureOnAddAction : ()->Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("操作失败")
        }
    }
    private object ShowNetworkErrorOnAddAction : ()->Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("网络异常")
        }
    }

    fun createRoomAdapter(): DpAdapter {
        // Each bind reads getCurrentHome().roomList at position i again, so a cell shows whatever
        // room sits at that position when it is bound.
        return DpAdapter.newLine(context,HomeRepository.getCurrentHome().roomList,R.layout.select_room_item_layout,0,0).setOnBind { universalViewHolder, i ->


            val roomBean=HomeRepository.getCurrentHome().roomList?.get(i)
            val relativeLayout1=universalViewHolder.vbi(R.id.rootLayout3) as RelativeLayout
            // A room with an empty name shows the fallback label; a null bean also passes the
            // check and shows the text null.
            val roomName =if (roomBean?.name !="") roomBean?.name.toString() else "默认"

            // Resets the background first because cells are recycled; otherwise a reused cell
            // could keep the blue selected look.
            universalViewHolder.setImage(R.id.imageView6,R.drawable.rectangle_white_translucence_round_backgroud)
            if (roomBean?.roomId ==currentRoomId){
                universalViewHolder.setImage(R.id.imageView6,R.drawable.rectangle_blue_round_backgroud)
            }
            universalViewHolder.setText(R.id.textView11,roomName)
            // Shows the size of deviceList.list; a missing deviceList or list shows zero devices.
            if (roomBean?.deviceList!=null){
                if (roomBean.deviceList?.list!=null){
                    universalViewHolder.setText(R.id.textView9,"${roomBean.deviceList?.list!!.size}个设备")
                }else{
                    universalViewHolder.setText(R.id.textView9,"0个设备")
                }
            }else{
                universalViewHolder.setText(R.id.textView9,"0个设备")
            }

            // Fades in the cell's touchView and starts the drag as the fade begins; touchView is
            // stored so clearView can fade it out after the drop.
            relativeLayout1.setOnLongClickListener {

                touchView = universalViewHolder.vbi(R.id.touchView)
                val v= ViewAnimator.animate(touchView)
                v.alpha(1f).duration(200).onStart(object :AnimationListener.Start{
                    override fun onStart() {
                        itemTouchHelper.startDrag(universalViewHolder)
                    }
                }).start()

                SdkLogger.log("长按触发:${roomBean?.name} 列表位置:${i}")
                true
            }

            relativeLayout1.setOnClickListener {
                // Selecting only changes currentRoomId and rebinds every cell so the old and new
                // cells swap backgrounds; a null roomId makes the !! throw.
                currentRoomId=roomBean?.roomId!!
                dpAdapter.notifyDataSetChanged()
            }


        }
    }

    /**
     * refreshRoomList passes this as the stop listener of closeEx; it posts a
     * DeviceListRefreshEvent on EventBus when the close reports stop.
     */
    private object PostRoomsChangedOnStop : AnimationListener.Stop {
        override fun onStop() {
            val event = DeviceListRefreshEvent()
            EventBus.getDefault().post(event)
        }
    }

    /*****刷新更新房间列表*****/
   fun refreshRoomList(){
       //重新更新所有房间页面数据
       SmartHomeManager.instance.homeApi.getHomes(object : ResultObserver<BaseEn<ListBean<HomeBean>>>() {
           override fun onResult(en: BaseEn<ListBean<HomeBean>>?, e: Throwable?, code: Int) {
               // Handles the result inside the dismiss callback. On 200 the whole homeListBean is
               // replaced by the server list, which must be non-null at every level or the !!
               // throws, and normalizeHomes runs before the delayed close.
               LoadingHelper.dismiss {
                   when (code) {
                       200 -> {
                           //主页面数据更新
                           SmartApp.userData.homeListBean.clear()
                           SmartApp.userData.homeListBean.addAll(en!!.d!!.list!!)
                           //更新总列表列表
                           HomeRepository.normalizeHomes()

                           TaskCallback.delay(200L){
                               this@SelectRoomDialogScreen.closeEx(PostRoomsChangedOnStop)
                           }
                       }
                       404 -> {
                           FloatTip.getInstance().showInfo("网络异常")
                       }
                       else -> {
                           FloatTip.getInstance().showInfo("操作失败")
                       }
                   }
               }
           }
       })
    }

    /*****保存房间排列数据******/
    fun saveRoomOrder(){
        // Builds one MoveBean per room with its list index as position, e.g. rooms A, B, C are
        // sent as A at 0, B at 1, C at 2, in the order left by any drags.
        val moveBean=ListBean<MoveBean>()
        val list=ArrayList<MoveBean>()
        var s1=0
        HomeRepository.getCurrentHome().roomList!!.forEach {
            val bean=MoveBean()
            bean.id=it.roomId
            bean.position=s1.toString()
            list.add(bean)
            s1+=1
        }
        moveBean.list=list
        SmartHomeManager.instance.roomApi.moveRooms(HomeRepository.getCurrentHome().homeId!!,moveBean,object :
            ResultObserver<BaseEn<ListBean<RoomBean>>>() {

            override fun onResult(en: BaseEn<ListBean<RoomBean>>?, e: Throwable?, code: Int) {
                when (code) {
                    200 -> {
                        // Shows a tip and reloads the homes; refreshRoomList is what dismisses the
                        // loading in this branch.
                        FloatTip.getInstance().showInfo("移动成功")
                        refreshRoomList()
                    }
                    404 -> LoadingHelper.dismiss(ShowNetworkErrorOnSaveOrderAction)
                    else -> LoadingHelper.dismiss(ShowFailureOnSaveOrderAction)
                }
            }
        })
    }

    /**
     * Tip used when moveRooms returns a code other than 200 or 404.
     */
    private object ShowFailureOnSaveOrderAction : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("移动失败")
            FloatTip.getInstance().showInfo("移动失败")
        }
    }

    /**
     * Tip used when moveRooms returns 404.
     */
    private object ShowNetworkErrorOnSaveOrderAction : () -> Unit {
        override fun invoke() {
            FloatTip.getInstance().showInfo("网络异常")
            FloatTip.getInstance().showInfo("网络异常")
        }
    }




     private val itemTouchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

         override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
             // Allows drags in all four directions across the grid; the swipe flags are 0, so
             // swiping never triggers onSwiped.
             return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
         }

         override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
             // Moves the dragged room by swapping neighbours one step at a time, which shifts
             // every room in between by one place. E.g. a move from 1 to 3 swaps (1,2) then (2,3),
             // so the room at 1 ends at 3; a move from 3 to 1 swaps (3,2) then (2,1).
             val fromPosition = viewHolder.adapterPosition
             val toPosition = target.adapterPosition

             if (fromPosition < toPosition) {
                 for (i in fromPosition until toPosition) {
                     // Mode 0 edits homeListBean and other modes edit homeListLocalBean, both at
                     // index homeBeanNumber.
                     if (SmartApp.numData.homeBeanNumberMode==0){
                         Collections.swap(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!, i, i + 1)
                     }else{//离线试验
                         Collections.swap(SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!, i, i + 1)
                     }
                 }
             } else {
                 for (i in fromPosition downTo toPosition + 1) {
                     if (SmartApp.numData.homeBeanNumberMode==0){
                         Collections.swap(SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!!, i, i - 1)
                     }else{//离线试验
                         Collections.swap(SmartApp.userData.homeListLocalBean[SmartApp.numData.homeBeanNumber].roomList!!, i, i - 1)
                     }

                 }
             }
           // Reports a single move instead of rebinding, so the drag animation keeps running.
           dpAdapter.notifyItemMoved(fromPosition, toPosition)
             return true
         }

         override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
         }

         override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
             return true
         }

         // Lets the helper start a drag from its own long press as well as from the manual
         // startDrag in the cell handler.
         override fun isLongPressDragEnabled(): Boolean {
             return true
         }

         override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
             super.clearView(recyclerView, viewHolder)
             // touchView is set only by the cell's long-click handler, so this check avoids the
             // lateinit exception when a drag started another way.
             if (this@SelectRoomDialogScreen::touchView.isInitialized){
                 ViewAnimator.animate(touchView).alpha(0f).duration(200).start()
             }

             // Rebinds every cell after the drop because the bind closures capture position i;
             // without this, clicks and long presses would act on the room that used to sit at
             // that position.
             dpAdapter.notifyDataSetChanged()
         }

     }
    /**
     * Set in mainInit; the cell long-click handler calls startDrag on it.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var touchView:View
}
