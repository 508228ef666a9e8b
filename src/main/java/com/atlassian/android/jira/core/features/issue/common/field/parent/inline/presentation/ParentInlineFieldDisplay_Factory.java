/*
 * Supplies ParentInlineFieldDisplay objects that need no dependencies. create hands out one shared
 * factory, and get builds a new display on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation;

import dagger.internal.Factory;

public final class ParentInlineFieldDisplay_Factory implements Factory<ParentInlineFieldDisplay> {
  @Override
  public ParentInlineFieldDisplay get() {
    return newInstance();
  }

  public static ParentInlineFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParentInlineFieldDisplay newInstance() {
    return new ParentInlineFieldDisplay();
  }

  /**
   * Holder idiom: INSTANCE is built lazily and once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final ParentInlineFieldDisplay_Factory INSTANCE = new ParentInlineFieldDisplay_Factory();
  }
}
