/*
 * Dagger module that maps issue-feature interfaces to their concrete implementations with @Binds
 * and adds an Android injector for the risk assessment fragment. Each @Binds method only tells
 * Dagger to hand out the given implementation wherever the interface is asked for. Dagger must
 * therefore be able to build each implementation, and it must be a subtype of its interface.
 * Callers depend only on the interfaces, so an implementation can be replaced here without
 * changing them.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryRepository
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.AppShowIssuesInLabel
import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.ShowIssuesInLabel
import com.atlassian.android.jira.core.features.issue.common.field.responder.presentation.DefaultResponderFieldDisplayDelegate
import com.atlassian.android.jira.core.features.issue.common.field.responder.presentation.ResponderFieldDisplayDelegate
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.DefaultSearchSprints
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.FetchRiskAssessmentUseCase
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.FetchRiskAssessmentUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragment
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragmentLauncher
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentFragmentLauncherImpl
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentLineItemDelegate
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentLineItemDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppIssueFeatureModule {

  /**
   * Anything that injects ShowIssuesInLabel receives AppShowIssuesInLabel. The binding carries no
   * scope of its own, so the instance lifetime follows any scope on the implementation.
   */
  @Binds
  abstract fun bindShowIssuesInLabel(implementation: AppShowIssuesInLabel): ShowIssuesInLabel

  /**
   * Internal, like the responder binding below, so this binding method is visible only inside its
   * module. The binding itself is still available to the whole component graph.
   */
  @Binds
  internal abstract fun bindHistoryRepository(implementation: HistoryRepositoryImpl): HistoryRepository

  @Binds
  internal abstract fun bindResponderFieldDisplayDelegate(
    implementation: DefaultResponderFieldDisplayDelegate
  ): ResponderFieldDisplayDelegate

  @Binds
  abstract fun bindSearchSprints(implementation: DefaultSearchSprints): SearchSprints

  /**
   * The risk assessment use case, line item delegate and fragment launcher are bound the same way,
   * so each can be swapped on its own.
   */
  @Binds
  abstract fun bindFetchRiskAssessmentUseCase(implementation: FetchRiskAssessmentUseCaseImpl): FetchRiskAssessmentUseCase

  @Binds
  abstract fun bindRiskAssessmentLineItemDelegate(
    implementation: RiskAssessmentLineItemDelegateImpl
  ): RiskAssessmentLineItemDelegate

  @Binds
  abstract fun bindRiskAssessmentFragmentLauncher(
    implementation: RiskAssessmentFragmentLauncherImpl
  ): RiskAssessmentFragmentLauncher

  /**
   * Generates a subcomponent through which RiskAssessmentFragment receives its members by Android
   * injection. No modules are attached, so it can inject only bindings from the parent graph, such
   * as the risk assessment interfaces above.
   */
  @ContributesAndroidInjector
  abstract fun getRiskAssessmentFragment(): RiskAssessmentFragment
}
