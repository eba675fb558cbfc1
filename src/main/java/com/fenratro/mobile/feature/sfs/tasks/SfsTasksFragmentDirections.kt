/*
 * Builds the navigation action from the task list to the calendar filter destination, carrying one
 * date argument. Callers get it from the companion factory because the outer class cannot be
 * instantiated. The data class makes two actions with equal dates equal.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import java.io.Serializable
import java.time.OffsetDateTime

class SfsTasksFragmentDirections private constructor() {
    companion object {
        fun navigateCalendarFilterFragment(date: OffsetDateTime) =
            NavigateCalendarFilterFragment(date)
    }

    data class NavigateCalendarFilterFragment(val date: OffsetDateTime) : NavDirections {
        override val actionId: Int
            get() = R.id.navigateCalendarFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // OffsetDateTime implements Serializable but not Parcelable. At runtime the second
                // branch therefore stores the date under "date". The exception is reached only for
                // a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
                    result.putParcelable("date", this.date as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
                    result.putSerializable("date", this.date as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OffsetDateTime::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }
}
