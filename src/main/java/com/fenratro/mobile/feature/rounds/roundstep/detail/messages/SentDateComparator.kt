/*
 * Orders SentNotification values by sentDate, earliest first, using compareValues.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import com.fenratro.core.model.SentNotification

class SentDateComparator : Comparator<SentNotification> {

    override fun compare(o1: SentNotification, o2: SentNotification): Int {
        return compareValues(o1.sentDate, o2.sentDate)
    }
}
