/*
 * Dagger factory for the backlog's source-screen argument, a String that the module's companion
 * reads from the BacklogFragment. It keeps only the fragment's provider and runs the lookup again
 * on every get().
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideSrcScreenArgumentFactory implements Factory<String> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvideSrcScreenArgumentFactory(Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideSrcScreenArgument(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideSrcScreenArgumentFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    return new BacklogFragmentModule_Companion_ProvideSrcScreenArgumentFactory(fragmentProvider);
  }

  /**
   * A static form for callers that already hold the fragment, with no provider involved.
   */
  public static String provideSrcScreenArgument(BacklogFragment fragment) {
    return BacklogFragmentModule.Companion.provideSrcScreenArgument(fragment);
  }
}
