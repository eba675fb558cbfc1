package com.fenratro.mobile.feature.rounds.preparation

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Round

/**
 * Counts the round's steps of the given type, leaving HUB and BREAK steps out.
 */
internal fun Round.countStepsOfType(type: RoundStepType): Int {
  // A round with no stops counts as zero.
  val steps = stops ?: return 0
  // HUB and BREAK steps are dropped first, so asking for either of those types always returns 0.
  val bandSteps = steps.filter { it.type != RoundStepType.HUB && it.type != RoundStepType.BREAK }
  if (bandSteps.isEmpty()) return 0
  return bandSteps.count { it.type == type }
}
