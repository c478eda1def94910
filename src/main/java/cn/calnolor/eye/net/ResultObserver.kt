/*
 * Turns an Rx stream's values and errors into two lambdas, so callers can pass plain functions to
 * subscribe.
 */
package cn.calnolor.eye.net

import io.reactivex.rxjava3.observers.DisposableObserver

/** Hands each value to [onSuccess], and an error to [onError] as its message. */
class ResultObserver<T : Any>(
    private val onSuccess: (T) -> Unit,
    private val onError: (String) -> Unit
) : DisposableObserver<T>() {

    override fun onNext(t: T) = onSuccess(t)

    /**
     * Falls back to toString when the throwable has no message.
     */
    override fun onError(e: Throwable) = onError.invoke(e.message ?: e.toString())

    override fun onComplete() {}
}
