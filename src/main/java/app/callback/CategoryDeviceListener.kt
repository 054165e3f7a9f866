/*
 * Callback invoked with the updated CategoryDeviceBean when a device category changes.
 */
package app.callback

import com.ralvanix.smarthome.bean.CategoryDeviceBean

interface CategoryDeviceListener {
    fun onCategoryDeviceChanged(category: CategoryDeviceBean)
}
