/*
 * Assembles RequestTypeViewModel objects from five providers: the use case, the currently selected
 * RequestType, the issue id and two rx Schedulers. get() reads every provider on each call and
 * passes the values by position to newInstance, which runs the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RequestTypeViewModel_Factory implements Factory<RequestTypeViewModel> {
  private final Provider<RequestTypeUseCase> requestTypeUseCaseProvider;

  private final Provider<RequestType> selectedRequestTypeProvider;

  /**
   * Boxed Long, unboxed to the primitive issueId when get() calls newInstance; a null here throws
   * NullPointerException.
   */
  private final Provider<Long> issueIdProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public RequestTypeViewModel_Factory(Provider<RequestTypeUseCase> requestTypeUseCaseProvider,
      Provider<RequestType> selectedRequestTypeProvider, Provider<Long> issueIdProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.requestTypeUseCaseProvider = requestTypeUseCaseProvider;
    this.selectedRequestTypeProvider = selectedRequestTypeProvider;
    this.issueIdProvider = issueIdProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public RequestTypeViewModel get() {
    // The order must match newInstance exactly. Swapping mainSchedulerProvider and
    // ioSchedulerProvider would still compile, since both are Provider<Scheduler>, so only the
    // position tells the main scheduler from the io one.
    return newInstance(requestTypeUseCaseProvider.get(), selectedRequestTypeProvider.get(), issueIdProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static RequestTypeViewModel_Factory create(
      Provider<RequestTypeUseCase> requestTypeUseCaseProvider,
      Provider<RequestType> selectedRequestTypeProvider, Provider<Long> issueIdProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new RequestTypeViewModel_Factory(requestTypeUseCaseProvider, selectedRequestTypeProvider, issueIdProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Static path taking the five values directly, with issueId as a primitive long.
   */
  public static RequestTypeViewModel newInstance(RequestTypeUseCase requestTypeUseCase,
      RequestType selectedRequestType, long issueId, Scheduler mainScheduler,
      Scheduler ioScheduler) {
    return new RequestTypeViewModel(requestTypeUseCase, selectedRequestType, issueId, mainScheduler, ioScheduler);
  }
}
