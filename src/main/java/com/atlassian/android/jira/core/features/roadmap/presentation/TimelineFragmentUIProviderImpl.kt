/*
 * Gives the timeline feature the roadmap fragment, naming its class and building each instance
 * through the injected provider.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.fragment.app.Fragment
import com.atlassian.jira.feature.timeline.TimelineFragmentUIProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * The timeline screen is the board's roadmap.
 */
class TimelineFragmentUIProviderImpl @Inject constructor(
    private val roadmapFragmentProvider: Provider<RoadmapFragment>
) : TimelineFragmentUIProvider {

    override val fragmentClass: Class<out Fragment> = RoadmapFragment::class.java

    /**
     * Each call goes to the provider, so whether callers share one instance depends on how that
     * provider is bound.
     */
    override fun get(): Fragment = roadmapFragmentProvider.get()
}
