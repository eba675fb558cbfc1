/*
 * Holds a customer address in which the address text and location are required, and every other
 * field may be null or absent.
 */
package com.fenratro.api.models.sfs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCustomerAddressDto(
    val address:String,
    val countryCode:String?,
    val location:SfsCustomerLocationDto,
    val street:String?,
    val city:String?,
    val addressLines:List<String>?,
    val geocodeScore:Int?
)
