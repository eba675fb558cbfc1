/*
 * HERE v4 credential pair: an access key id and its secret.
 */
package com.fenratro.mobile.configuration.domain

data class HereV4Configuration(val accessKeyId: String, val accessKeySecret: String)
