/*
 * Holds one create-task payload for Moshi, which serializes it through the generated
 * SfsCreateTaskDtoJsonAdapter because of @JsonClass. The JSON key "when" maps to whenParam because
 * when is a Kotlin keyword. Only _id, id, status and whenParam may be null.
 */
package com.fenratro.api.models.sfs.createtask

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenratro.api.models.sfs.gettasks.SfsTaskItemDto

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDto(
    val _id: String?,
    val id: String?,
    val by: String,
    val platform: String,
    val endpoint: String,
    val delivery: SfsCreateTaskDeliveryDto,
    val items: List<SfsTaskItemDto>,
    val hub: String,
    val flux: String,
    val status: String?,
    @Json(name="when")
    val whenParam: String?
) {
    /**
     * Compares all eleven properties, the same set hashCode mixes in, so equal objects always
     * produce equal hashes. items uses List equality, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SfsCreateTaskDto) return false

        if (_id != other._id) return false
        if (id != other.id) return false
        if (by != other.by) return false
        if (platform != other.platform) return false
        if (endpoint != other.endpoint) return false
        if (delivery != other.delivery) return false
        if (items != other.items) return false
        if (hub != other.hub) return false
        if (flux != other.flux) return false
        if (status != other.status) return false
        return whenParam == other.whenParam
    }

    override fun hashCode(): Int {
        // Null properties contribute 0. For example, with _id null and id hashing to 5, the result
        // after the second step is 31 * 0 + 5 = 5.
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + by.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + delivery.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + hub.hashCode()
        result = 31 * result + flux.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (whenParam?.hashCode() ?: 0)
        return result
    }
}
