/*
 * Creates ApprovalDisplayViewModel instances for Dagger from five providers: a GetIssueId, the
 * approver-update use case, the approver tracker and io and main Schedulers. Unlike the glanel
 * view model factory, it passes a GetIssueId object rather than a resolved issue id, so this
 * factory fixes no id value. get() reads each provider on every call and delegates to newInstance,
 * which wraps the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view;

import com.atlassian.android.jira.core.features.issue.common.field.approval.analytics.ApproverTracker;
import com.atlassian.android.jira.core.features.issue.common.field.approval.domain.UpdateApproversUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ApprovalDisplayViewModel_Factory implements Factory<ApprovalDisplayViewModel> {
  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<UpdateApproversUseCase> updateApproversUseCaseProvider;

  private final Provider<ApproverTracker> approverTrackerProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share a type and are matched only by position in
   * create, the constructor and newInstance, so their order must stay the same in all three.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ApprovalDisplayViewModel_Factory(Provider<GetIssueId> getIssueIdProvider,
      Provider<UpdateApproversUseCase> updateApproversUseCaseProvider,
      Provider<ApproverTracker> approverTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.getIssueIdProvider = getIssueIdProvider;
    this.updateApproversUseCaseProvider = updateApproversUseCaseProvider;
    this.approverTrackerProvider = approverTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ApprovalDisplayViewModel get() {
    // Every call builds a new view model; nothing is cached, so any sharing has to come from the
    // scope of whoever holds this factory.
    return newInstance(getIssueIdProvider.get(), updateApproversUseCaseProvider.get(), approverTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ApprovalDisplayViewModel_Factory create(Provider<GetIssueId> getIssueIdProvider,
      Provider<UpdateApproversUseCase> updateApproversUseCaseProvider,
      Provider<ApproverTracker> approverTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ApprovalDisplayViewModel_Factory(getIssueIdProvider, updateApproversUseCaseProvider, approverTrackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ApprovalDisplayViewModel newInstance(GetIssueId getIssueId,
      UpdateApproversUseCase updateApproversUseCase, ApproverTracker approverTracker,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new ApprovalDisplayViewModel(getIssueId, updateApproversUseCase, approverTracker, ioScheduler, mainScheduler);
  }
}
