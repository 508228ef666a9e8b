/*
 * Supplies new CommentEmptyFieldContainer objects to Dagger. Their constructor takes no arguments,
 * so one stateless factory instance can serve every request.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.empty;

import dagger.internal.Factory;

public final class CommentEmptyFieldContainer_Factory implements Factory<CommentEmptyFieldContainer> {
  @Override
  public CommentEmptyFieldContainer get() {
    return newInstance();
  }

  public static CommentEmptyFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentEmptyFieldContainer newInstance() {
    return new CommentEmptyFieldContainer();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create() reaches it, and the JVM performs that
   * initialisation exactly once.
   */
  private static final class InstanceHolder {
    private static final CommentEmptyFieldContainer_Factory INSTANCE = new CommentEmptyFieldContainer_Factory();
  }
}
