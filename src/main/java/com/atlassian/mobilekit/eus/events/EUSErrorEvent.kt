package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.eus.stepuperror.AccountEUSError

/**
 * Posted when a response reports a step-up error for an account; the processor decides on it.
 */
data class EUSErrorEvent(val error: AccountEUSError) : EUSEvent()
