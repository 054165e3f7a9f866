/*
 * Reads and replaces the group list stored in SmartApp.userData.groupList under the current home's
 * id, saving user data after writes.
 */
package app.data

import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.core.SmartApp

object GroupRepository {

    /**
     * Returns the stored list itself when present, so callers' changes edit user data; otherwise a
     * fresh empty list for no groups at all, no entry for the home, or a null list.
     */
    fun getGroups(): MutableList<GroupBean> {
        if (SmartApp.userData.groupList.size == 0) {
            return ArrayList()
        }
        if (SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId] == null) {
            return ArrayList()
        }
        return if (SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId]?.list == null) {
            ArrayList()
        } else {
            SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId]?.list!!
        }
    }

    fun syncGroups(): MutableList<GroupBean> {
        val list: MutableList<GroupBean> = getGroups()
        return if (SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId] == null) {
            ArrayList<GroupBean>()
        } else {
            SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId]!!.list = list
            SmartApp.userData.save()
            list
        }
    }


    /**
     * Creates an empty entry first so getGroups returns the stored list, which clear and addAll
     * then change in place; a null groupList.list or home id throws at the !! operators.
     */
    fun replaceGroups(groupList: ListBean<GroupBean>) {
        if (SmartApp.userData.groupList[HomeRepository.getCurrentHome().homeId] == null) {
            val listBean: ListBean<GroupBean> = ListBean<GroupBean>()
            listBean.list = ArrayList<GroupBean>()
            SmartApp.userData.groupList.put(HomeRepository.getCurrentHome().homeId!!, listBean)
            SmartApp.userData.save()
        }
        getGroups().clear()
        getGroups().addAll(groupList.list!!)
        SmartApp.userData.save()
        syncGroups()
    }


}
