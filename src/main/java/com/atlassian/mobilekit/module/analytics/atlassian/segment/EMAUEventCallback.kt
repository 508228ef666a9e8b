/*
 * Declares the callback that raises an EMAU event for one user and product, passing the screen
 * event's properties with its data use policy, aliases and groups.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier

interface EMAUEventCallback {
    fun triggerEMAUEvent(
        uniqueID: EMAUKey,
        uiViewedEventProperties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    )
}
