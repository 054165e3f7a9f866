package device.scan.listener

/**
 * 设备扫描流程的回调接口
 */
interface ScanCallback {

    /** 扫描开始 */
    fun onStart()

    /** 扫描进度更新 */
    fun onProgress()

    /** 扫描完成 */
    fun complete()

    /** 扫描失败 */
    fun onFailure()
}
