/*
 * Supplies the list of selected groups to Dagger by passing a fragment from the injected provider
 * to MultiGroupPickerFragmentModule.Companion.provideSelectedGroups. get() fetches a fragment from
 * the provider on every call, so the list comes from whichever fragment the provider returns at
 * that moment. create() wraps a provider in a new factory, and the static provideSelectedGroups()
 * runs the same call without a factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.di;

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MultiGroupPickerFragmentModule_Companion_ProvideSelectedGroupsFactory implements Factory<List<Group>> {
  private final Provider<MultiGroupPickerFragment> multiGroupPickerFragmentProvider;

  public MultiGroupPickerFragmentModule_Companion_ProvideSelectedGroupsFactory(
      Provider<MultiGroupPickerFragment> multiGroupPickerFragmentProvider) {
    this.multiGroupPickerFragmentProvider = multiGroupPickerFragmentProvider;
  }

  @Override
  public List<Group> get() {
    return provideSelectedGroups(multiGroupPickerFragmentProvider.get());
  }

  public static MultiGroupPickerFragmentModule_Companion_ProvideSelectedGroupsFactory create(
      Provider<MultiGroupPickerFragment> multiGroupPickerFragmentProvider) {
    return new MultiGroupPickerFragmentModule_Companion_ProvideSelectedGroupsFactory(multiGroupPickerFragmentProvider);
  }

  public static List<Group> provideSelectedGroups(MultiGroupPickerFragment multiGroupPickerFragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null list from here.
    return Preconditions.checkNotNullFromProvides(MultiGroupPickerFragmentModule.Companion.provideSelectedGroups(multiGroupPickerFragment));
  }
}
