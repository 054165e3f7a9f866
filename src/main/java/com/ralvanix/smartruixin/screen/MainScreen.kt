/*
 * Main screen that hosts four tab pages in one container, switches between them from four bottom
 * bar buttons, and reacts to account, version and sharing events. mainInit must run first: it
 * starts the version check, publishes itself through companion only, builds the four pages and the
 * tab manager, wires the click handlers, registers the network receiver and installs the user and
 * share listeners on SmartHomeManager. numberSelect holds the chosen tab, and updateTabIcons
 * repaints the bar from it; every path that changes tabs sets numberSelect and calls
 * tabManager.select. The account exit paths, delUser and exitUser, reset SmartApp.userData to a
 * placeholder home and then notify the home and linkage pages directly and other listeners through
 * EventBus.
 */
package com.ralvanix.smartruixin.screen

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.MainScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.ShareAcceptSelectDialogScreen
import com.ralvanix.smartruixin.dialog.UpdateAppDialogScreen
import com.ralvanix.smartruixin.receiver.NetworkConnectChangedReceiver
import com.ralvanix.smartruixin.screen.main.GroupScreen
import com.ralvanix.smartruixin.screen.main.HomeScreen
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import com.ralvanix.smartruixin.screen.main.PeopleScreen
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import lib.common.ui.tab.DpTabManager
import app.ui.Logger
import app.alraro.LoadingHelper
import app.network.ResultObserver
import app.callback.ShareCallback
import app.callback.UserCallback
import app.data.HomeRepository
import app.alraro.FloatTip
import app.alraro.FloatTipManager
import app.model.event.DeviceListRefreshEvent
import app.model.event.HomeListRefreshEvent
import app.model.event.NetworkStateEvent
import app.model.event.ProfileUpdateEvent
import app.model.event.RoomChangeEvent
import app.model.event.SyncEvent
import app.smarthome.sdk.SmartHomeManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 主界面页面
@ScreenStyle(blackFont = true)
class MainScreen : BaseScreenKt<MainScreenLayoutBinding>() {

    /**
     * On destroy, the current home list from SmartApp.userData is handed to HomeRepository as a
     * new ArrayList. The repository therefore holds its own list object, though the HomeBean
     * entries are shared with userData.
     */
    override fun onDestroy() {
        super.onDestroy()
        HomeRepository.replaceHomes(ArrayList<HomeBean?>(SmartApp.userData.homeListBean))
    }

    /**
     * Sends SyncEvent straight to the home page instance rather than through EventBus.
     * homeScreenOnly must already be set by mainInit, or the lateinit access throws.
     */
    fun openWifi() {
         homeScreenOnly.onMessageEvent(SyncEvent())
    }

    /**
     * Cancels the account on the server with the stored password, behind a loading overlay on
     * _dpInitCore's window. The result code only picks the log line: 200, 404 and any other code
     * all go on to the same local sign-out, so a failed request still signs the user out locally.
     */
    fun delUser() {
        Logger.logInfo("注销账号")
        LoadingHelper.show("账号注销中",_dpInitCore.window) {
            SmartHomeManager.instance.userApi.cancelAccount(SmartApp.userData.userPass, object : ResultObserver<BaseEn<Any>>() {
                override fun onResult(response: BaseEn<Any>?, error: Throwable?, code: Int) {
                    // All result handling, including the local reset, runs inside the dismiss
                    // callback.
                    LoadingHelper.dismiss {
                        when (code) {
                            200 -> {
                                Logger.logInfo("账号注销成功")
                            }

                            404 -> {
                                Logger.logInfo("账号注销失败")
                            }

                            else -> {
                                Logger.logInfo("网络异常")
                            }
                        }

                        // Local sign-out drops the token, marks the user logged out and empties
                        // homes and linkages. It then seeds one placeholder home "Smart Home" with
                        // id "0000", holding a single room "请登录" with id "0000", so the home list
                        // is never empty after exit. save persists this before any page is told.
                        SmartApp.userData.tokenBean = null
                        SmartApp.userData.userState = false
                        SmartApp.userData.homeListBean.clear()
                        SmartApp.userData.linkageList.clear()
                        val bean = HomeBean()
                        bean.name = "Smart Home"
                        bean.homeId = "0000"
                        val roomBean = RoomBean()
                        roomBean.name = "请登录"
                        roomBean.roomId = "0000"
                        val roomList = ArrayList<RoomBean>()
                        roomList.add(roomBean)
                        bean.roomList = roomList
                        SmartApp.userData.homeListBean.add(bean)
                        SmartApp.userData.save()

                        // The home and linkage pages are called directly on their instances.
                        // NetworkStateEvent and ProfileUpdateEvent go to all EventBus subscribers,
                        // which includes this screen's onMessageEvent when it is registered; that
                        // handler moves the bar back to tab 0.
                        homeScreenOnly.onMessageEvent(HomeListRefreshEvent())
                        linkageScreenOnly.onMessageEvent(RoomChangeEvent())
                        EventBus.getDefault().post(NetworkStateEvent())
                        EventBus.getDefault().post(ProfileUpdateEvent())
                    }
                }
            })
        }
    }

