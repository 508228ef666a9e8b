/*
 * Supplies the "none" text String for Dagger. It resolves the CascadingSelectFragment and passes
 * it to CascadingSelectFragmentModule.Companion.provideNoneText.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CascadingSelectFragmentModule_Companion_ProvideNoneTextFactory implements Factory<String> {
  private final Provider<CascadingSelectFragment> fragmentProvider;

  public CascadingSelectFragmentModule_Companion_ProvideNoneTextFactory(
      Provider<CascadingSelectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The value is recomputed from the fragment currently returned by the provider on every get().
    return provideNoneText(fragmentProvider.get());
  }

  public static CascadingSelectFragmentModule_Companion_ProvideNoneTextFactory create(
      Provider<CascadingSelectFragment> fragmentProvider) {
    return new CascadingSelectFragmentModule_Companion_ProvideNoneTextFactory(fragmentProvider);
  }

  public static String provideNoneText(CascadingSelectFragment fragment) {
    // A null from the module method is rejected here with NullPointerException via
    // checkNotNullFromProvides, rather than being injected.
    return Preconditions.checkNotNullFromProvides(CascadingSelectFragmentModule.Companion.provideNoneText(fragment));
  }
}
