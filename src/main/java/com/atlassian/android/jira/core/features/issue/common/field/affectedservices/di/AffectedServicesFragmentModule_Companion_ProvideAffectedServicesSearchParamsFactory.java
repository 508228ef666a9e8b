/*
 * Supplies AffectedServicesSearchParams to Dagger by deriving them from an
 * AffectedServicesFragment through the module companion's provider method. get fetches the
 * fragment from its provider and hands it to the static provideAffectedServicesSearchParams.
 * Callers can also reach that static method through create's factory or call it directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di;

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesSearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffectedServicesFragmentModule_Companion_ProvideAffectedServicesSearchParamsFactory implements Factory<AffectedServicesSearchParams> {
  private final Provider<AffectedServicesFragment> affectedServicesFragmentProvider;

  public AffectedServicesFragmentModule_Companion_ProvideAffectedServicesSearchParamsFactory(Provider<AffectedServicesFragment> affectedServicesFragmentProvider) {
    this.affectedServicesFragmentProvider = affectedServicesFragmentProvider;
  }

  @Override
  public AffectedServicesSearchParams get() {
    // The fragment is fetched on each call, so the params reflect whatever fragment instance the
    // provider returns at that moment.
    return provideAffectedServicesSearchParams(affectedServicesFragmentProvider.get());
  }

  public static AffectedServicesFragmentModule_Companion_ProvideAffectedServicesSearchParamsFactory create(Provider<AffectedServicesFragment> affectedServicesFragmentProvider) {
    return new AffectedServicesFragmentModule_Companion_ProvideAffectedServicesSearchParamsFactory(affectedServicesFragmentProvider);
  }

  public static AffectedServicesSearchParams provideAffectedServicesSearchParams(AffectedServicesFragment affectedServicesFragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a fragment with no params fails here at injection rather than later in code that uses
    // them.
    return Preconditions.checkNotNullFromProvides(AffectedServicesFragmentModule.Companion.provideAffectedServicesSearchParams(affectedServicesFragment));
  }
}
