package com.fenratro.library.scanner

/**
 * How scanned codes are handed to the host: one at a time, each waiting until the host turns
 * accepting back on.
 */
enum class DeliveryMode {
    ONE_AT_A_TIME,
}
