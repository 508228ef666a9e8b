/*
 * Subjects of analytics events; subjectName is passed to the tracker as the action subject.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticActionSubject (val subjectName: String) {

    NONE("none"),
    SUCCESS("success"),
    FAIL("fail"),
    MOBILE_APP_TRUST_LIB("mobileAppTrustLib"),
    ;
}
