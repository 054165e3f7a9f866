/*
 * Mutable holder for one GroupBean, initialised to a freshly constructed default GroupBean.
 */
package app.model.event

import com.ralvanix.smarthome.bean.GroupBean

class GroupHolder {
    var group: GroupBean = GroupBean()
}
