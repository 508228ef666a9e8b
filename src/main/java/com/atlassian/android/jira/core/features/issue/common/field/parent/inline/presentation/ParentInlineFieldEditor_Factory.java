/*
 * Builds a ParentInlineFieldEditor from a Fragment supplied by the stored provider. get() reads
 * the provider on each call and passes the result to newInstance, which runs the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentInlineFieldEditor_Factory implements Factory<ParentInlineFieldEditor> {
  private final Provider<Fragment> fragmentProvider;

  public ParentInlineFieldEditor_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ParentInlineFieldEditor get() {
    // Each call builds a new editor; the Fragment it receives is whatever the provider returns at
    // that moment.
    return newInstance(fragmentProvider.get());
  }

  public static ParentInlineFieldEditor_Factory create(Provider<Fragment> fragmentProvider) {
    return new ParentInlineFieldEditor_Factory(fragmentProvider);
  }

  public static ParentInlineFieldEditor newInstance(Fragment fragment) {
    return new ParentInlineFieldEditor(fragment);
  }
}
