/*
 * Open base for decode exceptions: a SerialException carrying only its message.
 */
package app.core

import app.serial.SerialException

open class BaseDecodeException(message: String) : SerialException(
    message
)
