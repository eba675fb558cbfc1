package com.fenratro.library.networkstatus.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenratro.library.networkstatus.NetworkStatusProvider

class AndroidNetworkStatusProvider(private val context: Context) : NetworkStatusProvider {

    /**
     * Checks if the device currently has a validated internet connection.
     * @return `true` if the device has a validated connection, `false` otherwise.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no default network this is null, so the method returns false.
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // INTERNET alone only means the network claims to reach the internet. VALIDATED means the
        // system's check succeeded, so a captive portal gives false.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
