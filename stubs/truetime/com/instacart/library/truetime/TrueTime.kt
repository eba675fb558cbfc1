// Stand-in for TrueTime (com.instacart.library.truetime, served only from JitPack): only the members the app calls,
// written from its callers. initialize() asks the configured NTP host for the time once over UDP (SNTP, RFC 4330);
// when the host can't be reached it throws, and the callers fall back to the device clock.
package com.instacart.library.truetime

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date

object TrueTime {

    /** The NTP server asked by [initialize]. */
    @Volatile
    var ntpHost: String = "pool.ntp.org"

    /** Trusted time minus the device clock, once a sync has succeeded. */
    @Volatile
    private var offsetMillis: Long? = null

    fun isInitialized(): Boolean = offsetMillis != null

    /** Trusted time: the device clock corrected by the offset of the last sync. */
    fun now(): Date {
        val offset = offsetMillis ?: throw IllegalStateException("TrueTime was not initialized successfully yet")
        return Date(System.currentTimeMillis() + offset)
    }

    /** One SNTP exchange with [ntpHost] (or the host the `truetime.ntpHost` system property names, as the tests set it); throws when the host doesn't answer in time. */
    fun initialize() {
        val request = ByteArray(NTP_PACKET_SIZE)
        // LI = 0, version 3, mode 3 (client)
        request[0] = 0x1B
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MILLIS
            val address = InetAddress.getByName(System.getProperty("truetime.ntpHost") ?: ntpHost)
            val requestTime = System.currentTimeMillis()
            writeTimestamp(request, TRANSMIT_TIME_OFFSET, requestTime)
            socket.send(DatagramPacket(request, request.size, address, NTP_PORT))
            val response = DatagramPacket(ByteArray(NTP_PACKET_SIZE), NTP_PACKET_SIZE)
            socket.receive(response)
            val responseTime = System.currentTimeMillis()
            val data = response.data
            val originateTime = readTimestamp(data, ORIGINATE_TIME_OFFSET)
            val receiveTime = readTimestamp(data, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimestamp(data, TRANSMIT_TIME_OFFSET)
            if (transmitTime == 0L) throw IllegalStateException("NTP host $ntpHost sent no transmit time")
            // Clock offset ((T2 - T1) + (T3 - T4)) / 2
            offsetMillis = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
        }
    }

    private const val NTP_PORT = 123
    private const val NTP_PACKET_SIZE = 48
    private const val TIMEOUT_MILLIS = 3000
    private const val ORIGINATE_TIME_OFFSET = 24
    private const val RECEIVE_TIME_OFFSET = 32
    private const val TRANSMIT_TIME_OFFSET = 40

    /** Seconds from 1900-01-01 (NTP era 0) to 1970-01-01. */
    private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        val seconds = readUnsigned32(buffer, offset)
        val fraction = readUnsigned32(buffer, offset + 4)
        if (seconds == 0L && fraction == 0L) return 0L
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    private fun readUnsigned32(buffer: ByteArray, offset: Int): Long =
        ((buffer[offset].toLong() and 0xFF) shl 24) or
            ((buffer[offset + 1].toLong() and 0xFF) shl 16) or
            ((buffer[offset + 2].toLong() and 0xFF) shl 8) or
            (buffer[offset + 3].toLong() and 0xFF)

    private fun writeTimestamp(buffer: ByteArray, offset: Int, millis: Long) {
        val seconds = millis / 1000L + OFFSET_1900_TO_1970
        val fraction = (millis % 1000L) * 0x100000000L / 1000L
        for (i in 0..3) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0..3) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }
}
