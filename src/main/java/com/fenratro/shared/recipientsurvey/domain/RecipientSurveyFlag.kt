/*
 * Names the boolean feature flag that gates the recipient survey step.
 */
package com.fenratro.shared.recipientsurvey.domain

import com.fenratro.library.featureflag.BooleanFlag

data object RecipientSurveyFlag : BooleanFlag("mob-3573-recipient-survey")
