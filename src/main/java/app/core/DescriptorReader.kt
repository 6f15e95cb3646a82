/*
 * Tracks descriptor element indices through an IndexMarker, which is given readIfAbsent as its
 * callback; decode marks an index and count returns the marker's next index.
 */
package app.core

import app.serial.internal.IndexMarker
import kotlinx.serialization.descriptors.SerialDescriptor

internal class DescriptorReader(descriptor: SerialDescriptor) {

    var readIfAbsentResult: Boolean = false
        private set

    private val decoder: IndexMarker = IndexMarker(descriptor, ::readIfAbsent)

    /**
     * Optional elements always yield false, and the latest answer is kept in readIfAbsentResult.
     */
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean = when {
        descriptor.isElementOptional(index) -> false
        descriptor.getElementDescriptor(index).b() -> true
        else -> false
    }.also { readIfAbsentResult = it }

    fun decode(index: Int) {
        decoder.mark(index)
    }

    fun count(): Int = decoder.nextIndex()

}
