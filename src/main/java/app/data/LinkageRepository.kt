package app.data

import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp

import java.util.ArrayList

object LinkageRepository {

    fun replaceLinkages(linkageList: ListBean<LinkageBean>) {
        val smartApp = SmartApp
        //为空则创建
        if (smartApp.userData.linkageList.get(HomeRepository.getCurrentHome().homeId) == null) {
            val listBean = ListBean<LinkageBean>()
            listBean.list = ArrayList()
            smartApp.userData.linkageList.put(HomeRepository.getCurrentHome().homeId!!, listBean)
            smartApp.userData.save()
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

    /**
     * Returns the live stored list when present; otherwise a new empty list whose changes are
     * never saved.
     */
    fun getAllLinkages():MutableList<LinkageBean> {
        val smartApp = SmartApp

        if (smartApp.userData.linkageList.size == 0) {
            return ArrayList()
        }

        if (smartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId] == null) {
            return ArrayList()
        }
        if (smartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]
                ?.list == null
        ) {
            return ArrayList()
        }

        return smartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]?.list!!
    }

    /**
     * Throws when homeId has no entry or its list is null.
     */
    fun getLinkagesByHome(homeId: String):MutableList<LinkageBean> {
        val smartApp = SmartApp
        return smartApp.userData.linkageList[homeId]?.list!!
    }

    fun findLinkage(linkageId: String, roomId: String): LinkageBean? {
        for (linkageBean in getAllLinkages()) {
            if (linkageBean.linkageId == linkageId && linkageBean.roomId == roomId) {
                return linkageBean
            }
        }
        return null
    }

    fun saveLinkages():MutableList<LinkageBean> {
        val smartApp = SmartApp
        val linkages = getAllLinkages()
        smartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]!!.list = linkages

        smartApp.userData.save()
        return linkages
    }

}
