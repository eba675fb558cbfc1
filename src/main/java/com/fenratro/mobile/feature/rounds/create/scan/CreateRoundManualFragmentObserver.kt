/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each change to that function.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class CreateRoundManualFragmentObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?) { function(p0) }
  /**
   * Equality goes through the wrapped function, so wrappers around one function match, and
   * hashCode uses the same delegate to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
    return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function
}
