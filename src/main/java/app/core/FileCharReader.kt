/*
 * Reads characters from a file stream decoded with TextCharsets.DEFAULT; read delegates to the
 * decoder, and close calls its release.
 */
package app.core

import app.text.TextCharsets
import java.io.FileInputStream

class FileCharReader(file: FileInputStream) : CharReader {
    private val reader = StreamCharDecoder(file, TextCharsets.DEFAULT)

    override fun read(buffer: CharArray, offset: Int, count: Int): Int {
        return reader.read(buffer, offset, count)
    }

    fun close() {
        reader.release()
    }
}
