/*
 * Gathers the home module's capabilities behind one interface: read-only accessors for each
 * domain's API object and the device scanner, control of local scanning and release, subscription
 * methods for each kind of callback, and builders that turn server keys into full URLs. Each
 * subscribe method takes an id with its callback and has an unsubscribe counterpart that takes the
 * same pair.
 */
package app.callback

import android.app.Activity
import app.remote.api.ActionApi
import app.remote.api.CommonApi
import app.remote.api.DeviceApi
import app.remote.api.GroupApi
import app.remote.api.HomeApi
import app.remote.api.LinkageApi
import app.remote.api.OtaApi
import app.remote.api.RoomApi
import app.remote.api.UserApi
import device.scan.listener.DeviceScanner

/**
 * 功   能: 首页服务接口，定义首页模块对外提供的核心能力（门面模式）
 */
interface HomeService {
    /** 获取各业务域 API 对象 */
    val homeApi: HomeApi
    val roomApi: RoomApi
    val commonApi: CommonApi
    /**
     * gatewayApi is typed ActionApi, so its name and its type differ.
     */
    val gatewayApi: ActionApi
    val linkageApi: LinkageApi
    val userApi: UserApi
    val groupManager: GroupApi
    val deviceApi: DeviceApi
    val otaManager: OtaApi
    val deviceScanner: DeviceScanner

    /** 管理 Activity 生命周期引用 */
    fun attachActivity(activity: Activity)

    /** 开始 / 停止本地蓝牙扫描，释放资源 */
    fun startLocalScan()
    fun stopLocalScan()
    fun release()

    /** 订阅 / 取消订阅 各类事件回调 */
    fun subscribeHomes(id: String, callback: HomeCallback)
    fun unsubscribeHomes(id: String, callback: HomeCallback)
    fun subscribeRooms(id: String, callback: RoomCallback)
    fun unsubscribeRooms(id: String, callback: RoomCallback)
    fun subscribeDevices(id: String, callback: DeviceCallback)
    fun unsubscribeDevices(id: String, callback: DeviceCallback)
    /**
     * subscribeStreams and unsubscribeStreams take a StreamCallback.
     */
    fun subscribeStreams(id: String, callback: StreamCallback)
    fun subscribeLinkages(id: String, callback: LinkageCallback)
    fun unsubscribeLinkages(id: String, callback: LinkageCallback)
    fun unsubscribeStreams(id: String, callback: StreamCallback)
    fun subscribeScans(id: String, callback: DeviceScanCallback)
    fun unsubscribeScans(id: String, callback: DeviceScanCallback)
    /**
     * User and share listeners are set, not subscribed: each setter takes one listener and no id,
     * and neither has a removal counterpart here.
     */
    fun setUserListener(listener: UserCallback)
    fun setShareListener(callback: ShareCallback)

    /** 拼接服务器上图标、图片和文件的完整 URL */
    fun imageUrl(key: String?): String
    /**
     * Each URL builder accepts a null key but must still return a non-null String.
     */
    fun fileUrl(key: String?): String
    fun iconUrl(key: String?): String
}
