/*
 * Wraps a Source in a read-only property and passes 0 to HolderBase's constructor.
 */
package app.holder

class SourceHolder(val source: Source) : HolderBase(0)
