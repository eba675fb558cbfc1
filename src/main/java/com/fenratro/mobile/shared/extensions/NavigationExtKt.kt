/*
 * Guards NavController navigation by first checking that the current destination declares the
 * action id of the requested directions. If it does, the call navigates; if not, it logs the
 * attempt and reports a built exception to the crash reporting service resolved from Koin's global
 * context, so no navigation happens. The overload with options passes the action id, arguments and
 * options separately. createNavigationException builds the reported exception for both overloads.
 */
@file:JvmName("NavigationExtKt")

package com.fenratro.mobile.shared.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.fenratro.mobile.crashreporting.services.CrashReportService
import org.koin.core.context.GlobalContext
import timber.log.Timber

fun NavController.safeNavigate(direction: NavDirections) {
    // A null current destination also fails this check, so the call goes to the reporting branch.
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    } else {
        val crashReporting = GlobalContext.get().get<CrashReportService>()
        val exception = createNavigationException(currentDestination, direction)
        Timber.d("Cannot navigate from ${currentDestination?.displayName} to $direction")
        crashReporting.recordException(exception)
    }
}

fun NavController.safeNavigate(direction: NavDirections, navOptions: NavOptions?) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction.actionId, direction.arguments, navOptions)
    } else {
        val crashReporting = GlobalContext.get().get<CrashReportService>()
        val exception = createNavigationException(currentDestination, direction)
        Timber.d("Cannot navigate from ${currentDestination?.displayName} to $direction, options: $navOptions")
        crashReporting.recordException(exception)
    }
}

fun createNavigationException(currentDestination: NavDestination?, direction: NavDirections): RuntimeException {
    // Keeps the text before the first '(' of the directions' toString, so "Foo(id=4)" gives "Foo";
    // with no '(' the whole string stays.
    val destinationName = direction.toString().substringBefore('(')
    val errorMessage = "Cannot navigate from ${currentDestination?.displayName} to $destinationName"
    val exception = RuntimeException(errorMessage)
    // getStackTrace returns a copy, so the modified array has to be set back
    val stackTrace = exception.stackTrace
    // Replaces the top frame with one whose class name is the message, so the report's first frame
    // names both destinations rather than this function.
    stackTrace[0] = StackTraceElement(errorMessage, "", "Navigation", 0)
    exception.stackTrace = stackTrace
    return exception
}
