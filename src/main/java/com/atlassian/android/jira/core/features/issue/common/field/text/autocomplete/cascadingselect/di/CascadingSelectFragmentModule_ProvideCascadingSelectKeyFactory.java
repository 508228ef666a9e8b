/*
 * Dagger factory that supplies the cascading select key String from a CascadingSelectFragment.
 * Each get asks the fragment provider for the fragment and passes it to
 * CascadingSelectFragmentModule.provideCascadingSelectKey, with no caching between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CascadingSelectFragmentModule_ProvideCascadingSelectKeyFactory implements Factory<java.lang.String> {
  /**
   * Source of the fragment whose key is read; it is asked again on every get.
   */
  private final Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider;

  public CascadingSelectFragmentModule_ProvideCascadingSelectKeyFactory(Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public java.lang.String get() {
    return provideCascadingSelectKey(fragmentProvider.get());
  }

  public static CascadingSelectFragmentModule_ProvideCascadingSelectKeyFactory create(Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider) {
    return new CascadingSelectFragmentModule_ProvideCascadingSelectKeyFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so callers never receive a
   * null key.
   */
  public static java.lang.String provideCascadingSelectKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment fragment) {
    return Preconditions.checkNotNullFromProvides(CascadingSelectFragmentModule.provideCascadingSelectKey(fragment));
  }
}
