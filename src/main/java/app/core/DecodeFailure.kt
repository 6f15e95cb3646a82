/*
 * Second message-only subtype of BaseDecodeException, with no added fields or behaviour.
 */
package app.core

class DecodeFailure(
    message: String
) : BaseDecodeException(message)
