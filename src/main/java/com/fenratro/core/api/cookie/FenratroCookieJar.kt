package com.fenratro.core.api.cookie

import com.fenratro.core.shared.PreferenceManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class FenratroCookieJar(
    private val preferenceManager: PreferenceManager,
) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val now = System.currentTimeMillis()
        val (expired, live) = cookies.partition { it.expiresAt < now }
        val newCookies = live.map { cookie ->
            FenratroCookie(
                name = cookie.name,
                value = cookie.value,
                domain = cookie.domain,
                secure = cookie.secure,
            )
        }
        // New cookies win over stored ones with the same name and domain; an expired cookie
        // removes the stored one.
        val kept = preferenceManager.cookies.filterNot { stored ->
            expired.any { it.name == stored.name && it.domain == stored.domain }
        }
        preferenceManager.cookies = (newCookies union kept).toList().distinctBy {
            // Cookies are deduplicated by name and domain, so cookies from different domains
            // are kept apart.
            it.name to it.domain
        }
    }

    /**
     * Rebuilt cookies keep their secure flag and take the builder defaults for path and expiry.
     * matches() then keeps only those valid for this url.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return preferenceManager.cookies.map { cookie ->
            Cookie.Builder()
                .name(cookie.name)
                .value(cookie.value)
                .domain(cookie.domain)
                .apply { if (cookie.secure) secure() }
                .build()
        }.filter { it.matches(url) }
    }
}
