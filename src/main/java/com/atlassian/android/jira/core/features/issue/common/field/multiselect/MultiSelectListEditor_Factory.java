/*
 * Creates MultiSelectListEditor objects for Dagger from a single FragmentManager provider. get
 * queries the provider on each call and forwards the result to newInstance, which runs the
 * constructor. create only stores the provider, so no lookup happens until get.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelectListEditor_Factory implements Factory<MultiSelectListEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public MultiSelectListEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public MultiSelectListEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static MultiSelectListEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new MultiSelectListEditor_Factory(fragmentManagerProvider);
  }

  public static MultiSelectListEditor newInstance(FragmentManager fragmentManager) {
    return new MultiSelectListEditor(fragmentManager);
  }
}
