/*
 * Builds AdfCommentFieldEditor objects for Dagger, each wrapping a FragmentManager taken from the
 * injected provider. The factory keeps only that provider. get() resolves it and delegates to
 * newInstance, which callers that already hold a FragmentManager can use directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdfCommentFieldEditor_Factory implements Factory<AdfCommentFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public AdfCommentFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AdfCommentFieldEditor get() {
    // The provider is read on every call rather than once at construction, so each editor receives
    // whatever FragmentManager the provider yields at that moment.
    return newInstance(fragmentManagerProvider.get());
  }

  public static AdfCommentFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AdfCommentFieldEditor_Factory(fragmentManagerProvider);
  }

  public static AdfCommentFieldEditor newInstance(FragmentManager fragmentManager) {
    return new AdfCommentFieldEditor(fragmentManager);
  }
}
