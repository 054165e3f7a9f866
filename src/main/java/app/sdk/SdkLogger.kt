package app.sdk

import f.o.a.f_2

internal object SdkLogger {
    /**
     * The fixed prefix lets every SDK log line be filtered by one string.
     */
    fun log(msg: String, vararg args: Any?) {
        // The argument array is handed over as one single element
        f_2.c("SmartHomeSdk: $msg", args)
    }
}
