/*
 * Reads the big-endian int stored at bytes 60 to 63 of an SQLite database file, and rejects null
 * results of @Provides methods with a NullPointerException. Instances report a one-entry adapter
 * status map through InitializationStatus, built anew on each call.
 */
package app.core

import app.common.Component
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.internal.client.P_2
import com.google.android.gms.internal.measurement.h3_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.HashMap

class SqliteHeaderReader : Component, InitializationStatus {

    constructor()

    constructor(client: P_2)

    override fun getAdapterStatusMap(): Map<String, h3_2> {
        val status = HashMap<String, h3_2>()
        status.put("com.google.android.gms.ads.MobileAds", h3_2(0))
        return status
    }

    companion object {
        /**
         * Reads the 4-byte value at offset 60 of an SQLite database header, holding a shared lock on that range.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readApplicationId(dbFile: File?): Int {
            var channel: FileChannel? = null
            try {
                val data = ByteBuffer.allocate(4)
                channel = FileInputStream(dbFile).getChannel()
                channel.tryLock(60, 4, true)
                channel.position(60)
                val bytesRead = channel.read(data)
                // A short read, such as a 62-byte file yielding only 2 bytes, is rejected before
                // the buffer is interpreted.
                if (bytesRead != 4) {
                    throw IOException("Bad database header, unable to read 4 bytes at offset 60")
                }
                (data as Buffer).rewind()
                return data.getInt()
            } finally {
                channel?.close()
            }
        }

        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }
}
