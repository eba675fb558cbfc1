package com.fenratro.mobile.feature.scanner

/**
 * Scanner hardware the app can drive. [manufacturer] is the Build.MANUFACTURER value the device
 * reports; Zebra devices are recognised through ZebraUtil instead.
 */
enum class EScannerType(val manufacturer: String) {
    C71("Chainway"),
    C71_LASER("Chainway"),
    M3("M3"),
    ZEBRA("Zebra Technologies")
}
