package com.fenratro.core.api.cookie

import com.fenratro.core.shared.PreferenceManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class FenratroCookieJar(
    private val preferenceManager: PreferenceManager,
) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val newCookies = cookies.map { cookie ->
            FenratroCookie(
                name = cookie.name,
                value = cookie.value,
                domain = cookie.domain,
            )
        }
        // New cookies win over stored ones with the same name.
        preferenceManager.cookies = (newCookies union preferenceManager.cookies).toList().distinctBy {
            // Cookies are deduplicated by name alone, so a same-named cookie from another domain
            // replaces the stored one.
            it.name
        }
    }

    /**
     * Rebuilt cookies take the builder defaults for path, expiry and secure. matches() then keeps
     * only those valid for this url.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return preferenceManager.cookies.map { cookie ->
            Cookie.Builder()
                .name(cookie.name)
                .value(cookie.value)
                .domain(cookie.domain)
                .build()
        }.filter { it.matches(url) }
    }
}
