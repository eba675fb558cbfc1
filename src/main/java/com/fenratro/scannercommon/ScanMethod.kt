package com.fenratro.scannercommon

/**
 * How codes are read: the device's laser scanner, the camera, or the RFID reader.
 */
enum class ScanMethod {
    LASER,
    CAMERA,
    RFID,
}
