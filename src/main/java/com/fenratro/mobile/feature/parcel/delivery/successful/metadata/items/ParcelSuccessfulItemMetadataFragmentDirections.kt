/*
 * Gives the item metadata screen one navigation action, as NavDirections carrying only the action
 * id and an empty argument set.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ParcelSuccessfulItemMetadataFragmentDirections private constructor() {
  public companion object {
    public fun actionUploadOops(): NavDirections = ActionOnlyNavDirections(R.id.action_upload_oops)
  }
}
