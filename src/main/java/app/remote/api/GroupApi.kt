package app.remote.api

import app.callback.StateListener
import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean

/**
 * Every call is addressed by topic. deleteGroup, editGroup and getGroupDevices also need homeId
 * together with an extraTag and extraValue pair. uploadGroupData reports through StateListener
 * instead, and sends one tag1/value1 pair plus any further params.
 */
interface GroupApi {

    /**编辑组*/
    fun editGroup(
        topic: String,
        homeId: String,
        name: String,
        extraValue: String,
        extraValue2: String,
        extraTag: String,
        callbackResult: ResultObserver<BaseEn<GroupBean>>
    )

    /**获取组列表*/
    fun getGroups(
        topic: String,
        callbackResult: ResultObserver<BaseEn<ListBean<GroupBean>>>
    )

    /**删除组*/
    fun deleteGroup(
        topic: String,
        extraValue: String,
        extraTag: String,
        homeId: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**新建组*/
    fun createGroup(
        topic: String,
        name: String,
        extraValue: String,
        extraTag: String,
        homeId: String,
        callbackResult: ResultObserver<BaseEn<GroupBean>>
    )

    /**上传组数据*/
    fun uploadGroupData(
        topic: String,
        commandTopic: String,
        tag1: String,
        value1: String,
        params: HashMap<String, String>,
        callback: StateListener?
    )

    /**获取组设备详情*/
    fun getGroupDevices(
        topic: String,
        extraValue: String,
        extraTag: String,
        homeId: String,
        callbackResult: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    )
}
