/*
 * The fixed set of commands that can be sent to the scanner.
 */
package com.fenratro.scanner

sealed class ZebraScannerCommand {
    object CheckIfSupported : ZebraScannerCommand()
    object Reset : ZebraScannerCommand()
    object ConfigureApp : ZebraScannerCommand()
}
