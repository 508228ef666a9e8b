/*
 * Builds ApprovalGlanelViewModel instances for Dagger from six providers: an Approval, the issue
 * id, the approver-update use case, the approver tracker and two RxJava Schedulers. create wires a
 * factory to those providers. get() reads every provider each time it is called and hands the
 * values to newInstance, which is the only place that calls the view model constructor. No
 * instance is cached here, so each get() yields a new view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.approval.analytics.ApproverTracker;
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval;
import com.atlassian.android.jira.core.features.issue.common.field.approval.domain.UpdateApproversUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ApprovalGlanelViewModel_Factory implements Factory<ApprovalGlanelViewModel> {
  private final Provider<Approval> defaultApprovalProvider;

  private final Provider<Long> issueIdProvider;

  private final Provider<UpdateApproversUseCase> updateApproversUseCaseProvider;

  private final Provider<ApproverTracker> approverTrackerProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position: the fifth
   * argument becomes ioScheduler and the sixth mainScheduler, so swapping them at a call site
   * still compiles but mixes up the threads.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ApprovalGlanelViewModel_Factory(Provider<Approval> defaultApprovalProvider,
      Provider<Long> issueIdProvider, Provider<UpdateApproversUseCase> updateApproversUseCaseProvider,
      Provider<ApproverTracker> approverTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.defaultApprovalProvider = defaultApprovalProvider;
    this.issueIdProvider = issueIdProvider;
    this.updateApproversUseCaseProvider = updateApproversUseCaseProvider;
    this.approverTrackerProvider = approverTrackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ApprovalGlanelViewModel get() {
    // Providers are read in constructor order; issueIdProvider yields a boxed Long that is unboxed
    // into newInstance's long parameter, so a null from that provider throws NullPointerException
    // here.
    return newInstance(defaultApprovalProvider.get(), issueIdProvider.get(), updateApproversUseCaseProvider.get(), approverTrackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ApprovalGlanelViewModel_Factory create(
      Provider<Approval> defaultApprovalProvider, Provider<Long> issueIdProvider,
      Provider<UpdateApproversUseCase> updateApproversUseCaseProvider,
      Provider<ApproverTracker> approverTrackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ApprovalGlanelViewModel_Factory(defaultApprovalProvider, issueIdProvider, updateApproversUseCaseProvider, approverTrackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ApprovalGlanelViewModel newInstance(Approval defaultApproval, long issueId,
      UpdateApproversUseCase updateApproversUseCase, ApproverTracker approverTracker,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new ApprovalGlanelViewModel(defaultApproval, issueId, updateApproversUseCase, approverTracker, ioScheduler, mainScheduler);
  }
}
