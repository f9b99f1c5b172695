/*
 * Presents one TaskFuture over one of two delegates chosen by the constructor: a JobFuture tied
 * weakly to a FutureOwner (kind 0), or a CompletableFutureImpl completed by a CompletableJob's
 * outcome (kind 1). Every method branches on kind and casts delegate to match, so kind and
 * delegate must always agree.
 */
package app.concurrent

import app.async.TaskFuture
import app.futures.CompletableFutureImpl
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableJob

class DelegatingFuture : TaskFuture {

    val delegate: TaskFuture

    /** 0 = [WeakReference]<[FutureOwner]>, 1 = [CompletableJob]. */
    val kind: Int

    /** A [WeakReference] to the [FutureOwner] for kind 0, the [CompletableJob] for kind 1. */
    val owner: Any

    /**
     * Holding the owner through a WeakReference leaves it collectable even while this future is
     * still referenced.
     */
    constructor(owner: FutureOwner) {
        kind = 0
        delegate = JobFuture(this)
        this.owner = WeakReference(owner)
    }

    /**
     * The completion handler is attached here, so a job that has already finished completes the
     * future at once.
     */
    constructor(owner: CompletableJob) {
        kind = 1
        delegate = CompletableFutureImpl()
        this.owner = owner
        // A failed job fails the future with its cause, and a cancelled job cancels it. Normal
        // completion gives Unit.
        owner.invokeOnCompletion { cause ->
            when (cause) {
                null -> (delegate as CompletableFutureImpl).setResult(Unit)
                is CancellationException -> (delegate as CompletableFutureImpl).cancel(true)
                else -> (delegate as CompletableFutureImpl).setException(cause)
            }
        }
    }

    override fun get() = when (kind) {
        0 -> (delegate as JobFuture).get()
        else -> (delegate as CompletableFutureImpl).get()
    }

    override fun get(timeout: Long, unit: TimeUnit) = when (kind) {
        0 -> (delegate as JobFuture).get(timeout, unit)
        else -> (delegate as CompletableFutureImpl).get(timeout, unit)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        when (kind) {
            0 -> (delegate as JobFuture).addListener(listener, executor)
            else -> (delegate as CompletableFutureImpl).addListener(listener, executor)
        }
    }

    /**
     * For kind 0, the owner's state, result and tracker are cleared only when the delegate reports
     * a successful cancel and the owner has not been collected; kind 1 only cancels the delegate.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return when (kind) {
            0 -> {
                // Null once the owner has been collected.
                val owner = (this.owner as WeakReference<*>).get() as FutureOwner?

                val result = (delegate as JobFuture).cancel(mayInterruptIfRunning)

                if (result && owner != null) {
                    // Drop the owner's references once the future is cancelled.
                    owner.state = null
                    owner.result = null
                    owner.tracker.clear(null)
                }

                result
            }
            else -> (delegate as CompletableFutureImpl).cancel(mayInterruptIfRunning)
        }
    }

    /**
     * Decided by the delegate's state type, so each kind checks its own CancelledState class.
     */
    override fun isCancelled() = when (kind) {
        0 -> (delegate as JobFuture).state is CancelledState
        else -> (delegate as CompletableFutureImpl).state is app.futures.CancelledState
    }

    override fun isDone() = when (kind) {
        0 -> (delegate as JobFuture).isDone()
        else -> (delegate as CompletableFutureImpl).isDone()
    }

    /**
     * Kind 1 falls back to the default Object representation.
     */
    override fun toString() = when (kind) {
        0 -> (delegate as JobFuture).toString()
        else -> super.toString()
    }
}
