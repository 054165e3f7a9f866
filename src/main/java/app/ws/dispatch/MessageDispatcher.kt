/*
 * Parses one JSON message into a BaseEn envelope and routes it by its type code r to listener
 * callbacks. dispatchMessage first reads the envelope generically to learn r. It then parses the
 * same text again with a TypeToken that matches that code, picks listeners from the passed-in maps
 * by home, room, device or scan id, and usually calls them only for certain values of the status
 * code c. A few codes skip the passed-in collections and act on shared state instead:
 * SmartHomeManager's timer, token and listeners, TokenStore, SmartConfigManager and
 * DeviceControlImpl. Any exception during parsing or dispatch is printed and swallowed, so it does
 * not reach the caller.
 */
package app.ws.dispatch

import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import app.callback.DeviceScanCallback
import app.callback.HomeCallback
import app.callback.LinkageCallback
import app.callback.RoomCallback
import app.callback.ShareCallback
import app.callback.StateListener
import app.callback.StreamCallback
import app.callback.UserCallback
import app.device.remote.DeviceControlImpl
import app.sdk.SdkLogger
import app.sdk.TokenStore
import app.smartconfig.SmartConfigManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DeviceOtaBean
import com.ralvanix.smarthome.bean.DeviceScanBean
import com.ralvanix.smarthome.bean.GatewayBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MergeBean
import com.ralvanix.smarthome.bean.NewIdBean
import com.ralvanix.smarthome.bean.PairDeviceBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 消息分发器：解析消息并通知对应的监听器。
 */
internal object MessageDispatcher {

