/*
 * Direction of a call, inbound or outbound, with lowercase constant names.
 */
package com.solvidor.clientcore.core.reducers.call

enum class CallDirection {
    inbound,
    outbound
}
