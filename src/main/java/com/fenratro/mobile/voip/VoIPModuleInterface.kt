package com.fenratro.mobile.voip

/**
 * onAction is called when the view model emits VoipFragmentEvent.Finish.
 */
interface VoIPModuleInterface {
    fun onAction()
}
