package com.fenratro.library.systeminfo

/**
 * This declares no members and serves only as a type.
 */
interface SystemInfoService
