/*
 * Lists the supported languages. Each constant's @Json name equals its value, so the JSON form and
 * toString agree: NB reads and writes as no, and EN_MINUS001 as en-001. toString returns value,
 * which gives this string rather than the constant name.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class Language(val value: String) {
    @Json(name = "en-001")
    EN_MINUS001("en-001"),
    @Json(name = "fr")
    FR("fr"),
    @Json(name = "de")
    DE("de"),
    @Json(name = "es")
    ES("es"),
    @Json(name = "it")
    IT("it"),
    @Json(name = "nl")
    NL("nl"),
    @Json(name = "lt")
    LT("lt"),
    @Json(name = "fi")
    FI("fi"),
    @Json(name = "uk")
    UK("uk"),
    @Json(name = "cs")
    CS("cs"),
    @Json(name = "sk")
    SK("sk"),
    @Json(name = "pl")
    PL("pl"),
    @Json(name = "ro")
    RO("ro"),
    @Json(name = "no")
    NB("no"),
    @Json(name = "pt")
    PT("pt"),
    @Json(name = "vi")
    VI("vi"),
    @Json(name = "sv")
    SV("sv");

    override fun toString(): String = value
}
