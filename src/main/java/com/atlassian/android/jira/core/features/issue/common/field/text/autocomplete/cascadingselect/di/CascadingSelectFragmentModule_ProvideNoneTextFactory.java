/*
 * Dagger factory that supplies the none text String from a CascadingSelectFragment. Each get takes
 * the fragment from its provider and calls CascadingSelectFragmentModule.provideNoneText,
 * computing the text anew each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CascadingSelectFragmentModule_ProvideNoneTextFactory implements Factory<java.lang.String> {
  /**
   * Provider of the fragment that the text is derived from; it is called on every get.
   */
  private final Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider;

  public CascadingSelectFragmentModule_ProvideNoneTextFactory(Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public java.lang.String get() {
    return provideNoneText(fragmentProvider.get());
  }

  public static CascadingSelectFragmentModule_ProvideNoneTextFactory create(Provider<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> fragmentProvider) {
    return new CascadingSelectFragmentModule_ProvideNoneTextFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so the text is never null.
   */
  public static java.lang.String provideNoneText(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment fragment) {
    return Preconditions.checkNotNullFromProvides(CascadingSelectFragmentModule.provideNoneText(fragment));
  }
}
