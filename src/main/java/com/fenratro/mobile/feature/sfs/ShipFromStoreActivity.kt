/*
 * Runs the ship-from-store screen. It inflates the layout, binds the drawer header to the injected
 * ShipFromStoreViewModel, and connects the drawer menu to the NavController of the nav host
 * fragment. It also observes the view model's selectionLiveData with SwitchingFunction1, built
 * with code 1 and this activity.
 */
package com.fenratro.mobile.feature.sfs

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsHeaderViewBinding
import com.fenratro.mobile.ShipFromStoreBinding
import com.fenratro.mobile.feature.BaseLocaleActivity
import com.fenratro.mobile.feature.scanner.select.SwitchingFunction1
import org.koin.android.ext.android.inject

class ShipFromStoreActivity : BaseLocaleActivity() {

    lateinit var binding: ShipFromStoreBinding

    private val viewModel by inject<ShipFromStoreViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ShipFromStoreBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // NO_VALUE is used here as index 0, so the layout must declare at least one drawer header.
        with(binding.navigationView.getHeaderView(NO_VALUE)) {
            SfsHeaderViewBinding.bind(this).apply {
                setViewModel(this@ShipFromStoreActivity.viewModel)
                // Without a lifecycle owner, LiveData bound in the header layout would not push
                // updates to its views.
                this.lifecycleOwner = this@ShipFromStoreActivity
            }
        }

        // This runs after setContentView so that the nav host fragment already exists, and the
        // cast throws if that id holds any other fragment type.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_ship_from_store) as NavHostFragment).navController
        binding.navigationView.setupWithNavController(navController)

        with(viewModel) {
            // Observation follows the activity lifecycle, so updates stop while the activity is
            // stopped.
            selectionLiveData.observe(this@ShipFromStoreActivity, SwitchingFunction1(1, this@ShipFromStoreActivity)::invoke)
        }
    }

    companion object {
        private const val NO_VALUE = 0
    }
}
