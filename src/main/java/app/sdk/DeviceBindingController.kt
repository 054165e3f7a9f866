package app.sdk

import com.telvotor.bluetooth.BlueCo

/** Ends a device binding session: reset, cancel and stop all stop the session's Bluetooth sending. */
class DeviceBindingController {
    fun reset() = stop()

    fun cancel() = stop()

    fun stop() {
        try {
            BlueCo.get().stopDataSend()
        } catch (e: Exception) {
            // Bluetooth not set up: nothing is being sent
        }
    }
}
