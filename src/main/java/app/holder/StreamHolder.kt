/*
 * Wraps a Stream in a read-only property and passes 0 to HolderBase3's constructor.
 */
package app.holder

class StreamHolder(val stream: Stream) : HolderBase3(0)
