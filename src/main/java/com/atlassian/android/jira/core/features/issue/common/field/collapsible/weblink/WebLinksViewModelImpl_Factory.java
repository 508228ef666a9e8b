/*
 * Builds WebLinksViewModelImpl objects for Dagger from four dependencies: a RemoteLinksUseCase, a
 * GetIssueId, an ErrorTransformer and a WebLinkEventTracker. The factory holds only providers; get
 * resolves all four at call time and passes them to newInstance, which calls the view model's
 * constructor. The argument order in get, newInstance and the constructor must line up, because
 * nothing but position ties each value to its parameter.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;
import com.atlassian.android.jira.core.features.issue.common.field.remotelinks.RemoteLinksUseCase;
import com.atlassian.jira.infrastructure.model.error.ErrorTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * None of the four providers is touched until get runs, so building this factory does not build
 * any of the view model's dependencies.
 */
public final class WebLinksViewModelImpl_Factory implements Factory<WebLinksViewModelImpl> {
  private final Provider<RemoteLinksUseCase> remoteLinksUseCaseProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<ErrorTransformer> errorTransformerProvider;

  /**
   * This provider may itself be backed by WebLinkEventTracker_Factory, which makes a new tracker
   * on each call.
   */
  private final Provider<WebLinkEventTracker> webLinkEventTrackerProvider;

  public WebLinksViewModelImpl_Factory(Provider<RemoteLinksUseCase> remoteLinksUseCaseProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<ErrorTransformer> errorTransformerProvider,
      Provider<WebLinkEventTracker> webLinkEventTrackerProvider) {
    this.remoteLinksUseCaseProvider = remoteLinksUseCaseProvider;
    this.getIssueIdProvider = getIssueIdProvider;
    this.errorTransformerProvider = errorTransformerProvider;
    this.webLinkEventTrackerProvider = webLinkEventTrackerProvider;
  }

  /**
   * The providers are resolved left to right in argument order, so if one throws, the later ones
   * are never asked.
   */
  @Override
  public WebLinksViewModelImpl get() {
    return newInstance(remoteLinksUseCaseProvider.get(), getIssueIdProvider.get(),
        errorTransformerProvider.get(), webLinkEventTrackerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same four providers in the same order.
   */
  public static WebLinksViewModelImpl_Factory create(
      Provider<RemoteLinksUseCase> remoteLinksUseCaseProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<ErrorTransformer> errorTransformerProvider,
      Provider<WebLinkEventTracker> webLinkEventTrackerProvider) {
    return new WebLinksViewModelImpl_Factory(remoteLinksUseCaseProvider, getIssueIdProvider,
        errorTransformerProvider, webLinkEventTrackerProvider);
  }

  /**
   * Lets a caller that already has all four values build the view model directly, without any
   * provider.
   */
  public static WebLinksViewModelImpl newInstance(RemoteLinksUseCase remoteLinksUseCase,
      GetIssueId getIssueId, ErrorTransformer errorTransformer,
      WebLinkEventTracker webLinkEventTracker) {
    return new WebLinksViewModelImpl(remoteLinksUseCase, getIssueId, errorTransformer, webLinkEventTracker);
  }
}
