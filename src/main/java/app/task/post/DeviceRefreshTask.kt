/*
 * Task that posts a new DeviceRefreshEvent on the default EventBus when run.
 */
package app.task.post

import app.model.event.DeviceRefreshEvent
import app.ui.TaskCallback

object DeviceRefreshTask : TaskCallback.Task {
    override fun run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceRefreshEvent())
    }
}
