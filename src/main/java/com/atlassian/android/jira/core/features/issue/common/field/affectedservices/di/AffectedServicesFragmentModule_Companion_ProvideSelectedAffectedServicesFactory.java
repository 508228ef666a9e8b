/*
 * Supplies the list of selected AffectedService entries to Dagger by reading it from an
 * AffectedServicesFragment. get fetches the fragment from its provider and passes it to the static
 * provideSelectedAffectedServices, which delegates to the module companion and checks the result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di;

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AffectedServicesFragmentModule_Companion_ProvideSelectedAffectedServicesFactory implements Factory<List<AffectedService>> {
  private final Provider<AffectedServicesFragment> affectedServicesFragmentProvider;

  public AffectedServicesFragmentModule_Companion_ProvideSelectedAffectedServicesFactory(Provider<AffectedServicesFragment> affectedServicesFragmentProvider) {
    this.affectedServicesFragmentProvider = affectedServicesFragmentProvider;
  }

  @Override
  public List<AffectedService> get() {
    // The list is re-derived from the fragment on every call rather than cached by this factory.
    return provideSelectedAffectedServices(affectedServicesFragmentProvider.get());
  }

  public static AffectedServicesFragmentModule_Companion_ProvideSelectedAffectedServicesFactory create(Provider<AffectedServicesFragment> affectedServicesFragmentProvider) {
    return new AffectedServicesFragmentModule_Companion_ProvideSelectedAffectedServicesFactory(affectedServicesFragmentProvider);
  }

  public static List<AffectedService> provideSelectedAffectedServices(
      AffectedServicesFragment affectedServicesFragment) {
    // checkNotNullFromProvides rejects only null: an empty list, meaning nothing is selected,
    // passes through unchanged, while a null return throws a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(AffectedServicesFragmentModule.Companion.provideSelectedAffectedServices(affectedServicesFragment));
  }
}
