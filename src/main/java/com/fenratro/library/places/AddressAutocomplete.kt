/*
 * Empty marker type that PlacesAddressAutocomplete implements; it declares no members.
 */
package com.fenratro.library.places

interface AddressAutocomplete
