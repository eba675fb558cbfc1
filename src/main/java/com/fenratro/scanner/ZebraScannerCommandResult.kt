/*
 * Models the answers to scanner commands: a support check, success naming the command, a failure
 * with the command and optional code and info, a config-needs-reset failure, and an unknown
 * answer. ConfigRequiresReset is a plain class, so its instances compare by identity, unlike its
 * data-class siblings.
 */
package com.fenratro.scanner

sealed class ZebraScannerCommandResult {

    data class DeviceSupportsScannerResult(
        val hasScanner: Boolean = true
    ) : ZebraScannerCommandResult()

    sealed class CommandExecutionFailed : ZebraScannerCommandResult() {
        abstract val command: String

        data class UnknownFailure(
            override val command: String,
            val resultCode: String?,
            val info: String?
        ) : CommandExecutionFailed()

        class ConfigRequiresReset(
            override val command: String
        ) : CommandExecutionFailed()
    }

    data class CommandExecutedResult(val command: String) : ZebraScannerCommandResult()

    object UnknownResult : ZebraScannerCommandResult()
}
