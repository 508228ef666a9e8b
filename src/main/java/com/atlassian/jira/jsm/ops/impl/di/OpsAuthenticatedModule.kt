/*
 * Dagger module that binds each operations interface to its implementation in the signed-in
 * account's graph. Every member is an abstract @Binds method, so the module constructs nothing
 * itself: Dagger builds the implementation whenever the interface is requested. These methods
 * carry no scope annotation, so sharing depends on any scope the implementation classes declare.
 */
package com.atlassian.jira.jsm.ops.impl.di

import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.ScheduleNavigation
import com.atlassian.jira.infrastructure.onboarding.OnboardingTourManager
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import com.atlassian.jira.jsm.ops.alert.impl.AlertNavigationImpl
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelper
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManager
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelper
import com.atlassian.jira.jsm.ops.notification.impl.OpsNotificationActionHelperImpl
import com.atlassian.jira.jsm.ops.notification.impl.OpsNotificationManagerImpl
import com.atlassian.jira.jsm.ops.notification.impl.OpsNotificationMessageHelperImpl
import com.atlassian.jira.jsm.ops.oncall.impl.OnCallOnboardingTourManagerImpl
import com.atlassian.jira.jsm.ops.oncall.impl.ScheduleNavigationImpl
import com.atlassian.jira.jsm.ops.oncall.impl.di.OnCallOnboardingTourManager
import com.atlassian.jira.jsm.ops.user.info.GetOpsUserInfoUseCase
import com.atlassian.jira.jsm.ops.user.info.impl.GetOpsUserInfoUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * Operations in a signed-in account's graph: the reader, manager and action helper of its
 * operations notifications, the user's operations profile, the alert and on-call screens, and the
 * on-call screens' onboarding tour.
 */
@Module
abstract class OpsAuthenticatedModule {

    @Binds
    abstract fun bindOpsNotificationMessageHelper(impl: OpsNotificationMessageHelperImpl): OpsNotificationMessageHelper

    @Binds
    abstract fun bindGetOpsUserInfoUseCase(impl: GetOpsUserInfoUseCaseImpl): GetOpsUserInfoUseCase

    @Binds
    @OnCallOnboardingTourManager
    abstract fun bindOnCallOnboardingTourManager(impl: OnCallOnboardingTourManagerImpl): OnboardingTourManager

    @Binds
    abstract fun bindOpsNotificationManager(impl: OpsNotificationManagerImpl): OpsNotificationManager

    /**
     * OpsNotificationActionHelperImpl needs an OpsNotificationManager, which the binding above
     * supplies as OpsNotificationManagerImpl.
     */
    @Binds
    abstract fun bindOpsNotificationActionHelper(impl: OpsNotificationActionHelperImpl): OpsNotificationActionHelper

    @Binds
    abstract fun bindAlertNavigation(impl: AlertNavigationImpl): AlertNavigation

    @Binds
    abstract fun bindScheduleNavigation(impl: ScheduleNavigationImpl): ScheduleNavigation
}
