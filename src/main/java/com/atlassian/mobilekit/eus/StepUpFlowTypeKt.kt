/*
 * Decides whether a given step-up flow type requires logging out.
 */
package com.atlassian.mobilekit.eus

fun StepUpFlowType.requiresLogout(): Boolean = this != StepUpFlowType.INITIATED_FROM_SITE_SWITCHER
