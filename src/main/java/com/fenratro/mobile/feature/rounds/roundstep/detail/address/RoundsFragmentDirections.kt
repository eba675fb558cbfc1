/*
 * Builds the singleStopMapFragment action, which carries one TaskDetailUiModel under the
 * "destination" key. The companion factory creates the private data class, and that class packs
 * the value into a new Bundle each time its arguments are read.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import java.io.Serializable

class RoundsFragmentDirections private constructor() {
  private data class SingleStopMapFragment(
    val destination: TaskDetailUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.singleStopMapFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class TaskDetailUiModel, not on the runtime object, so every
        // call takes the same branch. If that class implements neither interface, reading the
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TaskDetailUiModel::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TaskDetailUiModel::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(TaskDetailUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Outside this class, the action can be created only through this factory.
     */
    public fun singleStopMapFragment(destination: TaskDetailUiModel): NavDirections = SingleStopMapFragment(destination)
  }
}
