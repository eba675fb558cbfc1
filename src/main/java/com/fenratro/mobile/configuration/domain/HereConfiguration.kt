/*
 * Groups HERE settings; holds only the v4 credential pair for now.
 */
package com.fenratro.mobile.configuration.domain

data class HereConfiguration(val v4: HereV4Configuration)
