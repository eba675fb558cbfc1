package com.fenratro.core.model.voip

/**
 * VOIP call allowance status for a specific task.
 */
data class VOIPTaskStatus(
    val enabled: Boolean,
    val hasPrimaryPhone: Boolean,
    val extraPhoneCount: Int
)
