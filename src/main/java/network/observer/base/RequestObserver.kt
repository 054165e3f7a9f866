package network.observer.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * RxJava observer of one request: the item arrives through onSuccess, an error through onFailure,
 * each with the request's Disposable.
 */
abstract class RequestObserver<T> : Observer<T> {
    private var disposable: Disposable? = null

    abstract fun onSuccess(subscription: Disposable?, result: T?)

    abstract fun onFailure(d: Disposable?, throwable: Throwable)

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T & Any) {
        onSuccess(disposable, t)
    }

    override fun onError(e: Throwable) {
        onFailure(disposable, e)
    }

    override fun onComplete() {
    }
}
