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
 * Devices are addressed by devId plus homeId. Results come through
 * ResultObserver, StateListener, ImageCallback or the DeviceControlImpl listeners.
 * inviteDeviceMember, acceptShare and acceptDeviceShare take no callback, so callers get no
 * result from them. editDevice defaults name, position, lat and log to empty strings, so
 * callers may name only the fields they send.
 */
interface DeviceApi {

    /**移动设备到房间 roomId  */
    fun moveDevice(
        devId: String, homeId: String, roomId: String,
        callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    /**发送设备指令*/
    fun sendCommand(
        devId: String, devMineId: String, homeId: String, dps: HashMap<String, String>,
        dpsBytes: ByteArray, forceLocal: Boolean, callback: StateListener?
    )

    /**发送设备dps*/
    fun sendDps(
        devId: String, homeId: String, dps: HashMap<String, String>,
        callback: StateListener?
    )

    //批量创建设备
    fun createDevices(
        homeId: String, roomId: String, devId: String,
        type: String, num: String, callbackResult: ResultObserver<BaseEn<Any>>
    )

    //编辑设备数据
    fun editDevice(
        devId: String, homeId: String, name: String = "", position: String = "",
        lat: String = "", log: String = "", callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    //删除设备
    fun deleteDevice(
        devId: String, homeId: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    //批量删除设备
    fun deleteDevices(
        roomId: String, homeId: String, moveDevices: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )

    //批量移动设备
    fun moveDevices(
        roomId: String, homeId: String, moveDevices: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )

    //分享设备给好友
    fun shareDevice(
        userId: String, devId: String, homeId: String, name: String,
        userBean: UserBean, callbackResult: ImageCallback
    )

    /***邀请用户共享设备*/
    fun inviteDeviceMember(userId: String, devId: String, homeId: String, name: String, userBean: UserBean)

    /***接受设备分享*/
    fun acceptShare(share: ShareMsgBean)

    /***接受设备共享的邀请*/
    fun acceptDeviceShare(share: ShareMsgBean)

    //合并配网设备
    fun mergeDevices(merge: MergeBean, listener: MergeListener)

    //上传设备图标
    fun uploadDeviceIcon(
        devId: String, homeId: String, file: File,
        callbackResult: ResultObserver<BaseEn<DeviceBean>>
    )

    /**
     * Resets the icon of one device, addressed by devId and homeId, to the default. The reply
     * carries the updated device.
     */
    fun resetDeviceIcon(
        devId: String, homeId: String, callbackResult: ResultObserver<BaseEn<DeviceBean>>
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
