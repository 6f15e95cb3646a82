/*
 * Links an AsyncValue to a Completer by registering a CompleterCallback for its completion, then
 * returns the stored tag.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.async.AsyncValue

class FutureBridge(
    @JvmField
    val tag: Any?,
    @JvmField
    val future: AsyncValue,
) {
    fun attachCompleter(completer: Completer<Any?>): Any? {
        future.invokeOnCompletion(CompleterCallback(completer, future))
        return tag
    }
}
