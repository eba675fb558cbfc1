package com.fenratro.mobile.crashreporting.models

/**
 * The keys set on crash reports; [key] is the name each reporting backend stores the value under.
 */
enum class CrashReportKey(val key: String) {
    USER_ID("user_id"),
    ROUND_ID("round_id"),
    ITEM_ID("item_id")
}
