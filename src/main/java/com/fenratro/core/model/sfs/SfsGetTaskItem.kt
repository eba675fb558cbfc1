/*
 * Serializable task item whose name and type are var; all other fields are fixed.
 */
package com.fenratro.core.model.sfs

import java.io.Serializable

/**
 * Changing name or type alters hashCode, and the nested damaged value must stay Serializable.
 */
data class SfsGetTaskItem(
    val mongoId: String,
    val id: String,
    var name: String?,
    var type: String?,
    val barcode: String?,
    val quantity: Int,
    val status: String,
    val damaged: SfsTaskItemDamaged?,
    val barcodeEncoding: String?,
    val dimensions: Map<String, String>?,
    val labels: List<String>?,
    val skills: List<String>?,
    val lastOfflineUpdatedAt: String?
): Serializable
