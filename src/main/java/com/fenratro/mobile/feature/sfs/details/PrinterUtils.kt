/*
 * Sends ZPL text to a network printer over a plain TCP socket on the IO dispatcher and reports the
 * outcome as a Result instead of throwing. The address is split into host and port, and the bytes
 * are written in chunks with a flush after each. The elapsed time becomes the success message.
 */
package com.fenratro.mobile.feature.sfs.details

import java.io.BufferedOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class PrinterUtils {

    suspend fun printZPL(ip: String, zpl: String, chunkSize: Int): Result<String> =
        withContext(Dispatchers.IO) {
            try {
                withTimeout(60000L) {
                    val startTime = System.currentTimeMillis()

                    Timber.d("printZPL Starting ZPL print job... to ip: $ip")
                    // Falls back to the raw printing port when the address carries none
                    var port = 9100
                    // An ip with exactly one colon, such as "printer:6101", gives host "printer"
                    // and port 6101.
                    val parts = ip.split(":")
                    if (parts.size == 2) {
                        port = parts[1].toInt()
                    }
                    val host = parts[0]
                    Socket().use { socket ->
                        socket.soTimeout = 60000
                        socket.connect(InetSocketAddress(host, port), 60000)
                        Timber.d("printZPL Connected to printer at $host:$port")

                        val outputStream = BufferedOutputStream(socket.getOutputStream())
                        val data = zpl.toByteArray()
                        var offset = 0
                        // Expects a positive chunkSize; 250 bytes at chunkSize 100 go out as
                        // writes of 100, 100 and 50.
                        while (offset < data.size) {
                            val end = (offset + chunkSize).coerceAtMost(data.size)
                            outputStream.write(data, offset, end - offset)
                            outputStream.flush()
                            offset = end
                        }
                        Timber.d("printZPL ZPL data sent successfully in chunks")
                        outputStream.close()
                    }
                    Result.success(
                        "Print job completed in ${System.currentTimeMillis() - startTime} ms".also {
                            Timber.d("printZPL $it")
                        }
                    )
                }
            } catch (e: SocketTimeoutException) {
                // A socket connect or read timeout lands here and becomes a failure whose message
                // is "timed_out".
                Timber.w("printZPL Timed out after 60 seconds")
                Result.failure(Exception("timed_out"))
            } catch (e: Exception) {
                // Any other exception, including port text that is not a number, is logged and
                // returned unchanged inside the failure.
                Timber.e(e, "printZPL Failed to print ZPL")
                Result.failure(e)
            }
        }
}
