package com.atlassian.jira.jsm.ops.impl.di

import com.atlassian.jira.infrastructure.onboarding.OnboardingTourManager
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelper
import com.atlassian.jira.jsm.ops.notification.impl.OpsNotificationMessageHelperImpl
import com.atlassian.jira.jsm.ops.oncall.impl.OnCallOnboardingTourManagerImpl
import com.atlassian.jira.jsm.ops.oncall.impl.di.OnCallOnboardingTourManager
import com.atlassian.jira.jsm.ops.user.info.GetOpsUserInfoUseCase
import com.atlassian.jira.jsm.ops.user.info.impl.GetOpsUserInfoUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * Operations in a signed-in account's graph: the reader of its operations notifications and the
 * user's operations profile, and the on-call screens' onboarding tour.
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
}
