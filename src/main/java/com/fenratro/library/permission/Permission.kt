/*
 * Describes a permission by manifest names and an SDK range whose defaults cover every level; as a
 * data class it compares by value.
 */
package com.fenratro.library.permission

data class Permission(
    val manifestNames: List<String>,
    val sinceSdk: Int = 1,
    val maxSdk: Int = Int.MAX_VALUE,
    val askedOnShow: Boolean = true,
) {
    companion object {
        val cameraPermission = Permission(
            manifestNames = listOf("android.permission.CAMERA"),
        )
    }
}
