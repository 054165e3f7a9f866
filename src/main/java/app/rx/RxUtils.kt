/*
 * Request helpers: subscribe does an observable's work on the io scheduler and delivers its
 * callbacks through a main-looper Handler, and request, subscribeList and subscribeNoCheck forward
 * to it unchanged. createPart builds multipart file uploads, putString sets a shared header, and
 * download streams a call's body to a file on a thread of its own.
 */
package app.rx

import android.os.Handler
import android.os.Looper
import app.dove.core.Dove
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

/**
 * Runs the ApiService requests: each one on the io scheduler, its result handed to the observer on
 * the main thread.
 */
object RxUtils {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Schedulers.from takes an Executor; here the Executor posts each task to the main looper, so
     * observeOn(main) runs on the main thread.
     */
    private val main = Schedulers.from { handler.post(it) }

    /**
     * The cast is unchecked: if the items are not T, the error surfaces inside the observer, and a
     * null observable fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(observable: Observable<*>?, observer: Observer<T>) {
        (observable as Observable<T>).subscribeOn(Schedulers.io()).observeOn(main).subscribe(observer)
    }

    fun <T> request(observable: Observable<*>?, observer: Observer<T>) = subscribe(observable, observer)

    fun <T> subscribeList(observable: Observable<*>?, observer: Observer<T>) = subscribe(observable, observer)

    fun <T> subscribeNoCheck(observable: Observable<*>?, observer: Observer<T>) = subscribe(observable, observer)

    /** Multipart part [name] holding the file at [path]. */
    fun createPart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        // The file is read only when the body is written, so a missing file fails when the request
        // is sent, not here.
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
    }

    fun createFilePart(name: String, path: String): MultipartBody.Part = createPart(name, path)

    /** Keeps [value] as the header [key] of every later request. */
    fun putString(key: String, value: String?) {
        // A null value goes to Dove as an empty string.
        Dove.addHeader(key, value ?: "")
    }

    /** Saves the body of [call] to [path], telling [listener] the progress from the download's thread and the outcome on the main thread. */
    fun download(call: Call<ResponseBody?>?, path: String, listener: DownloadListener) {
        Thread {
            try {
                // The request runs on this thread; a null call, a failed request or a missing body
                // each end in onFailure.
                val body = call!!.execute().body() ?: throw IllegalStateException("no body")
                // contentLength is -1 when the size is unknown, and then every progress value is
                // 0.
                val total = body.contentLength()
                var done = 0L
                var last = -1
                File(path).parentFile?.mkdirs()
                body.byteStream().use { input ->
                    File(path).outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // E.g. 40 960 of 81 920 bytes gives 50; the division rounds down, so
                            // 100 comes only with the last byte.
                            val p = if (total > 0) (done * 100 / total).toInt() else 0
                            // Reports only when the whole percent changes, not on every 8 KB read.
                            if (p != last) {
                                last = p
                                listener.onProgress(p)
                            }
                        }
                    }
                }
                handler.post { listener.onSuccess(path) }
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post { listener.onFailure(path) }
            }
        }.start()
    }

    /**
     * onSuccess and onFailure both receive the target path.
     */
    interface DownloadListener {
        fun onProgress(value: Int)
        fun onSuccess(value: String?)
        fun onFailure(value: String?)
    }
}
