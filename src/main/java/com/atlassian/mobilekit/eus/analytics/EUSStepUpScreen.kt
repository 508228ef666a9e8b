/*
 * Its single entry supplies the screen name that every descriptor passes to screenTracker.
 */
package com.atlassian.mobilekit.eus.analytics

enum class EUSStepUpScreen(val screenName: String) {
    MOBILE_EUS_LIB("mobileEUSLib"),
}
