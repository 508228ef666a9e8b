/*
 * Supplies the reaction service and an optional concurrent experience tracker, on top of the
 * analytics and compatibility contracts it extends.
 */
package com.atlassian.mobilekit.module.reactions

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory

interface ReactionFactory : AnalyticsContextProviderFactory, ReactionJVMDefaultCompatibility {

    fun reactionService(): ReactionService

    fun concurrentExperienceTracker(): ConcurrentExperienceTracker?
}
