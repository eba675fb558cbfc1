package com.fenratro.mobile.voip

/**
 * onAction is called when the view model emits Event.CallEnded.
 */
interface VoIPModuleInterface {
    fun onAction()
}
