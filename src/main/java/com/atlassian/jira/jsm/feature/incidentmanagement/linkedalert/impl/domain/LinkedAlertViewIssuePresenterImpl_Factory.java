package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LinkedAlertViewIssuePresenterImpl_Factory implements Factory<LinkedAlertViewIssuePresenterImpl> {
  private final Provider<LinkedAlertsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LinkedAlertViewIssuePresenterImpl_Factory(Provider<LinkedAlertsApi> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LinkedAlertViewIssuePresenterImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static LinkedAlertViewIssuePresenterImpl_Factory create(
      Provider<LinkedAlertsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LinkedAlertViewIssuePresenterImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static LinkedAlertViewIssuePresenterImpl newInstance(LinkedAlertsApi api,
      CoroutineDispatcher ioDispatcher) {
    return new LinkedAlertViewIssuePresenterImpl(api, ioDispatcher);
  }
}
