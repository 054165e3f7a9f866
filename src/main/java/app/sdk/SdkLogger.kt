package app.sdk

import com.orhanobut.logger.Logger

internal object SdkLogger {
    /**
     * The fixed prefix lets every SDK log line be filtered by one string.
     */
    fun log(msg: String, vararg args: Any?) {
        // The argument array is handed over as one single element
        Logger.d("SmartHomeSdk: $msg", args)
    }
}
