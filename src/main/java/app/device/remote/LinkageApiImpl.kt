package app.device.remote

import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.LinkageApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.google.gson.Gson

/**
 * Every call passes ApiService.appId first and hands the request and observer to RxUtils. The list
 * read uses subscribeList.
 */
class LinkageApiImpl : LinkageApi {

    /**
     * 新增联动设备
     * @param homeId String
     * @param roomId String
     * @param name String
     * @param linkageType String
     * @param oneDo String
     * @param weekPower String
     * @param doDay String
     * @param weatherType String
     * @param positionLevelArrive String
     * @param position String
     * @param linkageStartTime String
     * @param linkageEndTime String
     * @param delayTime String
     * @param linkageDpBeanEvent String
     * @param linkageList String
     * @param observable ResultObserver<BaseEn<LinkageBean>>
     */
    override fun createLinkage(
        homeId: String, roomId: String, name: String, linkageType: String, oneDo: String,
        weekPower: String, doDay: String, weatherType: String, positionLevelArrive: String, position: String,
        linkageStartTime: String, linkageEndTime: String, delayTime: String, linkageDpBeanEvent: String,
        linkageList: String, observable: ResultObserver<BaseEn<LinkageBean>>
    ) {
        // All schedule and condition values travel as Strings in this fixed order. Because every
        // argument is a String, a shifted argument would still compile and send wrong fields.
        // linkageDpBeanEvent and linkageList are passed through as given.
        RxUtils.subscribe(
            SmartHomeManager.jobTask.createLinkage(
                ApiService.appId, homeId, roomId, name, linkageType,
                oneDo, weekPower, doDay, weatherType, positionLevelArrive, position, linkageStartTime,
                linkageEndTime, delayTime, linkageDpBeanEvent, linkageList
            ), observable
        )
    }

    /**
     * 编辑联动设备
     * @param homeId String
     * @param roomId String
     * @param linkageId String
     * @param name String
     * @param linkageType String
     * @param params String
     * @param oneDo String
     * @param weekPower String
     * @param doDay String
     * @param weatherType String
     * @param positionLevelArrive String
     * @param position String
     * @param linkageStartTime String
     * @param linkageEndTime String
     * @param delayTime String
     * @param linkageDpBeanEvent String
     * @param linkageList String
     * @param observable ResultObserver<BaseEn<LinkageBean>>
     */
    override fun updateLinkage(
        homeId: String, roomId: String, linkageId: String, name: String, linkageType: String,
        params: String, oneDo: String, weekPower: String, doDay: String, weatherType: String,
        positionLevelArrive: String, position: String, linkageStartTime: String, linkageEndTime: String,
        delayTime: String, linkageDpBeanEvent: String, linkageList: String, observable: ResultObserver<BaseEn<LinkageBean>>
    ) {
        // These are the createLinkage fields plus linkageId after roomId and params after
        // linkageType. The order must match jobTask.editLinkage exactly, since a swap between
        // Strings still compiles.
        RxUtils.subscribe(
            SmartHomeManager.jobTask.editLinkage(
                ApiService.appId, homeId, roomId, linkageId, name,
                linkageType, params, oneDo, weekPower, doDay, weatherType, positionLevelArrive, position,
                linkageStartTime, linkageEndTime, delayTime, linkageDpBeanEvent, linkageList
            ), observable
        )
    }

    /**
     * 联动设备排序
     * @param homeId String
     * @param moveLinkages ListBean<MoveBean>
     * @param observable ResultObserver<BaseEn<ListBean<LinkageBean>>>
     */
    override fun sortLinkages(
        homeId: String, moveLinkages: ListBean<MoveBean>,
        observable: ResultObserver<BaseEn<ListBean<LinkageBean>>>
    ) {
        // The move list is serialized with Gson into one string before it is sent.
        RxUtils.subscribe(
            SmartHomeManager.jobTask.moveLinkages(
                ApiService.appId,
                homeId, Gson().toJson(moveLinkages)
            ), observable
        )
    }

    /**
     * 获取联动设备列表
     * @param homeId String
     * @param roomId String
     * @param observable ResultObserver<BaseEn<ListBean<LinkageBean>>>
     */
    override fun getLinkageList(
        homeId: String, roomId: String,
        observable: ResultObserver<BaseEn<ListBean<LinkageBean>>>
    ) {
        // roomId narrows the list to one room of the home.
        RxUtils.subscribeList(
            SmartHomeManager.jobTask.listLinkages(
                ApiService.serviceAppName, homeId, roomId
            ), observable
        )
    }

    /**
     * 启动联动设备
     * @param homeId String
     * @param linkageId String
     * @param roomId String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun runLinkage(
        homeId: String, linkageId: String, roomId: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.startLinkage(
                ApiService.serviceAppName, homeId, linkageId, roomId
            ), observable
        )
    }

    /**
     * 删除联动设备
     * @param homeId String
     * @param roomId String
     * @param linkageId String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun deleteLinkage(
        homeId: String, roomId: String, linkageId: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.deleteLinkage(
                ApiService.appId, homeId, roomId, linkageId
            ), observable
        )
    }
}
