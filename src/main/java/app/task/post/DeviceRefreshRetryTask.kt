/*
 * Task whose run posts a fresh DeviceRefreshEvent on the default EventBus each time.
 */
package app.task.post

import app.model.event.DeviceRefreshEvent
import app.ui.TaskCallback

object DeviceRefreshRetryTask : TaskCallback.Task {
    override fun run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(DeviceRefreshEvent())
    }
}
