/*
 * Each Observable extension wraps the Observable in a new KSubscription and passes the block to
 * that class's method of the same name.
 */
package com.nortafen.media.questionbank.util.extension

import rx.Observable
import rx.Subscription

fun <T> Observable<T>.onError(block: (Throwable) -> Unit) = KSubscription(this).onError(block)

fun <T> Observable<T>.onCompleted(block: () -> Unit) = KSubscription(this).onCompleted(block)

fun <T> Observable<T>.onNext(block: (T) -> Unit) = KSubscription(this).onNext(block)

fun Subscription.onError(block: (Throwable) -> Unit) = this
