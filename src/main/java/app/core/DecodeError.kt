/*
 * Subtype of BaseDecodeException that adds nothing beyond the message it passes up.
 */
package app.core

class DecodeError(
    message: String
) : BaseDecodeException(message)
