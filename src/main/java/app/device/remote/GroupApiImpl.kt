package app.device.remote

import app.callback.StateListener
import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.GroupApi
import app.rx.RxUtils
import app.sdk.SdkLogger
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DpListBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean
import net.elvilio.client.SocketManager

/**
 * Each REST method passes ApiService.appId first, then its own arguments, and hands the call and
 * observer to RxUtils. List results go through subscribeList. uploadGroupData instead sends a JSON
 * message over the socket and reports back only through a listener.
 */
class GroupApiImpl : GroupApi {

    /**
     * 编辑某设备群组
     * @param homeId String
     * @param roomId String
     * @param type String
     * @param groupId String
     * @param devIds String
     * @param name String
     * @param observable ResultObserver<BaseEn<GroupBean>>
     */
    override fun editGroup(
        homeId: String, roomId: String,
        type: String, groupId: String,
        devIds: String, name: String,
        observable: ResultObserver<BaseEn<GroupBean>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.editGroup(
                ApiService.appId,
                homeId, roomId, type,
                groupId, devIds, name
            ), observable
        )
    }

    /**
     * 删除某设备群组
     * @param homeId String
     * @param roomId String
     * @param type String
     * @param groupId String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun deleteGroup(
        homeId: String, roomId: String, type: String,
        groupId: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.deleteGroup(
                ApiService.appId,
                homeId, roomId, type, groupId
            ), observable
        )
    }

    /**
     * 创建某设备群组
     * @param homeId String
     * @param roomId String
     * @param type String
     * @param devIds String
     * @param name String
     * @param observable ResultObserver<BaseEn<GroupBean>>
     */
    override fun createGroup(
        homeId: String, roomId: String,
        type: String, devIds: String,
        name: String, observable: ResultObserver<BaseEn<GroupBean>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.createGroup(
                ApiService.appId,
                homeId, roomId, type, devIds, name
            ), observable
        )
    }

    /**
     * 获取设备群组列表
     * @param homeId String
     * @param observable ResultObserver<BaseEn<ListBean<GroupBean>>>
     */
    override fun getGroups(
        homeId: String,
        observable: ResultObserver<BaseEn<ListBean<GroupBean>>>
    ) {
        RxUtils.subscribeList(
            SmartHomeManager.jobTask.listGroups(
                ApiService.appId, homeId
            ), observable
        )
    }

    /**
     * 设备群组控制
     * @param groupId String
     * @param homeId String
     * @param roomId String
     * @param type String
     * @param dps HashMap<String, String>
     * @param listener StateListener?
     */
    override fun uploadGroupData(
        groupId: String,
        homeId: String,
        roomId: String,
        type: String,
        dps: HashMap<String, String>,
        listener: StateListener?
    ) {
        val baseEn = BaseEn<GroupBean>()
        val groupBean = GroupBean()
        groupBean.groupId = groupId
        groupBean.homeId = homeId
        groupBean.roomId = roomId
        groupBean.type = type
        val dpListBean = DpListBean()
        // 序号超过 255 后归零
        val pid = DeviceControlImpl.sequence++
        if (DeviceControlImpl.sequence > 255) {
            // With sequence at 255, pid takes 255 and sequence steps to 256, which this resets to
            // 0. So pids run 0 to 255 and then repeat.
            DeviceControlImpl.sequence = 0
        }
        // This writes into the caller's map, so the dps passed in still holds the pid key
        // afterwards, and the pid travels with the data points.
        dps["pid"] = "$pid"
        SdkLogger.log("属性: $pid")
        // Listeners are kept per groupId, then per pid string, so a reply can be matched to this
        // send. After pids wrap, a new send reuses a pid and replaces any listener still stored
        // under it for this group. With no SmartHomeManager instance the listener is dropped, but
        // the message is still sent.
        if (listener != null) {
            var map =
                SmartHomeManager.instanceOrNull?.subDeviceListeners?.get(groupId)
            // This is the first listener for this group. The new inner map is stored by the put
            // below.
            if (map == null) {
                map = HashMap()
            }
            map[pid.toString()] = listener
            SmartHomeManager.instanceOrNull?.subDeviceListeners?.put(
                groupId,
                map
            )
        }
        dpListBean.dp = dps
        // dpList gets the same map object as dp, pid included.
        groupBean.dpList = dpListBean.dp
        baseEn.d = groupBean
        // r and c are fixed for this message. The share and OTA messages in this package use other
        // values.
        baseEn.r = 9001
        baseEn.c = 100
        // Nothing is returned here. A caller learns the outcome only through a listener stored
        // above.
        SocketManager.getInstance()
            .sendJson(baseEn)
    }

    /**
     * 获取群组设备列表
     * @param homeId String
     * @param roomId String
     * @param type String
     * @param groupId String
     * @param observable ResultObserver<BaseEn<ListBean<DeviceBean>>>
     */
    override fun getGroupDevices(
        homeId: String,
        roomId: String,
        type: String,
        groupId: String,
        observable: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    ) {
        RxUtils.subscribeList(
            SmartHomeManager.jobTask.listGroupDevices(
                ApiService.appId,
                homeId, roomId, type, groupId
            ), observable
        )
    }
}
