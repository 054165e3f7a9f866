/*
 * Declares linkage calls in callback style: each call passes its fields as strings or list beans
 * and reports back through a ResultObserver instead of returning a value. Create and update take
 * the same trigger and schedule fields, and update adds the linkage id and params.
 */
package app.remote.api

import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean

/**
 * Linkage (scene) requests. Each result reaches the given observer wrapped in BaseEn.
 */
interface LinkageApi {

    fun createLinkage(
        homeId: String, roomId: String, name: String, linkageType: String, oneDo: String,
        weekPower: String, doDay: String, weatherType: String, positionLevelArrive: String, position: String,
        linkageStartTime: String, linkageEndTime: String, delayTime: String, linkageDpBeanEvent: String,
        linkageList: String, observable: ResultObserver<BaseEn<LinkageBean>>
    )

    fun updateLinkage(
        homeId: String, roomId: String, linkageId: String, name: String, linkageType: String,
        params: String, oneDo: String, weekPower: String, doDay: String, weatherType: String,
        positionLevelArrive: String, position: String, linkageStartTime: String, linkageEndTime: String,
        delayTime: String, linkageDpBeanEvent: String, linkageList: String, observable: ResultObserver<BaseEn<LinkageBean>>
    )

    /**
     * The moves arrive as MoveBean entries, and the observer receives a list of LinkageBean.
     */
    fun sortLinkages(homeId: String, moveLinkages: ListBean<MoveBean>, observable: ResultObserver<BaseEn<ListBean<LinkageBean>>>)

    fun getLinkageList(homeId: String, roomId: String, observable: ResultObserver<BaseEn<ListBean<LinkageBean>>>)

    /**
     * Run and delete give no typed data, so their observers take BaseEn<Any>.
     */
    fun runLinkage(homeId: String, linkageId: String, roomId: String, observable: ResultObserver<BaseEn<Any>>)

    fun deleteLinkage(homeId: String, roomId: String, linkageId: String, observable: ResultObserver<BaseEn<Any>>)
}
