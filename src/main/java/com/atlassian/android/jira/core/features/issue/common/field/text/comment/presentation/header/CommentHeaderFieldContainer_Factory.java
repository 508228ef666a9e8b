/*
 * Gives Dagger a fresh CommentHeaderFieldContainer on each get() call. There are no dependencies,
 * so one shared factory object, reached through create(), is enough.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.header;

import dagger.internal.Factory;

public final class CommentHeaderFieldContainer_Factory implements Factory<CommentHeaderFieldContainer> {
  @Override
  public CommentHeaderFieldContainer get() {
    return newInstance();
  }

  public static CommentHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentHeaderFieldContainer newInstance() {
    return new CommentHeaderFieldContainer();
  }

  /**
   * The nested class delays building INSTANCE until create() first runs, and the JVM runs this
   * initialiser only once.
   */
  private static final class InstanceHolder {
    private static final CommentHeaderFieldContainer_Factory INSTANCE = new CommentHeaderFieldContainer_Factory();
  }
}
