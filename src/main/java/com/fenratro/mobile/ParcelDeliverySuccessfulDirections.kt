/*
 * Builds NavDirections for two global navigation actions in the same pattern. A companion factory
 * wraps its arguments in a private data class, which gives a fixed action id and a new Bundle on
 * each read of `arguments`. Typed arguments go in as Parcelable or Serializable, chosen by their
 * declared class, or trigger the unsupported-type helper. The comment action also carries a
 * nullable itemId, stored as a plain string.
 */
package com.fenratro.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SafeArgsThrowHelper
import androidx.navigation.NavDirections
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment.Type
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel.AssetType
import java.io.Serializable

class ParcelDeliverySuccessfulDirections private constructor() {
  private data class ActionGlobalParcelDeliveryAssetsFragment(
    public val assetType: AssetType
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_parcelDeliveryAssetsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends only on AssetType's class, so it is fixed for every call. An enum
        // falls into the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(AssetType::class.java)) {
          result.putParcelable("assetType", this.assetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssetType::class.java)) {
          result.putSerializable("assetType", this.assetType as Serializable)
        } else {
          SafeArgsThrowHelper.throwUnsupportedType(AssetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          // `null!!` throws NullPointerException if the helper returns, so no incomplete Bundle
          // escapes.
          return null!!
        }
        return result
      }
  }

  private data class ActionGlobalParcelCompletionCommentFragment(
    public val commentScreenType: Type,
    public val itemId: String?
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_parcelCompletionCommentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs before itemId is written, so on an unsupported type the itemId entry
        // is never added.
        if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
          result.putParcelable("commentScreenType", this.commentScreenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
          result.putSerializable("commentScreenType", this.commentScreenType as Serializable)
        } else {
          SafeArgsThrowHelper.throwUnsupportedType(Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          return null!!
        }
        // putString accepts null, so a null itemId is stored as a present key with a null value
        // rather than being left out.
        result.putString("itemId", this.itemId)
        return result
      }
  }

  companion object {
    public fun actionGlobalParcelDeliveryAssetsFragment(assetType: AssetType): NavDirections =
        ActionGlobalParcelDeliveryAssetsFragment(assetType)

    /**
     * itemId may be null, for example when the comment screen is not tied to one item. It then
     * reaches the Bundle as a null "itemId" entry.
     */
    public fun actionGlobalParcelCompletionCommentFragment(commentScreenType: Type, itemId: String?):
        NavDirections = ActionGlobalParcelCompletionCommentFragment(commentScreenType, itemId)
  }
}