    /**
     * Same flow as delUser, but it calls logout with no password. Again, every result code,
     * success or not, ends in the same local reset and notifications.
     */
    fun exitUser() {
        Logger.logInfo("退出账号")
        LoadingHelper.show("账号退出中",_dpInitCore.window) {
            SmartHomeManager.instance.userApi.logout(  object : ResultObserver<BaseEn<Any>>() {
                        override fun onResult(response: BaseEn<Any>?, error: Throwable?, code: Int) {
                            LoadingHelper.dismiss {
                                when (code) {
                                    200 -> {
                                        Logger.logInfo("账号退出成功")
                                    }

                                    404 -> {
                                        Logger.logInfo("账号退出失败")
                                    }

                                    else -> {
                                        Logger.logInfo("网络异常")
                                    }
                                }

                                SmartApp.userData.tokenBean = null
                                SmartApp.userData.userState = false
                                SmartApp.userData.homeListBean.clear()
                                SmartApp.userData.linkageList.clear()
                                val bean = HomeBean()
                                bean.name = "Smart Home"
                                bean.homeId = "0000"
                                val roomBean = RoomBean()
                                roomBean.name = "请登录"
                                roomBean.roomId = "0000"
                                val roomList = ArrayList<RoomBean>()
                                roomList.add(roomBean)
                                bean.roomList = roomList
                                SmartApp.userData.homeListBean.add(bean)
                                SmartApp.userData.save()

                                homeScreenOnly.onMessageEvent(HomeListRefreshEvent())
                                linkageScreenOnly.onMessageEvent(RoomChangeEvent())
                                EventBus.getDefault().post(NetworkStateEvent())
                                EventBus.getDefault().post(ProfileUpdateEvent())
                            }
                        }
                    })
        }
    }

