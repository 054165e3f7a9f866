/*
 * Folds RequestObserver's success and failure callbacks into one onResult(result, error, code)
 * call. The error argument is always null, and code is 404 unless a non-null BaseEn arrives, in
 * which case its c field is passed.
 */
package app.network

import com.ralvanix.smarthome.bean.BaseEn
import io.reactivex.disposables.Disposable
import network.observer.base.RequestObserver

/**
 * 功   能: 统一 HTTP 请求结果处理抽象类，封装 RxJava 订阅的异常处理和结果回调
 * 将 onFailure/onSuccess 回调统一转换为 onResult(data, error, code) 形式，简化调用方代码
 */
abstract class ResultObserver<T> : RequestObserver<T>() {

    abstract fun onResult(result: T?, error: Throwable?, code: Int)

    override fun onFailure(d: Disposable?, throwable: Throwable) {
        throwable.printStackTrace()
        onResult(null, null, 404)
    }

    override fun onSuccess(subscription: Disposable?, result: T?) {

        if (result == null) {
            onResult(null, null, 404)
            return
        }
        // A BaseEn reply is passed through unchanged with its c as the code, while any other type
        // gets 404.
        if (result is BaseEn<*>) {
            val baseEn = result as BaseEn<*>
            onResult(result, null, baseEn.c)
        } else {
            onResult(result, null, 404)
        }
    }
}
