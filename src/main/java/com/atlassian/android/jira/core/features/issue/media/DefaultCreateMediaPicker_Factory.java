/*
 * Builds a DefaultCreateMediaPicker bound to a CreateIssueFromMediaBottomSheet: get resolves the
 * fragment from its provider and hands it to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreateMediaPicker_Factory implements Factory<DefaultCreateMediaPicker> {
  private final Provider<CreateIssueFromMediaBottomSheet> fragmentProvider;

  public DefaultCreateMediaPicker_Factory(
      Provider<CreateIssueFromMediaBottomSheet> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DefaultCreateMediaPicker get() {
    // A new picker is constructed on every get(), so two calls give two pickers even if the
    // provider returns the same fragment.
    return newInstance(fragmentProvider.get());
  }

  public static DefaultCreateMediaPicker_Factory create(
      Provider<CreateIssueFromMediaBottomSheet> fragmentProvider) {
    return new DefaultCreateMediaPicker_Factory(fragmentProvider);
  }

  public static DefaultCreateMediaPicker newInstance(CreateIssueFromMediaBottomSheet fragment) {
    return new DefaultCreateMediaPicker(fragment);
  }
}
