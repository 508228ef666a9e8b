/*
 * Supplies the default SearchUsers built from a UserRemoteDataSource. The data source is taken
 * from userRemoteDataSourceProvider and handed to
 * MultiUserPickerFragmentModule.Companion.provideDefaultSearchUsers. The factory holds only that
 * provider, since the companion call needs no module instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers;
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiUserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory implements Factory<SearchUsers> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public MultiUserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  /**
   * The UserRemoteDataSource is read at each call, so the provider passed in decides whether it is
   * shared; this factory caches nothing.
   */
  @Override
  public SearchUsers get() {
    return provideDefaultSearchUsers(userRemoteDataSourceProvider.get());
  }

  public static MultiUserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new MultiUserPickerFragmentModule_Companion_ProvideDefaultSearchUsersFactory(userRemoteDataSourceProvider);
  }

  public static SearchUsers provideDefaultSearchUsers(UserRemoteDataSource userRemoteDataSource) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(MultiUserPickerFragmentModule.Companion.provideDefaultSearchUsers(userRemoteDataSource));
  }
}
