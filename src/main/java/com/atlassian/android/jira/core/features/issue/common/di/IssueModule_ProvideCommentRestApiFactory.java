/*
 * Supplies the comment REST API by passing a Retrofit instance from its provider into the issue
 * module's provideCommentRestApi method. Each get call fetches Retrofit again and calls the module
 * again, since this class caches nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideCommentRestApiFactory implements Factory<CommentRestApi> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideCommentRestApiFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentRestApi get() {
    return provideCommentRestApi(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideCommentRestApiFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideCommentRestApiFactory(module, retrofitProvider);
  }

  public static CommentRestApi provideCommentRestApi(IssueModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // consumer never receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRestApi(retrofit));
  }
}
