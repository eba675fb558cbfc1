/*
 * Searches ship-from-store customers for a tab and tenant and turns each API customer into a core
 * SfsCustomer. Contact, address, building info and notification settings are flattened into that
 * one record. Coordinates come from the address geometry, which is read as longitude then
 * latitude.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.core.mappers.sfs.SfsCustomerMapper
import com.fenratro.core.model.sfs.SfsCustomer
import com.fenratro.core.model.sfs.createtask.plusparams.SfsCreateTaskNotificationSettings

class SfsCustomerRemoteSource(private val api: ShipFromStoreApi, mapper: SfsCustomerMapper) {

    suspend fun searchCustomer(
      tab: String,
      tenantNumber: String,
      query: String
    ): List<SfsCustomer> {

      // A fixed 10 is passed as the fourth argument, and results are mapped one for one, keeping
      // the response order.
      return api.searchSfsCustomers(tab, tenantNumber, query, 10).map { customer ->


            val contact = customer.contact
            val address = customer.address
            val geometry = address.location.geometry
            // Geometry holds [lon, lat]; missing coordinates fall back to 0.0
            var lon: Double = 0.0;
            var lat: Double = 0.0;
            // At least two entries are needed, so with a single value both stay 0.0, and any
            // entries past the second are ignored. Example: geometry [2.35, 48.85] gives lon 2.35
            // and lat 48.85.
            if (geometry.count() > 1) {
              lat = geometry[1]
              lon = geometry[0];
            }
            // A null contact person, country code or city becomes an empty string, while every
            // building field is null when buildingInfo is absent.
            SfsCustomer(
                id = customer.id,
                customerExternalId = customer.by,
                contact = contact.person ?: "",
                phoneNumber = contact.phone,
                street = address.address,
                countryCode = address.countryCode ?: "",
                lat = lat,
                lon = lon,
                streetDetailed = address.street,
                longerAddress = address.city ?: "",
                notificationSettings = customer.notificationSettings?.let {
                  // Only sms and email are copied, and the whole setting stays null when the
                  // customer has none.
                  SfsCreateTaskNotificationSettings(
                    sms = it.sms,
                    email = it.email
                  )
                },
                extraEmails = contact.extraEmails,
                extraPhones = contact.extraPhones,
                addressLines = address.addressLines,
                geocodeScore = address.geocodeScore,
                email = contact.email,
                buildingFloor = contact.buildingInfo?.floor,
                buildingElevator = contact.buildingInfo?.hasElevator,
                digicode = contact.buildingInfo?.digicode1,
                digicode2 = contact.buildingInfo?.digicode2,
                interphone = contact.buildingInfo?.hasInterphone,
                interphoneCode = contact.buildingInfo?.interphoneCode,
                instructions = customer.instructions
            )
        }
    }
}
