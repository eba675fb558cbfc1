package com.fenratro.api.infrastructure

/**
 * Holds constants in a companion object: DEFAULT_CODE is zero, and apiAuthorization is computed
 * lazily the first time it is read.
 */
class ApiClient {
    companion object {
        const val DEFAULT_CODE = 0

        private val apiAuthorization: String by lazy {
            "API_AUTHORIZATION_PLACEHOLDER"
        }
  }
}
