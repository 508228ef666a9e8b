/*
 * Dagger module that maps two incident interfaces to their implementations, so injecting either
 * interface yields the matching implementation class.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.impl.di

import com.atlassian.jira.jsm.feature.incidentmanagement.chat.ChatChannelDelegate
import com.atlassian.jira.jsm.feature.incidentmanagement.chat.impl.ChatChannelDelegateImpl
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.StakeholderEventTrackerImpl
import dagger.Binds
import dagger.Module

/**
 * Incident management on an incident issue's screen: its stakeholders' events and its chat
 * channels.
 */
@Module
abstract class IncidentManagementModule {

    /**
     * Supplies a StakeholderEventTrackerImpl wherever a StakeholderEventTracker is injected.
     */
    @Binds
    abstract fun bindStakeholderEventTracker(impl: StakeholderEventTrackerImpl): StakeholderEventTracker

    /**
     * Supplies a ChatChannelDelegateImpl for each ChatChannelDelegate request. No scope is set
     * here.
     */
    @Binds
    abstract fun bindChatChannelDelegate(impl: ChatChannelDelegateImpl): ChatChannelDelegate
}
