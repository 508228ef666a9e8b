/*
 * Hands out AllActivityCommentFieldContainer objects to Dagger. create() returns one shared
 * factory, and each get() builds a new container, so no two callers receive the same container
 * from it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllActivityCommentFieldContainer_Factory implements Factory<AllActivityCommentFieldContainer> {
  @Override
  public AllActivityCommentFieldContainer get() {
    return newInstance();
  }

  public static AllActivityCommentFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllActivityCommentFieldContainer newInstance() {
    return new AllActivityCommentFieldContainer();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call.
     */
    private static final AllActivityCommentFieldContainer_Factory INSTANCE = new AllActivityCommentFieldContainer_Factory();
  }
}
