/*
 * Function object returning DescriptorNames.build(descriptor, options) when invoked, so the build
 * waits until a caller invokes it.
 */
package app.core

import app.format.FormatOptions
import kotlinx.serialization.descriptors.SerialDescriptor

internal class ReaderProvider(
    private val descriptor: SerialDescriptor,
    private val options: FormatOptions,
) : () -> Any? {
    override fun invoke(): Any? {
        return DescriptorNames.build(descriptor, options)
    }

}
