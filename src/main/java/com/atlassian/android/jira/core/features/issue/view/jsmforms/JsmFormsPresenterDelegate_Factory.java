/*
 * Assembles JsmFormsPresenterDelegate objects for Dagger from eight providers. Six supply form use
 * cases: preview download, download URL, delete, make internal, make external and open customer
 * edits. The other two supply a device-policy API and an event tracker. The constructor or the
 * static create method stores these providers in final fields. Each get call asks every provider
 * once, in field order, and passes the results positionally to newInstance, which calls the
 * delegate's constructor. The factory holds no state beyond the providers and returns a new
 * delegate each time.
 */
package com.atlassian.android.jira.core.features.issue.view.jsmforms;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jsm.feature.jsmforms.domain.DeleteJsmFormUseCase;
import com.atlassian.jira.jsm.feature.jsmforms.domain.DownloadFormForPreviewUseCase;
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetJsmFormDownloadUrlUseCase;
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeExternalJsmFormUseCase;
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeInternalJsmFormUseCase;
import com.atlassian.jira.jsm.feature.jsmforms.domain.OpenCustomerEditsJsmFormUseCase;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsmFormsPresenterDelegate_Factory implements Factory<JsmFormsPresenterDelegate> {
  /**
   * Despite its name, this holds the DownloadFormForPreviewUseCase provider; its value becomes the
   * first constructor argument, named loadJsmFormAsPdfUseCase in newInstance.
   */
  private final Provider<DownloadFormForPreviewUseCase> loadJsmFormAsPdfUseCaseProvider;

  private final Provider<GetJsmFormDownloadUrlUseCase> getJsmFormDownloadUrlUseCaseProvider;

  private final Provider<DeleteJsmFormUseCase> deleteJsmFormUseCaseProvider;

  private final Provider<MakeInternalJsmFormUseCase> makeInternalJsmFormUseCaseProvider;

  private final Provider<MakeExternalJsmFormUseCase> makeExternalJsmFormUseCaseProvider;

  private final Provider<OpenCustomerEditsJsmFormUseCase> openCustomerEditsJsmFormUseCaseProvider;

  /**
   * Supplies the device-policy API passed as the seventh argument, after all six use cases.
   */
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * The tracker comes last in the argument list, unlike the display factories, where it comes
   * first.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Takes the providers in the exact order get later reads them; the stored references are never
   * replaced.
   */
  public JsmFormsPresenterDelegate_Factory(
      Provider<DownloadFormForPreviewUseCase> loadJsmFormAsPdfUseCaseProvider,
      Provider<GetJsmFormDownloadUrlUseCase> getJsmFormDownloadUrlUseCaseProvider,
      Provider<DeleteJsmFormUseCase> deleteJsmFormUseCaseProvider,
      Provider<MakeInternalJsmFormUseCase> makeInternalJsmFormUseCaseProvider,
      Provider<MakeExternalJsmFormUseCase> makeExternalJsmFormUseCaseProvider,
      Provider<OpenCustomerEditsJsmFormUseCase> openCustomerEditsJsmFormUseCaseProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.loadJsmFormAsPdfUseCaseProvider = loadJsmFormAsPdfUseCaseProvider;
    this.getJsmFormDownloadUrlUseCaseProvider = getJsmFormDownloadUrlUseCaseProvider;
    this.deleteJsmFormUseCaseProvider = deleteJsmFormUseCaseProvider;
    this.makeInternalJsmFormUseCaseProvider = makeInternalJsmFormUseCaseProvider;
    this.makeExternalJsmFormUseCaseProvider = makeExternalJsmFormUseCaseProvider;
    this.openCustomerEditsJsmFormUseCaseProvider = openCustomerEditsJsmFormUseCaseProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public JsmFormsPresenterDelegate get() {
    // Pulls all eight dependencies on every call, so a provider that fails or throws stops the
    // whole delegate from being built. Every argument type is distinct, so a reordering is caught
    // at compile time.
    return newInstance(loadJsmFormAsPdfUseCaseProvider.get(), getJsmFormDownloadUrlUseCaseProvider.get(), deleteJsmFormUseCaseProvider.get(), makeInternalJsmFormUseCaseProvider.get(), makeExternalJsmFormUseCaseProvider.get(), openCustomerEditsJsmFormUseCaseProvider.get(), devicePolicyApiProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same eight providers in the same order.
   */
  public static JsmFormsPresenterDelegate_Factory create(
      Provider<DownloadFormForPreviewUseCase> loadJsmFormAsPdfUseCaseProvider,
      Provider<GetJsmFormDownloadUrlUseCase> getJsmFormDownloadUrlUseCaseProvider,
      Provider<DeleteJsmFormUseCase> deleteJsmFormUseCaseProvider,
      Provider<MakeInternalJsmFormUseCase> makeInternalJsmFormUseCaseProvider,
      Provider<MakeExternalJsmFormUseCase> makeExternalJsmFormUseCaseProvider,
      Provider<OpenCustomerEditsJsmFormUseCase> openCustomerEditsJsmFormUseCaseProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new JsmFormsPresenterDelegate_Factory(loadJsmFormAsPdfUseCaseProvider, getJsmFormDownloadUrlUseCaseProvider, deleteJsmFormUseCaseProvider, makeInternalJsmFormUseCaseProvider, makeExternalJsmFormUseCaseProvider, openCustomerEditsJsmFormUseCaseProvider, devicePolicyApiProvider, analyticsProvider);
  }

  /**
   * Constructs the delegate from already-resolved dependencies. get funnels through this method,
   * so the order of the eight parameters here defines the order used everywhere.
   */
  public static JsmFormsPresenterDelegate newInstance(
      DownloadFormForPreviewUseCase loadJsmFormAsPdfUseCase,
      GetJsmFormDownloadUrlUseCase getJsmFormDownloadUrlUseCase,
      DeleteJsmFormUseCase deleteJsmFormUseCase,
      MakeInternalJsmFormUseCase makeInternalJsmFormUseCase,
      MakeExternalJsmFormUseCase makeExternalJsmFormUseCase,
      OpenCustomerEditsJsmFormUseCase openCustomerEditsJsmFormUseCase,
      DevicePolicyApi devicePolicyApi, JiraUserEventTracker analytics) {
    return new JsmFormsPresenterDelegate(loadJsmFormAsPdfUseCase, getJsmFormDownloadUrlUseCase, deleteJsmFormUseCase, makeInternalJsmFormUseCase, makeExternalJsmFormUseCase, openCustomerEditsJsmFormUseCase, devicePolicyApi, analytics);
  }
}
