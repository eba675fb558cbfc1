// Stand-in for koin-androidx-navigation 4.x, which the registry doesn't serve: a view model scoped to a navigation
// graph, handed on to koin-android's own viewModel with the graph's back stack entry as its store owner.
package org.koin.androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified VM : ViewModel> Fragment.koinNavGraphViewModel(
    @IdRes navGraphId: Int,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return viewModel(
        qualifier = qualifier,
        ownerProducer = { entry },
        extrasProducer = { entry.defaultViewModelCreationExtras },
        parameters = parameters,
    )
}
