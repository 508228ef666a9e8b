/*
 * Builds AffectedServicesViewModel instances from two values given at call time, the selected
 * services and a query filter, plus three injected ones: a debounce length, a search use case and
 * a site provider. The class implements no Dagger interface;
 * AffectedServicesViewModel_Factory_Impl wraps it. get() resolves all three providers on each call
 * and passes everything to newInstance in the constructor's order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServicesUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import java.util.List;

import javax.inject.Provider;

public final class AffectedServicesViewModel_Factory {
  /**
   * This is a boxed Long provider whose value is unboxed for newInstance's long parameter, so a
   * null from it would throw a NullPointerException.
   */
  private final Provider<Long> debounceProvider;

  private final Provider<SearchAffectedServicesUseCase> searchAffectedServicesUseCaseProvider;

  private final Provider<SiteProvider> siteProvider;

  public AffectedServicesViewModel_Factory(Provider<Long> debounceProvider,
      Provider<SearchAffectedServicesUseCase> searchAffectedServicesUseCaseProvider,
      Provider<SiteProvider> siteProvider) {
    this.debounceProvider = debounceProvider;
    this.searchAffectedServicesUseCaseProvider = searchAffectedServicesUseCaseProvider;
    this.siteProvider = siteProvider;
  }

  /**
   * The call-time arguments, selected items and then query filter, come ahead of the injected
   * ones.
   */
  public AffectedServicesViewModel get(List<AffectedService> selectedItems, String queryFilter) {
    return newInstance(selectedItems, queryFilter, debounceProvider.get(), searchAffectedServicesUseCaseProvider.get(), siteProvider.get());
  }

  public static AffectedServicesViewModel_Factory create(Provider<Long> debounceProvider,
      Provider<SearchAffectedServicesUseCase> searchAffectedServicesUseCaseProvider,
      Provider<SiteProvider> siteProvider) {
    return new AffectedServicesViewModel_Factory(debounceProvider, searchAffectedServicesUseCaseProvider, siteProvider);
  }

  public static AffectedServicesViewModel newInstance(List<AffectedService> selectedItems,
      String queryFilter, long debounce,
      SearchAffectedServicesUseCase searchAffectedServicesUseCase, SiteProvider siteProvider) {
    return new AffectedServicesViewModel(selectedItems, queryFilter, debounce, searchAffectedServicesUseCase, siteProvider);
  }
}
