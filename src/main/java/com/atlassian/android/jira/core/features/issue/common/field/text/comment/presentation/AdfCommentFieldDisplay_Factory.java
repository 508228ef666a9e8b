/*
 * Supplies new AdfCommentFieldDisplay objects to Dagger through one shared factory that holds no
 * state, so each get() call returns a fresh display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import dagger.internal.Factory;

public final class AdfCommentFieldDisplay_Factory implements Factory<AdfCommentFieldDisplay> {
  @Override
  public AdfCommentFieldDisplay get() {
    return newInstance();
  }

  public static AdfCommentFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfCommentFieldDisplay newInstance() {
    return new AdfCommentFieldDisplay();
  }

  /**
   * Holder idiom: the shared factory is built only when create() first reads INSTANCE, and JVM
   * class initialisation runs that once.
   */
  private static final class InstanceHolder {
    private static final AdfCommentFieldDisplay_Factory INSTANCE = new AdfCommentFieldDisplay_Factory();
  }
}
