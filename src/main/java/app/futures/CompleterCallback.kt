/*
 * Completion handler that forwards an AsyncValue's outcome to a Completer: no cause sets the
 * completed value, a CancellationException cancels, and any other throwable completes
 * exceptionally.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.async.AsyncValue
import java.util.concurrent.CancellationException

internal class CompleterCallback(
    private val completer: Completer<Any?>,
    private val future: AsyncValue,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            when (cause) {
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        } else {
            completer.set(future.getCompleted())
        }
    }
}
