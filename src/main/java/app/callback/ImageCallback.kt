package app.callback

import android.graphics.Bitmap

/**
 * 功   能: 图片加载回调接口，用于异步加载图片后的结果回调
 */
interface ImageCallback {
    /**
     * A null bitmap can arrive here, so check before drawing it.
     */
    fun onImageLoaded(bitmap: Bitmap?)
}
