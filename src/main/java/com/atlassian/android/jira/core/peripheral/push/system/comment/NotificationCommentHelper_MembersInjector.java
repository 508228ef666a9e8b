/*
 * Fills the commentStore field of an already built NotificationCommentHelper. injectMembers asks
 * the CommentRepository provider for one value and passes it to injectCommentStore, which writes
 * the field directly.
 */
package com.atlassian.android.jira.core.peripheral.push.system.comment;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCommentHelper_MembersInjector implements MembersInjector<NotificationCommentHelper> {
  private final Provider<CommentRepository> commentStoreProvider;

  public NotificationCommentHelper_MembersInjector(Provider<CommentRepository> commentStoreProvider) {
    this.commentStoreProvider = commentStoreProvider;
  }

  public static MembersInjector<NotificationCommentHelper> create(
      Provider<CommentRepository> commentStoreProvider) {
    return new NotificationCommentHelper_MembersInjector(commentStoreProvider);
  }

  @Override
  public void injectMembers(NotificationCommentHelper instance) {
    // The provider is asked again on each injectMembers call, so injecting the same helper twice
    // writes commentStore again with whatever the provider returns then.
    injectCommentStore(instance, commentStoreProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper.commentStore")
  public static void injectCommentStore(NotificationCommentHelper instance,
      CommentRepository commentStore) {
    // Plain field write, so commentStore must be visible from this package; a null repository is
    // stored as is.
    instance.commentStore = commentStore;
  }
}
