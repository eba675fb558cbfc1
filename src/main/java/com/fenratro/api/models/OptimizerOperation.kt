/*
 * Kind of optimizer operation; the Json names and toString both give the lowercase value, so
 * ASSIGN becomes assign.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

public enum class OptimizerOperation(
    public val `value`: String,
) {
    @Json(name = "create")
    CREATE("create"),
    @Json(name = "assign")
    ASSIGN("assign"),
    @Json(name = "update")
    UPDATE("update"),
    ;

    public override fun toString(): String = value
}
