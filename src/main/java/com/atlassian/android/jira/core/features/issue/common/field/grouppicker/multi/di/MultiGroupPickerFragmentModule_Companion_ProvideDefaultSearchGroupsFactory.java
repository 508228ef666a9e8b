/*
 * Turns a provides-method on the module's companion into a Factory for SearchGroupsUseCase. get
 * asks sourceProvider for a GroupsRemoteDataSource and passes it to provideDefaultSearchGroups,
 * which calls MultiGroupPickerFragmentModule.Companion.provideDefaultSearchGroups and checks the
 * result before returning it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.GroupsRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.SearchGroupsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiGroupPickerFragmentModule_Companion_ProvideDefaultSearchGroupsFactory implements Factory<SearchGroupsUseCase> {
  private final Provider<GroupsRemoteDataSource> sourceProvider;

  public MultiGroupPickerFragmentModule_Companion_ProvideDefaultSearchGroupsFactory(
      Provider<GroupsRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchGroupsUseCase get() {
    // A data source is requested from the provider on every call and handed straight to the module
    // method.
    return provideDefaultSearchGroups(sourceProvider.get());
  }

  public static MultiGroupPickerFragmentModule_Companion_ProvideDefaultSearchGroupsFactory create(
      Provider<GroupsRemoteDataSource> sourceProvider) {
    return new MultiGroupPickerFragmentModule_Companion_ProvideDefaultSearchGroupsFactory(sourceProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null use case.
   */
  public static SearchGroupsUseCase provideDefaultSearchGroups(GroupsRemoteDataSource source) {
    return Preconditions.checkNotNullFromProvides(MultiGroupPickerFragmentModule.Companion.provideDefaultSearchGroups(source));
  }
}
