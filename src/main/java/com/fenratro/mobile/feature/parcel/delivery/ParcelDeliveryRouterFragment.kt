/*
 * Routes the parcel delivery flow when the fragment is created. It reads the navigation arguments
 * and goes to the successful or the failed delivery screen according to deliveryFlow, passing the
 * user type along. The shared view model is resolved lazily from the parcel delivery graph's back
 * stack entry, so every screen that resolves it from that entry gets the same instance. Observing
 * its events forces that resolution. UserType holds the parcel id for either a driver, who also
 * has a round id, or a collection point manager, and is Parcelable so it can travel as a
 * navigation argument.
 */
package com.fenratro.mobile.feature.parcel.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.ParcelDeliveryDirections
import com.fenratro.mobile.R
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ParcelDeliveryRouterFragment : Fragment() {
    // Shared with the other screens of the parcel delivery navigation graph
    private val sharedViewModel: ParcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws IllegalArgumentException if the parcel_delivery graph is not on
        // the back stack, so this fragment must run inside that graph.
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    private val navArgs by navArgs<ParcelDeliveryRouterFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (navArgs.deliveryFlow) {
            DeliveryFlow.SUCCESSFUL -> a()
                .navigate(ParcelDeliveryRouterFragmentDirections.actionParcelDeliveryRouterFragmentToParcelDeliverySuccessful(navArgs.type))
            DeliveryFlow.FAILURE -> a()
                .navigate(ParcelDeliveryDirections.actionParcelDeliveryToParcelDeliveryFailed(navArgs.type))
        }

        // Events are observed but not handled in this fragment
        sharedViewModel.events.observe(this) {}
    }

    @Keep
    enum class DeliveryFlow {
        SUCCESSFUL,
        FAILURE
    }

    @Keep
    sealed class UserType : Parcelable {

        abstract val parcelId: String
        @Parcelize
        data class Driver(
                val roundId: String,
                override val parcelId: String,
        ) : UserType()

        @Parcelize
        data class CollectionPointManager(
                override val parcelId: String
        ) : UserType()
    }
}
