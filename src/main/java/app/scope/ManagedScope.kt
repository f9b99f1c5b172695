package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A helper that allows a CoroutineScope to be closed
 * with use { } blocks.
 */
class ManagedScope(
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, AutoCloseable {
    /**
     * Cancels the Job in the context, if it has one, so coroutines launched in this scope stop
     * when a use { } block exits.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
