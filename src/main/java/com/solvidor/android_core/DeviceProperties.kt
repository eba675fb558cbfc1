/*
 * Keeps a random UUID as a persistent device identifier in private shared preferences, creating it
 * on first read and clearing it on request.
 */
package com.solvidor.android_core

import android.content.Context
import androidx.core.content.edit
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object DeviceProperties {
    private const val SOLVIDOR_CLIENT_DEVICE_ID = "SOLVIDOR_CLIENT_DEVICE_ID"

    @OptIn(ExperimentalUuidApi::class)
    fun deviceId(context: Context): String {
        // The file name must stay equal to SOLVIDOR_CLIENT_DEVICE_ID, which removeDeviceId uses.
        val sharedPrefs = context.getSharedPreferences("SOLVIDOR_CLIENT_DEVICE_ID", Context.MODE_PRIVATE)

        return sharedPrefs.getString(SOLVIDOR_CLIENT_DEVICE_ID, null) ?: run {
            // A missing value produces a new random UUID, and saving it makes later calls return
            // the same string until removeDeviceId runs.
            val uuid = Uuid.random().toString()

            // edit applies the change asynchronously by default, so the value is returned before
            // it reaches disk.
            sharedPrefs.edit {
                putString(SOLVIDOR_CLIENT_DEVICE_ID, uuid)
            }
            uuid
        }
    }

    fun removeDeviceId(context: Context) {
        context.getSharedPreferences(SOLVIDOR_CLIENT_DEVICE_ID, Context.MODE_PRIVATE)
            .edit {
                remove(SOLVIDOR_CLIENT_DEVICE_ID)
            }
    }
}
