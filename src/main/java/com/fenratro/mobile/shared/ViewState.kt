package com.fenratro.mobile.shared

/**
 * State of a screen that loads a list: loading, showing data, showing the empty state, or failed.
 */
enum class ViewState {
    LOADING,
    DATA,
    EMPTY,
    ERROR
}
