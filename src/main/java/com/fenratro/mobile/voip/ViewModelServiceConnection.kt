/*
 * Links the view model to the VoIP service. On connect it wraps the service binder in a Messenger,
 * stores it, and registers the view model's incomingMessenger through a message with what 2. On
 * disconnect it clears the stored messenger.
 */
package com.fenratro.mobile.voip

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger

import timber.log.Timber

class ViewModelServiceConnection(private val viewModel: VoIPViewModel) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        Timber.d("TestVOIP: VoIPViewModel onServiceConnected")
        viewModel.serviceMessenger = Messenger(service)

        // message 2 hands the view model's messenger to the service for replies
        val msg = Message.obtain(null, 2)
        msg.replyTo = viewModel.incomingMessenger
        viewModel.serviceMessenger?.send(msg)
    }

    override fun onServiceDisconnected(arg0: ComponentName) {
        Timber.d("TestVOIP: VoIPViewModel onServiceDisconnected")
        // Android calls this only when the connection is lost unexpectedly, not on a normal
        // unbind, which is why VoIPViewModel also has clearMessenger.
        viewModel.serviceMessenger = null
    }
}
