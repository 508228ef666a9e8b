package com.atlassian.android.jira.core.peripheral.push.system.comment;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NotificationCommentHelper_Factory implements Factory<NotificationCommentHelper> {
  private final Provider<CommentRepository> commentStoreProvider;

  private NotificationCommentHelper_Factory(Provider<CommentRepository> commentStoreProvider) {
    this.commentStoreProvider = commentStoreProvider;
  }

  @Override
  public NotificationCommentHelper get() {
    NotificationCommentHelper instance = newInstance();
    NotificationCommentHelper_MembersInjector.injectCommentStore(instance, commentStoreProvider.get());
    return instance;
  }

  public static NotificationCommentHelper_Factory create(
      Provider<CommentRepository> commentStoreProvider) {
    return new NotificationCommentHelper_Factory(commentStoreProvider);
  }

  public static NotificationCommentHelper newInstance() {
    return new NotificationCommentHelper();
  }
}
