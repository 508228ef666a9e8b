/*
 * Merges the legacy, V3, Apdex and UFO tracking contracts into one tracker type, adding UI-viewing
 * start/stop and sub-product selection.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexTracking

interface JiraUserEventTracker : JiraEventTracker,
    ApdexTracking,
    JiraV3EventTracker,
    JiraUfoExperienceTracker {

    fun startUIViewingTracking()

    fun stopUIViewingTracking()

    /**
     * Returns a tracker for the caller to keep; AuthenticatedPresenter reassigns its analytics
     * property with the result.
     */
    fun setSubProduct(subproduct: ProductFamily): JiraUserEventTracker
}
