// Stand-in for the voice backend (its socket.io channel): the server side of the RFC 6455 websocket
// framing on a plain JDK socket, enough for the socket.io client's websocket transport.
package standin.voice

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.OutputStream
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64

/** One accepted websocket: text frames in and out; pings are answered, a close frame ends it. */
class WebSocketConnection(private val socket: Socket, private val input: DataInputStream) {
    private val output: OutputStream = socket.getOutputStream()
    @Volatile var open = true
        private set

    /** Reads the next text message, or null once the peer closed. */
    fun read(): String? {
        val message = ByteArrayOutputStream()
        while (open) {
            val b0 = try { input.readUnsignedByte() } catch (e: EOFException) { close(); return null }
            val b1 = input.readUnsignedByte()
            val fin = b0 and 0x80 != 0
            val opcode = b0 and 0x0F
            var length = (b1 and 0x7F).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong()
            else if (length == 127L) length = input.readLong()
            val mask = if (b1 and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                // Binary frames and continuations are appended alike, and the whole message is
                // returned as UTF-8 text, so a binary message reaches the caller as a string,
                // while RFC 6455 marks opcode 0x2 as binary data.
                0x0, 0x1, 0x2 -> {
                    message.write(payload)
                    if (fin) return message.toString(Charsets.UTF_8.name())
                }
                0x8 -> { sendFrame(0x8, payload); close(); return null }
                0x9 -> sendFrame(0xA, payload)
                else -> {}
            }
        }
        return null
    }

    fun send(text: String) = sendFrame(0x1, text.toByteArray(Charsets.UTF_8))

    @Synchronized
    private fun sendFrame(opcode: Int, payload: ByteArray) {
        if (!open) return
        try {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xFF) }
                else -> { output.write(127); for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
            }
            output.write(payload)
            output.flush()
        } catch (e: Exception) {
            close()
        }
    }

    fun close() {
        if (!open) return
        open = false
        try { socket.close() } catch (_: Exception) {}
    }

    companion object {
        private const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

        /** Completes the opening handshake for the request's Sec-WebSocket-Key. */
        fun accept(socket: Socket, input: DataInputStream, key: String): WebSocketConnection {
            val digest = MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray(Charsets.US_ASCII))
            val response = "HTTP/1.1 101 Switching Protocols\r\n" +
                "Upgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: ${Base64.getEncoder().encodeToString(digest)}\r\n\r\n"
            socket.getOutputStream().apply { write(response.toByteArray(Charsets.US_ASCII)); flush() }
            return WebSocketConnection(socket, input)
        }
    }
}
