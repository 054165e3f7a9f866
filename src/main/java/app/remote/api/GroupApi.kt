package app.remote.api

import app.callback.StateListener
import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean

/**
 * Every call is addressed by homeId. deleteGroup, editGroup and getGroupDevices also need roomId,
 * type and groupId. uploadGroupData reports through StateListener
 * instead, and sends the dps of one group.
 */
interface GroupApi {

    /**编辑组*/
    fun editGroup(
        homeId: String,
        roomId: String,
        type: String,
        groupId: String,
        devIds: String,
        name: String,
        callbackResult: ResultObserver<BaseEn<GroupBean>>
    )

    /**获取组列表*/
    fun getGroups(
        homeId: String,
        callbackResult: ResultObserver<BaseEn<ListBean<GroupBean>>>
    )

    /**删除组*/
    fun deleteGroup(
        homeId: String,
        roomId: String,
        type: String,
        groupId: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**新建组*/
    fun createGroup(
        homeId: String,
        roomId: String,
        type: String,
        devIds: String,
        name: String,
        callbackResult: ResultObserver<BaseEn<GroupBean>>
    )

    /**上传组数据*/
    fun uploadGroupData(
        groupId: String,
        homeId: String,
        roomId: String,
        type: String,
        dps: HashMap<String, String>,
        callback: StateListener?
    )

    /**获取组设备详情*/
    fun getGroupDevices(
        homeId: String,
        roomId: String,
        type: String,
        groupId: String,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )
}
