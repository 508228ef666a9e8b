/*
 * Hands out new SimplifiedCommentFieldContainer objects to Dagger. A single factory with no fields
 * is reused, while get() builds a fresh container each time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import dagger.internal.Factory;

public final class SimplifiedCommentFieldContainer_Factory implements Factory<SimplifiedCommentFieldContainer> {
  @Override
  public SimplifiedCommentFieldContainer get() {
    return newInstance();
  }

  public static SimplifiedCommentFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimplifiedCommentFieldContainer newInstance() {
    return new SimplifiedCommentFieldContainer();
  }

  /**
   * INSTANCE is created only when create() first loads this holder class, and class initialisation
   * makes it a single object.
   */
  private static final class InstanceHolder {
    private static final SimplifiedCommentFieldContainer_Factory INSTANCE = new SimplifiedCommentFieldContainer_Factory();
  }
}
