/*
 * Factory class that holds the Application and has no other members.
 */
package com.fenratro.library.featureflag.android

import android.app.Application

class LaunchDarklyProviderFactory(val application: Application)
