package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds the taskId navigation argument and rebuilds it from a Bundle. fromBundle throws
 * IllegalArgumentException when the taskId key is missing, and also when the key is present but
 * maps to null.
 */
data class TasksByIdFragmentArgs(val taskId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TasksByIdFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(TasksByIdFragmentArgs::class.java.classLoader)
            val __taskId : String?
            if (bundle.containsKey("taskId")) {  
                __taskId = bundle.getString("taskId")
                requireNotNull(__taskId) { "Argument \"taskId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            return TasksByIdFragmentArgs(__taskId)
        }
    }
}