    /**
     * One NetworkConnectChangedReceiver listens for five broadcasts: Wi-Fi network state, Wi-Fi
     * enabled state, connectivity, supplicant connection and supplicant state. Each call creates
     * and registers a fresh receiver instance.
     */
    fun registerNetworkReceiver() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        val networkChangeReceiver = NetworkConnectChangedReceiver()
        _dpInitCore.registerReceiver(networkChangeReceiver, filter)
    }

    /**
     * The four pages are created in mainInit and kept public, so other code can reach them through
     * MainScreen.only. Reading them before mainInit throws.
     */
    lateinit var homeScreenOnly: HomeScreen
    lateinit var groupScreenOnly: GroupScreen
    lateinit var linkageScreenOnly: LinkageScreen
    lateinit var peopleScreenOnly: PeopleScreen
    /**
     * Index of the selected tab, 0 to 3, matching the order the pages are added to the tab
     * manager; updateTabIcons reads it.
     */
    private var numberSelect = 0
    /**
     * Set at the end of tab setup in mainInit. onMessageEvent reads this field, while the click
     * and logout handlers use the local captured in mainInit.
     */
    private lateinit var tabManager: DpTabManager

    fun checkVersion() {
                // Fetches the latest version info. On 200 the payload replaces
                // appData.versionLastBean and is saved; response!! and d!! throw if either is
                // null. On 404 or any other code it only shows and logs a tip, and the previously
                // stored versionLastBean stays in place.
                SmartHomeManager.instance.commonApi.getVersion(object :ResultObserver<BaseEn<VersionBean>>(){
                    @SuppressLint("SetTextI18n")
                    override fun onResult(response: BaseEn<VersionBean>?, error: Throwable?, code: Int) {
                        here
                        when(code){
                            200 -> {
                                here
                                SmartApp.appData.versionLastBean=response!!.d!!
                                SmartApp.appData.save()
                            }
                            404 -> {
                                FloatTip.getInstance().showInfo("网络异常")
                                Logger.logInfo("网络异常")
                            }
                            else-> {
                                FloatTip.getInstance().showInfo("检测新版本失败")
                                Logger.logInfo("检测新版本失败")
                            }
                        }
                        // Runs for every result code, so after a failed check it compares against
                        // the last stored versionLastBean; versionBean must already be set or the
                        // !! throws, and with no stored versionLastBean the comparison is skipped.
                        // The dialog opens only when installed is lower than latest, e.g. 3 < 5.
                        val lastBean = SmartApp.appData.versionLastBean
                        if(lastBean!=null && SmartApp.appData.versionBean!!.androidVersion<lastBean.androidVersion){
                            // Opens the update dialog. Because the comparison runs on every
                            // result, each call of checkVersion reopens it for as long as the
                            // stored latest version stays higher than the installed one.
                            DialogScreen.prepare(UpdateAppDialogScreen::class.java).open(fragmentManager)
                        }
                    }
                })
    }
    /**
     * Order matters here. only is assigned after the version check starts but before the pages
     * exist, and each page must exist before addTab. create runs after all four addTab calls, so
     * tab indexes follow add order: 0 home, 1 group, 2 linkage, 3 people.
     */
    override fun mainInit() {
        checkVersion()
        only=this
        // 创建四个页面实例
         homeScreenOnly = HomeScreen()
         groupScreenOnly = GroupScreen()
         linkageScreenOnly = LinkageScreen()
         peopleScreenOnly = PeopleScreen()

        // 使用 DpTabManager 管理标签
        val tabManager = DpTabManager.of(R.id.containerLayout, fragmentManager())
        tabManager.addTab(homeScreenOnly)
        tabManager.addTab(groupScreenOnly)
        tabManager.addTab(linkageScreenOnly)
        tabManager.addTab(peopleScreenOnly)
        tabManager.create()
         this.tabManager=tabManager
        // Bottom bar mapping: linearLayout2 selects tab 0, linearLayout1 tab 1, linearLayout3 tab
        // 2 and linearLayout4 tab 3. Each handler sets numberSelect before updateTabIcons, so the
        // icons repaint for the new tab, and then switches the page.
        here.linearLayout2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                numberSelect = 0
                updateTabIcons()
                tabManager.select(0)
            }
        })
        here.linearLayout1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                numberSelect = 1
                updateTabIcons()
                tabManager.select(1)
            }
        })
        here.linearLayout3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                numberSelect = 2
                updateTabIcons()
                tabManager.select(2)
            }
        })
        here.linearLayout4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                numberSelect = 3
                updateTabIcons()
                tabManager.select(3)
            }
        })

        registerNetworkReceiver()

        // onLogout is pushed through runUi before it touches views and userData. It only clears
        // userState and returns to tab 0, keeping the token and home list, unlike exitUser. The
        // other three callbacks are left empty.
        SmartHomeManager.instance.setUserListener(object : UserCallback {

            override fun onLogout() {
                runUi(object :UiTask{
                    override fun run() {
                        SmartApp.userData.userState=false
                        numberSelect = 0
                        tabManager.select(0)
                        updateTabIcons()

                        FloatTip.getInstance().showInfo("账号token失效，请重新登录")
                        homeScreenOnly.onMessageEvent( DeviceListRefreshEvent())
                        SmartApp.userData.save()
                    }

                })
            }

            override fun onAuthChanged(state: Boolean) {
            }

            override fun onTokenExpired() {
            }

            override fun onUserUpdated(user: UserBean?) {
            }

        })

        // Share messages are routed by type pair: 11001/11004 for home, 11002/11005 for room and
        // 11003/11006 for device, passed to the dialog as type 0, 1 and 2. For each pair, result
        // 100 shows a tappable tip that opens ShareAcceptSelectDialogScreen with the message. 220
        // reports that the other side agreed, and 250 reports success and posts
        // DeviceListRefreshEvent. Any other type or code does nothing.
        SmartHomeManager.instance.setShareListener(object :ShareCallback{
            override fun onShareMessage(
                messageType: Int,
                resultCode: Int,
                shareMsgBean: ShareMsgBean
            ) {
                when(messageType){
                    11001, 11004 ->{
                        when(resultCode){
                            100 -> {
                                // The dialog is built only when the tip is tapped, so the lambda
                                // captures shareMsgBean and uses it later.
                                FloatTipManager.requireInstance.show("家庭分享接收同意，点击查看详情") {
                                    (DialogScreen.prepare(ShareAcceptSelectDialogScreen::class.java) as ShareAcceptSelectDialogScreen).setShareMsgBean(shareMsgBean).setType(0).open(fragmentManager)
                                }
                            }
                            220 -> {
                                FloatTip.getInstance().showSuccess("对方已同意分享")
                            }
                            250 -> {
                                FloatTip.getInstance().showSuccess("接收分享成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                            }
                        }
                    }
                    11002, 11005 ->{
                        when(resultCode){
                            100 -> {
                                FloatTipManager.requireInstance.show("房间分享接收同意，点击查看详情") {
                                    (DialogScreen.prepare(ShareAcceptSelectDialogScreen::class.java) as ShareAcceptSelectDialogScreen).setShareMsgBean(shareMsgBean).setType(1).open(fragmentManager)
                                }
                            }
                            220 -> {
                                FloatTip.getInstance().showSuccess("对方已同意分享")
                            }
                            250 -> {
                                FloatTip.getInstance().showSuccess("接收分享成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                            }
                        }
                    }
                    11003, 11006 ->{
                        when(resultCode){
                            100 -> {
                                FloatTipManager.requireInstance.show("设备分享接收同意，点击查看详情") {
                                    (DialogScreen.prepare(ShareAcceptSelectDialogScreen::class.java) as ShareAcceptSelectDialogScreen).setShareMsgBean(shareMsgBean).setType(2).open(fragmentManager)
                                }
                            }
                            220 -> {
                                FloatTip.getInstance().showSuccess("对方已同意分享")
                            }
                            250 -> {
                                FloatTip.getInstance().showSuccess("接收分享成功")
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Any NetworkStateEvent, including those posted by delUser and exitUser, resets the bar to tab
     * 0, delivered on the main thread per ThreadMode.MAIN. It uses the tabManager field, so an
     * event arriving before mainInit sets that field throws on the lateinit.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN )
    fun onMessageEvent(event: NetworkStateEvent) {
         numberSelect = 0
        tabManager.select(0)
        updateTabIcons()
    }

    /**
     * Repaints all four bar items: the selected one gets its black icon and #000000 text, the rest
     * their blue icon and #bfbfbf text. The mapping is 0 to imageView2/textView2, 1 to
     * imageView1/textView1, 2 to imageView3/textView3 and 3 to imageView4/textView4. For example,
     * numberSelect 2 sets box_black and a black textView3 and greys the other three. A value
     * outside 0..3 matches no branch and leaves the bar unchanged.
     */
    fun updateTabIcons() {
        when (numberSelect) {
            0 -> {
                here.imageView3.setImageResource(R.mipmap.box_blue)
                here.textView3.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView2.setImageResource(R.mipmap.home_black)
                here.textView2.setTextColor(Color.parseColor("#000000"))


                here.imageView4.setImageResource(R.mipmap.earth_blue)
                here.textView4.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView1.setImageResource(R.mipmap.person_blue)
                here.textView1.setTextColor(Color.parseColor("#bfbfbf"))
            }

            1 -> {
                here.imageView3.setImageResource(R.mipmap.box_blue)
                here.textView3.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView2.setImageResource(R.mipmap.home_blue)
                here.textView2.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView4.setImageResource(R.mipmap.earth_blue)
                here.textView4.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView1.setImageResource(R.mipmap.person_black)
                here.textView1.setTextColor(Color.parseColor("#000000"))
            }

            2 -> {
                here.imageView3.setImageResource(R.mipmap.box_black)
                here.textView3.setTextColor(Color.parseColor("#000000"))

                here.imageView2.setImageResource(R.mipmap.home_blue)
                here.textView2.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView4.setImageResource(R.mipmap.earth_blue)
                here.textView4.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView1.setImageResource(R.mipmap.person_blue)
                here.textView1.setTextColor(Color.parseColor("#bfbfbf"))
            }

            3 -> {
                here.imageView3.setImageResource(R.mipmap.box_blue)
                here.textView3.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView2.setImageResource(R.mipmap.home_blue)
                here.textView2.setTextColor(Color.parseColor("#bfbfbf"))

                here.imageView4.setImageResource(R.mipmap.earth_black)
                here.textView4.setTextColor(Color.parseColor("#000000"))

                here.imageView1.setImageResource(R.mipmap.person_blue)
                here.textView1.setTextColor(Color.parseColor("#bfbfbf"))
            }
        }
    }

    /**
     * Empty body: this screen runs nothing of its own on back.
     */
    override fun onBack() {
    }

     companion object{
         /**
          * Set to the current instance in mainInit. Reading it before any mainInit has run throws,
          * and a later MainScreen's mainInit replaces it.
          */
         lateinit var only:MainScreen
     }
}
