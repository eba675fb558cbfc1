package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.reducers.call.RTCStats

internal class MosCalculation {
    companion object {
        fun calculateMos(stats: RTCStats): Double {
            // Extract the required stats fields
            val jitterInMs = stats.audioRecvJitter
            val packetsReceived = stats.audioRecvPackets
            val packetsLost = stats.audioRecvPacketsLost

            // Calculate fractionalLoss (percent)
            val totalPackets = packetsReceived + packetsLost
            // With no packets, loss is 0 rather than a division by zero.
            val fractionalLoss = if (totalPackets > 0) {
                (packetsLost.toDouble() / totalPackets) * 100
            } else {
                0.0
            }

            // Simplified MOS calculation (based on network conditions)
            var effectiveLatency = (jitterInMs * 2) + 100 + 10 // Assuming 10ms internet latency
            // Example: jitter 5 and 1 lost of 100 packets give latency 120, r = 93.2 - 3 - 2.5 =
            // 87.7, and MOS ≈ 4.28.
            val rFactor = if (effectiveLatency < 160) {
                93.2 - (effectiveLatency / 40) - (fractionalLoss * 2.5)
            } else {
                // Beyond 160, each 10 of latency costs one point, a steeper slope than the 1/40
                // used below it.
                93.2 - ((effectiveLatency - 120) / 10) - (fractionalLoss * 2.5)
            }.coerceAtLeast(1.0) // Ensure rating is at least 1

            // Convert RFactor to MOS
            val mos = 1 + (0.035 * rFactor) + (7e-6 * rFactor * (rFactor - 60) * (100 - rFactor))

            return mos
        }
    }
}