    /**
     * 打印消息
     */
    fun logMessage(msgData: String) {
        // Forwards the text unchanged to SdkLogger; the 1103 branch below uses it to record the
        // outcome of the communication-server login.
        SdkLogger.log(msgData)
    }
    /**
     * 解析一条消息，按消息类型 r 通知对应的监听器。
     */
    fun dispatchMessage(
        msgData: String,
        homeListenerList: Map<String, List<HomeCallback>>,
        roomListenerList: Map<String, List<RoomCallback>>,
        gatewayListenerList: Map<String, List<Any?>>,
        deviceListenerList: Map<String, List<DeviceCallback>>,
        userListenerList: List<UserCallback>,
        linkageListenerList: Map<String, List<LinkageCallback>>,
        pairDeviceListenerList: Map<String, List<DeviceScanCallback>>,
        msgListenerList: List<ShareCallback>,
        deviceOtaListenerList: Map<String, List<StreamCallback>>,
    ) {
        // Everything below runs inside one try. Malformed JSON, a failed !! or cast, or a listener
        // that throws stops the current message at that point and prints the stack trace.
        // Listeners already called earlier in the same loop keep their notification.
        try {
            // The first pass leaves d untyped and only reads r, and in some branches c. Each
            // branch then parses msgData again with its own TypeToken so that d becomes the right
            // bean. If Gson yields null, the method returns without notifying anyone.
            val anyBaseEn: BaseEn<Any> = Gson().fromJson<BaseEn<Any>?>(msgData, AnyBaseEnToken().type) ?: return
            // Any r not listed below falls to the empty else branch and is dropped without
            // logging.
            when (anyBaseEn.r) {
                //用户登录状态
                1101 -> {
                    // The payload is dereferenced only inside the loop, so with no user listeners
                    // a missing d does nothing. With listeners, a null d throws at the !! and the
                    // catch ends the message.
                    val baseEn: BaseEn<UserBean> = Gson().fromJson(msgData, UserEnToken().type)

                    val userBean: UserBean? = baseEn.d

                    for (userListener in userListenerList) {
                        // Only the exact string "0" reports onAuthChanged(false); any other value,
                        // null included, reports true.
                        if (userBean!!.loginIsEffective == "0") {
                            userListener.onAuthChanged(false)
                        } else {
                            userListener.onAuthChanged(true)
                        }
                    }
                }
                // 用户信息
                1102 -> {
                    // Each user listener gets the parsed UserBean; a null d throws before the
                    // first listener is called.
                    val baseEn: BaseEn<UserBean> = Gson().fromJson(msgData, UserUpdateEnToken().type)

                    val userBean: UserBean? = baseEn.d

                    for (userListener in userListenerList) {
                        userListener.onUserUpdated(userBean!!)
                    }
                }
                // 登录通信服务器的结果
                1103 -> {
                    // Only c 200 and c 400 act here; any other status for 1103 is ignored.
                    if (anyBaseEn.c == 200) {
                        logMessage("\u767b\u5f55\u901a\u4fe1\u670d\u52a1\u5668\u6210\u529f")
                        // On success the pending login timer is cancelled and cleared so it cannot
                        // fire after the server has accepted the login.
                        if (SmartHomeManager.socketLoginTimer != null) {
                            SmartHomeManager.socketLoginTimer!!.cancel()
                            SmartHomeManager.socketLoginTimer = null
                        }
                        // Unlike 1101, this loop uses SmartHomeManager's own userListeners rather
                        // than the userListenerList argument. If no manager instance exists, the
                        // !! throws and the catch ends the message.
                        for (userListener in SmartHomeManager.instanceOrNull?.userListeners!!) {
                            userListener.onAuthChanged(true)
                        }
                    } else if (anyBaseEn.c == 400) {
                        // On 400 the in-memory token is dropped and a newly constructed default
                        // TokenBean is saved over the stored one before the listeners hear
                        // onLogout.
                        SmartHomeManager.tokenBean = null
                        val tokenBean: TokenBean = TokenBean()
                        TokenStore.getInstance().saveToken(tokenBean)
                        logMessage("\u767b\u5f55\u901a\u4fe1\u670d\u52a1\u5668\u5931\u8d25, token\u65e0\u6548")
                        for (userListener in SmartHomeManager.instanceOrNull?.userListeners!!) {
                            userListener.onLogout()
                        }
                    }
                }
                // 1104 reads no payload; each user listener just gets onTokenExpired.
                1104 -> for (userListener in userListenerList) {
                    userListener.onTokenExpired()
                }
                // 家庭消息
                2101 -> {
                    // Home listeners are keyed by homeId, and a home with no registered list is
                    // skipped. Codes 2101 to 2103 notify without checking c.
                    val baseEn: BaseEn<HomeBean> = Gson().fromJson(msgData, HomeEnToken().type)

                    val homeBean: HomeBean = baseEn.d!!

                    val homeListeners: List<HomeCallback>? = homeListenerList[homeBean.homeId]

                    if (homeListeners != null) {
                        for (homeListener in homeListeners) {
                            homeListener.onHomeAdded(homeBean)
                        }
                    }
                }
                2102 -> {
                    val baseEn: BaseEn<HomeBean> = Gson().fromJson(msgData, HomeIdEnToken().type)

                    // The as cast throws when d is null, like !! does elsewhere. onHomeRemoved
                    // receives only the id and is skipped if homeId is null.
                    val homeBean: HomeBean = baseEn.d as HomeBean

                    val homeListeners: List<HomeCallback>? = homeListenerList[homeBean.homeId]

                    if (homeListeners != null) {
                        for (homeListener in homeListeners) {
                            homeBean.homeId?.let { homeListener.onHomeRemoved(it) }
                        }
                    }
                }
                2103 -> {
                    val baseEn: BaseEn<HomeBean> = Gson().fromJson(msgData, HomeUpdateEnToken().type)

                    val homeBean: HomeBean = baseEn.d!!

                    val homeListeners: List<HomeCallback>? = homeListenerList[homeBean.homeId]

                    if (homeListeners != null) {
                        for (homeListener in homeListeners) {
                            homeListener.onHomeEdited(homeBean)
                        }
                    }
                }
                // 房间消息
                3101 -> {
                    // Room listeners are keyed by roomId. 3101 notifies regardless of c, while
                    // 3102 and 3103 require c 200.
                    val baseEn: BaseEn<RoomBean> = Gson().fromJson(msgData, RoomEnToken().type)

                    val roomBean: RoomBean = baseEn.d!!

                    val roomListeners: List<RoomCallback>? = roomListenerList[roomBean.roomId]

                    if (roomListeners != null) {
                        for (roomListener in roomListeners) {
                            roomListener.onRoomAdded(roomBean)
                        }
                    }
                }
                3102 -> {
                    val baseEn: BaseEn<RoomBean> = Gson().fromJson(msgData, RoomUpdateEnToken().type)

                    val roomBean: RoomBean = baseEn.d!!

                    val roomListeners: List<RoomCallback>? = roomListenerList[roomBean.roomId]

                    if (baseEn.c == 200 && roomListeners != null) {
                        for (roomListener in roomListeners) {
                            roomListener.onRoomUpdated(roomBean)
                        }
                    }
                }
                3103 -> {
                    val baseEn: BaseEn<RoomBean> = Gson().fromJson(msgData, RoomBaseEnToken().type)

                    val roomBean: RoomBean = baseEn.d!!

                    val roomListeners: List<RoomCallback>? = roomListenerList[roomBean.roomId]

                    if (baseEn.c == 200 && roomListeners != null) {
                        for (roomListener in roomListeners) {
                            roomListener.onRoomRemoved(roomBean)
                        }
                    }
                }
                4102 -> {

                    // A device removal goes to the device's home listeners (by homeId) and then to
                    // its room listeners (by roomId), and only when c is 200.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DeviceRemoveEnToken().type)

                    val deviceBean: DeviceBean = baseEn.d!!

                    val homeListeners: List<HomeCallback>? = homeListenerList[deviceBean.homeId]
                    val roomListeners: List<RoomCallback>? = roomListenerList[deviceBean.roomId]

                    if (baseEn.c == 200) {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onDeviceRemoved(deviceBean)
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onDeviceRemoved(deviceBean)
                            }
                        }
                    }
                }
                //处理网关回调
                4103 -> {
                    // The gateway is routed like a device, by its homeId and roomId. On c 200 both
                    // groups get onGatewayUpdated. On any other c they get the sync-end callbacks
                    // instead, which have different names for home and room listeners.
                    val baseEn: BaseEn<GatewayBean> = Gson().fromJson(msgData, GatewayEnToken().type)

                    val gatewayBean: GatewayBean = baseEn.d!!

                    val homeListeners: List<HomeCallback>? = homeListenerList[gatewayBean.homeId]
                    val roomListeners: List<RoomCallback>? = roomListenerList[gatewayBean.roomId]

                    if (baseEn.c == 200) {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onGatewayUpdated(gatewayBean)
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onGatewayUpdated(gatewayBean)
                            }
                        }
                    } else {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onSyncFinished()
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onSyncDone()
                            }
                        }
                    }
                }
                // 列表中的每个设备通知给其所在家庭的监听器
                4105 -> {
                    // Each scanned item goes only to the scan listeners of its own homeId, and
                    // nothing is sent unless c is 200. Example: items with homeIds A, B, A give
                    // A's listeners the first and third items and B's listeners the second, with
                    // one onDeviceFound call per item.
                    val baseEn: BaseEn<ListBean<DeviceScanBean>> = Gson().fromJson(msgData, DeviceScanPairToken().type)
                    val listBean: ListBean<DeviceScanBean> = baseEn.d as ListBean<DeviceScanBean>

                    // A null list throws here; an empty list notifies nobody.
                    for (i in listBean.list!!.indices) {
                        val homeId: String? = listBean.list?.get(i)!!.homeId
                        val groupedListeners: List<DeviceScanCallback>? =
                            pairDeviceListenerList[homeId]
                        if (groupedListeners != null) {
                            if (baseEn.c == 200) {
                                for (groupedListener in groupedListeners) {
                                    if (listBean.list!!.size > 0) {
                                        groupedListener.onDeviceFound(listBean.list!![i])
                                    }
                                }
                            }
                        }
                    }
                }
                //pairDevices
                4106 -> {
                    // A bound device goes to the scan listeners of its homeId when c is 200. A
                    // null d looks up a null key, finds no list, and nothing happens.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DevicePairEnToken().type)

                    val deviceBean: DeviceBean? = baseEn.d

                    val groupedListeners: List<DeviceScanCallback>?  =
                        pairDeviceListenerList[deviceBean?.homeId]
                    if (groupedListeners != null) {
                        if (baseEn.c == 200) {
                            for (groupedListener in groupedListeners) {
                                groupedListener.onDeviceBound(baseEn.d!!)
                            }
                        }
                    }
                }
                4107 -> {
                    // Unlike 4105, every home that appears in the list receives the whole list,
                    // once. Example: homeIds A, A, B give A's listeners and B's listeners one
                    // onScanFinished each, and both calls carry all three items.
                    val baseEn: BaseEn<ListBean<DeviceScanBean>> =
                        Gson().fromJson(msgData, DeviceScanListToken().type)

                    val listBean: ListBean<DeviceScanBean> = baseEn.d as ListBean<DeviceScanBean>

                    // distinct() keeps a home that owns several items from being notified more
                    // than once.
                    for (homeId in listBean.list!!.map { it.homeId }.distinct()) {
                        val groupedListeners: List<DeviceScanCallback>? = pairDeviceListenerList[homeId]
                        if (groupedListeners != null) {
                            if (baseEn.c == 200) {
                                for (groupedListener in groupedListeners) {
                                    groupedListener.onScanFinished(listBean.list!!)
                                }
                            }
                        }
                    }
                }
                //扫描到设备
                4109 -> {
                    // Same routing as 4107, but through onDevicesFound. A null d is tolerated
                    // here; a null list inside d still throws at !!.
                    val baseEn: BaseEn<ListBean<DeviceScanBean>> =
                        Gson().fromJson(msgData, DeviceScanListEnToken().type)

                    val listBean: ListBean<DeviceScanBean>? = baseEn.d
                    if (listBean != null) {

                        for (homeId in listBean.list!!.map { it.homeId }.distinct()) {
                            val groupedListeners: List<DeviceScanCallback>? = pairDeviceListenerList[homeId]

                            if (groupedListeners != null) {
                                if (baseEn.c == 200) {
                                    for (groupedListener in groupedListeners) {
                                        groupedListener.onDevicesFound(listBean.list!!)
                                    }
                                }
                            }
                        }
                    }
                }
                //设备状态改变回调
                5101 -> {
                    // Device listeners are keyed by devId. With no list for the device, the ?:
                    // return ends dispatchMessage at once. 5101 applies no check on c.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DeviceStateEnToken().type)

                    val deviceBean: DeviceBean = baseEn.d as DeviceBean

                    val groupedListeners: List<DeviceCallback> = deviceListenerList.get(deviceBean.devId)?: return

                    if (baseEn != null) {
                        for (groupedListener in groupedListeners) {
                            groupedListener.onDeviceUpdated(deviceBean)
                            // Each listener gets the full bean first and then the online flag:
                            // state "0" means offline, and any other value, null included, means
                            // online.
                            if (deviceBean.state == "0") {
                                groupedListener.onOnlineChanged(false)
                            } else {
                                groupedListener.onOnlineChanged(true)
                            }
                        }
                    }
                }
                5102 -> {
                    // An added device goes to home listeners and then room listeners, only on c
                    // 200; unlike 5103, other statuses are dropped.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DeviceEnToken().type)

                    val deviceBean: DeviceBean = baseEn.d!!

                    val homeListeners: List<HomeCallback>? = homeListenerList[deviceBean.homeId]
                    val roomListeners: List<RoomCallback>? = roomListenerList[deviceBean.roomId]

                    if (baseEn.c == 200) {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onDeviceAdded(deviceBean)
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onDeviceAdded(deviceBean)
                            }
                        }
                    }
                }
                5103 -> {
                    // Same shape as 4103: c 200 sends onDeviceUpdated to the device's home and
                    // room listeners, and any other c sends the sync-end callbacks.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DeviceRoomEnToken().type)

                    val deviceBean: DeviceBean = baseEn.d!!
                    val homeListeners: List<HomeCallback>? = homeListenerList[deviceBean.homeId]
                    val roomListeners: List<RoomCallback>? = roomListenerList[deviceBean.roomId]

                    if (baseEn.c == 200) {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onDeviceUpdated(deviceBean)
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onDeviceUpdated(deviceBean)
                            }
                        }
                    } else {
                        if (homeListeners != null) {
                            for (homeListener in homeListeners) {
                                homeListener.onSyncFinished()
                            }
                        }
                        if (roomListeners != null) {
                            for (roomListener in roomListeners) {
                                roomListener.onSyncDone()
                            }
                        }
                    }
                }
                //设备dp指令回调
                5104 -> {
                    // Per-command state listeners come from SmartHomeManager.subDeviceListeners, a
                    // map from device id to a map from pid to StateListener, not from the
                    // arguments. The !! throws if no manager instance exists.
                    val baseEn: BaseEn<DeviceBean> = Gson().fromJson(msgData, DeviceDpEnToken().type)

                    val iterator: MutableIterator<MutableMap.MutableEntry<String, HashMap<String, StateListener>>> = SmartHomeManager.instanceOrNull?.subDeviceListeners!!.entries.iterator()

                    while (iterator.hasNext()) {
                        val stringHashMapEntry: MutableMap.MutableEntry<String, HashMap<String, StateListener>> = iterator.next()
                        // Only the entry whose key equals d.devId is acted on. Because d is read
                        // with !! on each entry, a null d throws on the first iteration of a
                        // non-empty map.
                        if (stringHashMapEntry.key == baseEn.d!!.devId) {
                            // The pid is read from the payload's dpList. Without a pid entry, no
                            // listener is notified or removed.
                            val pid: String? = baseEn.d!!.dpList?.get("pid")
                            if (pid != null) {
                                val curListener: StateListener? = stringHashMapEntry.value[pid]
                                // The listener receives the raw status code c. A pid with no
                                // listener is skipped but can still be removed below.
                                curListener?.notifyState(baseEn.c)

                                // 250 和 400 时移除该 pid 的监听
                                if (baseEn.c == 250 || baseEn.c == 400) {
                                    // Removing only from the inner map leaves the outer iterator
                                    // valid. Example: c 250 notifies the pid's listener and then
                                    // unregisters it, so a later 5104 for the same pid reaches
                                    // nobody. c 200 leaves the listener registered.
                                    stringHashMapEntry.value.remove(pid)
                                }
                            }
                        }
                    }
                }

                // 处理linkage事件
                6101 -> {
                    // Linkage listeners are keyed by the linkage's homeId and notified without any
                    // check on c. 6101 calls onLinkageUpdated, 6102 calls onLinkageAdded and 6103
                    // calls onLinkageRemoved.
                    val baseEn: BaseEn<LinkageBean> = Gson().fromJson(msgData, LinkageEnToken().type)

                    val linkageBean: LinkageBean = baseEn.d!!

                    val linkageListeners: List<LinkageCallback>? = linkageListenerList[linkageBean.homeId]

                    if (linkageListeners != null) {
                        for (linkageListener in linkageListeners) {
                            linkageListener.onLinkageUpdated(linkageBean)
                        }
                    }
                }
                6102 -> {
                    val baseEn: BaseEn<LinkageBean> = Gson().fromJson(msgData, LinkageUpdateEnToken().type)

                    val linkageBean: LinkageBean = baseEn.d!!

                    val linkageListeners: List<LinkageCallback>? = linkageListenerList[linkageBean.homeId]

                    if (linkageListeners != null) {
                        for (linkageListener in linkageListeners) {
                            linkageListener.onLinkageAdded(linkageBean)
                        }
                    }
                }
                6103 -> {
                    val baseEn: BaseEn<LinkageBean> = Gson().fromJson(msgData, LinkageDeleteEnToken().type)

                    val linkageBean: LinkageBean = baseEn.d!!

                    val linkageListeners: List<LinkageCallback>? = linkageListenerList[linkageBean.homeId]

                    if (linkageListeners != null) {
                        for (linkageListener in linkageListeners) {
                            linkageListener.onLinkageRemoved(linkageBean)
                        }
                    }
                }
                7013 -> {
                    // Only c is used: SmartConfigManager's connectCallback gets true for c 200 and
                    // false for anything else, and nothing happens while that callback is null.
                    val baseEn: BaseEn<PairDeviceBean> = Gson().fromJson(msgData, PairDeviceEnToken().type)

                    if (baseEn.c == 200) {
                        SmartConfigManager.requireInstance().connectCallback?.onResult(true)
                    } else {
                        SmartConfigManager.requireInstance().connectCallback?.onResult(false)
                    }
                }
                //merge
                8009 -> {
                    // Only c is used: DeviceControlImpl.mergeListener gets true for 200 and false
                    // for any other status, and nothing happens while it is null.
                    val baseEn: BaseEn<MergeBean> = Gson().fromJson(msgData, MergeEnToken().type)

                    if (baseEn.c == 200) {
                        DeviceControlImpl.mergeListener?.onMergeResult(true)
                    } else {
                        DeviceControlImpl.mergeListener?.onMergeResult(false)
                    }
                }

                //edit id
                8011, 8012, 8013 -> {
                    // Three codes share one handler, and each reports to
                    // DeviceControlImpl.editIdListener with true only for c 200.
                    val baseEn: BaseEn<NewIdBean> = Gson().fromJson(msgData, NewIdEnToken().type)

                    if (baseEn.c == 200) {
                        DeviceControlImpl.editIdListener?.onEditIdResult(true)
                    } else {
                        DeviceControlImpl.editIdListener?.onEditIdResult(false)
                    }
                }
                11001, 11002, 11003, 11004, 11005, 11006 -> {
                    // Share messages go to every share listener with r and c passed through, so
                    // the listeners tell the six codes apart themselves. A null d throws before
                    // the first call.
                    val baseEn: BaseEn<ShareMsgBean> = Gson().fromJson(msgData, ShareMsgEnToken().type)

                    for (shareListener in msgListenerList) {
                        shareListener.onShareMessage(baseEn.r, baseEn.c, baseEn.d!!)
                    }
                }
                // 处理设备OTA回调
                20100 -> {
                    // OTA listeners are keyed by devId. c 200 calls start. c 400 with m equal to
                    // "1004" sends a fixed message, other 400 messages and other statuses are
                    // ignored, and a null m on c 400 throws.
                    val baseEn: BaseEn<DeviceOtaBean> =
                        Gson().fromJson(msgData, DeviceOtaStartEnToken().type)

                    val otaBean: DeviceOtaBean = baseEn.d!!

                    val streamListeners: List<StreamCallback>? =
                        deviceOtaListenerList[otaBean.devId]
                    if (streamListeners != null) {
                        if (baseEn != null) {
                            for (otaListener in streamListeners) {
                                if (baseEn.c == 200) {
                                    otaListener.start()
                                } else if (baseEn.c == 400) {
                                    if (baseEn.m!! == "1004") {
                                        otaListener.onMessage("\u786c\u4ef6\u6b63\u5728\u56fa\u4ef6\u5347\u7ea7\uff0c\u8bf7\u7a0d\u540e")
                                    }
                                }
                            }
                        }
                    }
                }
                // 处理设备OTA升级进度回调
                20600 -> {
                    // Progress for one device goes to every OTA listener registered for its devId.
                    // pro must be present, because the !! throws otherwise.
                    val baseEn: BaseEn<DeviceOtaBean> =
                        Gson().fromJson(msgData, DeviceOtaProgressEnToken().type)

                    val otaBean: DeviceOtaBean = baseEn.d!!

                    val streamListeners: List<StreamCallback>? =
                        deviceOtaListenerList[otaBean.devId]

                    if (streamListeners != null) {
                        if (baseEn != null) {
                            for (otaListener in streamListeners) {
                                // Progress is reported before the state is checked. Completion can
                                // be signalled either by state "1" or by a progress of 100, and is
                                // reported once.
                                otaListener.onProgress(otaBean.pro!!.toInt())
                                when (otaBean.state) {
                                    "1" -> otaListener.onComplete()
                                    "3" -> otaListener.onMessage(baseEn.m!!)
                                }
                                // Example: pro 100 with state "2" gives onProgress(100) and then a
                                // single onComplete here. pro 100 with state "1" completes in the
                                // when above and skips this check. pro 40 with state "3" gives
                                // onProgress(40) and onMessage(m).
                                if (otaBean.state != "1" && otaBean.pro!!.toInt() == 100) {
                                    otaListener.onComplete()
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            // The trace is only printed; the caller gets no signal that the message was dropped
            // partway.
            e.printStackTrace()
        }
    }


    /**
     * Each private TypeToken subclass captures its full generic type so Gson can build the right
     * bean inside BaseEn. Tokens with identical type arguments, such as the three for
     * BaseEn<HomeBean>, parse the same way and differ only in which branch uses them.
     */
    private class HomeEnToken : TypeToken<BaseEn<HomeBean>>()

    private class HomeIdEnToken : TypeToken<BaseEn<HomeBean>>()

    private class HomeUpdateEnToken : TypeToken<BaseEn<HomeBean>>()

    private class RoomEnToken : TypeToken<BaseEn<RoomBean>>()

    private class RoomUpdateEnToken : TypeToken<BaseEn<RoomBean>>()

    private class RoomBaseEnToken : TypeToken<BaseEn<RoomBean>>()

    private class GatewayEnToken : TypeToken<BaseEn<GatewayBean>>()

    private class DeviceEnToken : TypeToken<BaseEn<DeviceBean>>()

    /**
     * Used by 4107, while DeviceScanPairToken serves 4105 and DeviceScanListEnToken serves 4109;
     * all three describe the same list type.
     */
    private class DeviceScanListToken : TypeToken<BaseEn<ListBean<DeviceScanBean>>>()

    private class DeviceScanPairToken : TypeToken<BaseEn<ListBean<DeviceScanBean>>>()

    private class DeviceScanListEnToken : TypeToken<BaseEn<ListBean<DeviceScanBean>>>()

    private class DevicePairEnToken : TypeToken<BaseEn<DeviceBean>>()

    private class DeviceStateEnToken : TypeToken<BaseEn<DeviceBean>>()

    private class DeviceDpEnToken : TypeToken<BaseEn<DeviceBean>>()

    private class DeviceRoomEnToken : TypeToken<BaseEn<DeviceBean>>()

    private class DeviceRemoveEnToken : TypeToken<BaseEn<DeviceBean>>()

    private class LinkageEnToken : TypeToken<BaseEn<LinkageBean>>()

    private class UserEnToken : TypeToken<BaseEn<UserBean>>()

    private class UserUpdateEnToken : TypeToken<BaseEn<UserBean>>()

    private class LinkageUpdateEnToken : TypeToken<BaseEn<LinkageBean>>()

    private class LinkageDeleteEnToken : TypeToken<BaseEn<LinkageBean>>()

    private class MergeEnToken : TypeToken<BaseEn<MergeBean>>()

    private class NewIdEnToken : TypeToken<BaseEn<NewIdBean>>()

    private class PairDeviceEnToken : TypeToken<BaseEn<PairDeviceBean>>()

    private class ShareMsgEnToken : TypeToken<BaseEn<ShareMsgBean>>()

    private class DeviceOtaProgressEnToken : TypeToken<BaseEn<DeviceOtaBean>>()

    private class DeviceOtaStartEnToken : TypeToken<BaseEn<DeviceOtaBean>>()

    /**
     * Used only for the first pass. With Any as the type argument, Gson fills d with generic JSON
     * values that the code never reads.
     */
    private class AnyBaseEnToken : TypeToken<BaseEn<Any>>()
}
