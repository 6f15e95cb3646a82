/*
 * Wraps a Target in a read-only property and passes 0 to HolderBase2's constructor.
 */
package app.holder

class TargetHolder(val target: Target) : HolderBase2(0)
