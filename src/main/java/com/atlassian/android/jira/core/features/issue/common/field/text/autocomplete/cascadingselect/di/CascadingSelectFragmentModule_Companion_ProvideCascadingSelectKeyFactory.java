/*
 * Supplies the cascading-select key String for Dagger by asking
 * CascadingSelectFragmentModule.Companion to derive it from the CascadingSelectFragment that the
 * provider returns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CascadingSelectFragmentModule_Companion_ProvideCascadingSelectKeyFactory implements Factory<String> {
  private final Provider<CascadingSelectFragment> fragmentProvider;

  public CascadingSelectFragmentModule_Companion_ProvideCascadingSelectKeyFactory(
      Provider<CascadingSelectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is resolved per call, so the key reflects whichever fragment the provider
    // supplies at that time.
    return provideCascadingSelectKey(fragmentProvider.get());
  }

  public static CascadingSelectFragmentModule_Companion_ProvideCascadingSelectKeyFactory create(
      Provider<CascadingSelectFragment> fragmentProvider) {
    return new CascadingSelectFragmentModule_Companion_ProvideCascadingSelectKeyFactory(fragmentProvider);
  }

  public static String provideCascadingSelectKey(CascadingSelectFragment fragment) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so injected consumers never receive a null key.
    return Preconditions.checkNotNullFromProvides(CascadingSelectFragmentModule.Companion.provideCascadingSelectKey(fragment));
  }
}
