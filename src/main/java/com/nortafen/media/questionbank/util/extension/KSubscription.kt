/*
 * Fluent wrapper that collects next, error and completion callbacks for an RxJava 1 Observable and
 * subscribes them through one Subscriber.
 */
package com.nortafen.media.questionbank.util.extension

import rx.Observable
import rx.Subscriber

import rx.Subscription

class KSubscription<T>(val observable: Observable<T>) {
    /**
     * By default, errors print their stack trace and other events are ignored.
     */
    private var error: (Throwable) -> Unit = { it.printStackTrace() }
    private var completed: () -> Unit = { }
    private var next: (T) -> Unit = {}

    fun onCompleted(block: () -> Unit): KSubscription<T> {
        completed = block
        return this
    }

    fun onError(block: (Throwable) -> Unit): KSubscription<T> {
        error = block
        return this
    }

    fun onNext(block: (T) -> Unit): KSubscription<T> {
        next = block
        return this
    }

    /**
     * Each call subscribes anew; handlers are read from the fields when events arrive.
     */
    fun subscribe(): Subscription {
        return observable.subscribe(object : Subscriber<T>() {
            override fun onCompleted() {
                completed.invoke()
            }

            override fun onError(e: Throwable?) {
                // A null throwable returns without calling the handler.
                error.invoke(e ?: return)
            }

            override fun onNext(t: T) {
                next.invoke(t)
            }
        })
    }
}
