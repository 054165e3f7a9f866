package app.remote.api

import app.callback.ImageCallback
import app.callback.StateListener
import app.device.remote.DeviceControlImpl.EditIdListener
import app.device.remote.DeviceControlImpl.MergeListener
import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MergeBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.NewIdBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import java.io.File

/**
 * Devices are addressed by topic plus a monitorTopic or commandTopic. Results come through
 * ResultObserver, StateListener, ImageCallback or the DeviceControlImpl listeners. unshareDevice,
 * acceptShare and cancelShare take no callback, so callers get no result from them. editDevice
 * defaults type, value, extraTag and extraValue to empty strings, so callers may name only the
 * fields they send.
 */
interface DeviceApi {

    /**移动设备到房间，switch 可选  */
    fun moveDevice(
        homeId: String, monitorTopic: String, switch: String,
        callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    /**发送设备指令*/
    fun sendCommand(
        topic: String, commandTopic: String, type: String, topicTag: HashMap<String, String>,
        content: ByteArray, isClient: Boolean, callback: StateListener?
    )

    /**发送设备dps*/
    fun sendDps(
        topic: String, commandTopic: String, topicTag: HashMap<String, String>,
        callback: StateListener?
    )

    //批量创建设备
    fun createDevices(
        topic: String, monitorTopic: String, name: String,
        deviceId: String, type: String, callbackResult: ResultObserver<BaseEn<Any>>
    )

    //编辑设备数据
    fun editDevice(
        topic: String, monitorTopic: String, type: String = "", value: String = "",
        extraTag: String = "", extraValue: String = "", callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    //删除设备
    fun deleteDevice(
        topic: String, monitorTopic: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    //批量删除设备
    fun deleteDevices(
        topic: String, floorId: String, moves: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )

    //批量移动设备
    fun moveDevices(
        topic: String, floorId: String, moveBeans: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )

    //分享设备给好友
    fun shareDevice(
        topic: String, monitorTopic: String, user: String, role: String,
        publicKey: UserBean, callbackResult: ImageCallback
    )

    /***取消设备分享*/
    fun unshareDevice(topic: String, monitorTopic: String, user: String, role: String, data: UserBean)

    /***接受设备分享*/
    fun acceptShare(share: ShareMsgBean)

    /***取消分享设备*/
    fun cancelShare(share: ShareMsgBean)

    //合并配网设备
    fun mergeDevices(merge: MergeBean, listener: MergeListener)

    //上传设备图标
    fun uploadDeviceIcon(
        topic: String, deviceId: String, file: File,
        callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    /**
     * Resets the icon of one device, addressed by topic and deviceId, to the default. The reply
     * carries the updated device.
     */
    fun resetDeviceIcon(
        topic: String, deviceId: String, callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    /**请求设备id*/
    fun requestDeviceId(request: NewIdBean, listener: EditIdListener)

    /**创建并修改设备id*/
    fun createDeviceId(request: NewIdBean, listener: EditIdListener)

    /**创建并修改组id*/
    fun createGroupId(request: NewIdBean, listener: EditIdListener)

    /**获取配网token*/
    fun getPairToken(callbackResult: ResultObserver<BaseEn<TokenBean>>)

    /**
     * Takes no callback, so callers get no completion signal.
     */
    fun clearDeviceCache()
}
