/*
 * Supplies the RemoteBoardMediaStore from a Retrofit instance: get() resolves Retrofit and passes
 * it to BoardMediaModule.provideRemoteBoardMediaStore, returning the checked result.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BoardMediaModule_ProvideRemoteBoardMediaStoreFactory implements Factory<RemoteBoardMediaStore> {
  private final Provider<Retrofit> retrofitProvider;

  public BoardMediaModule_ProvideRemoteBoardMediaStoreFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteBoardMediaStore get() {
    // The only input the module receives for the store is the Retrofit that the provider yields at
    // call time.
    return provideRemoteBoardMediaStore(retrofitProvider.get());
  }

  public static BoardMediaModule_ProvideRemoteBoardMediaStoreFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BoardMediaModule_ProvideRemoteBoardMediaStoreFactory(retrofitProvider);
  }

  public static RemoteBoardMediaStore provideRemoteBoardMediaStore(Retrofit retrofit) {
    // A null store from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideRemoteBoardMediaStore(retrofit));
  }
}
