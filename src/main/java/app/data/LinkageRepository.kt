/*
 * Keeps each home's linkage list in SmartApp.userData.linkageList, keyed by home id, and reads and
 * writes only the current home's entry through HomeRepository.getCurrentHome(). getAllLinkages
 * hands back the stored list itself, so replaceLinkages changes it in place and then saves
 * userData.
 */
package app.data

import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp

import java.util.ArrayList

object LinkageRepository {

    fun replaceLinkages(linkageList: ListBean<LinkageBean>) {
        //为空则创建
        if (SmartApp.userData.linkageList.get(HomeRepository.getCurrentHome().homeId) == null) {
            val listBean = ListBean<LinkageBean>()
            listBean.list = ArrayList()
            SmartApp.userData.linkageList.put(HomeRepository.getCurrentHome().homeId!!, listBean)
            SmartApp.userData.save()
        }

        // The input is read before the list is cleared, so a null linkageList.list throws before
        // emptying it.
        val newLinkages = linkageList.list!!
        getAllLinkages().clear()
        getAllLinkages().addAll(
            newLinkages
        )
        SmartApp.userData.save()
        //保存到本地文件中
        saveLinkages()
    }

    fun getAllLinkages():MutableList<LinkageBean> {

        // In each of these three cases the caller gets a new empty list that is not stored, so
        // adding to it changes nothing that gets saved.
        if (SmartApp.userData.linkageList.size == 0) {
            return ArrayList()
        }

        if (SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId] == null) {
            return ArrayList()
        }
        if (SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]
                ?.list == null
        ) {
            return ArrayList()
        }

        return SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]?.list!!
    }

    fun getLinkagesByHome(homeId: String):MutableList<LinkageBean> {
        // The !! throws when the home has no entry or its list is null.
        return SmartApp.userData.linkageList[homeId]?.list!!
    }

    fun findLinkage(linkageId: String, roomId: String): LinkageBean? {
        // Both linkageId and roomId must match; the first such linkage in the current home wins.
        for (linkageBean in getAllLinkages()) {
            if (linkageBean.linkageId == linkageId && linkageBean.roomId == roomId) {
                return linkageBean
            }
        }
        return null
    }

    fun saveLinkages():MutableList<LinkageBean> {
        val linkages = getAllLinkages()
        SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]!!.list = linkages

        SmartApp.userData.save()
        return linkages
    }

}
