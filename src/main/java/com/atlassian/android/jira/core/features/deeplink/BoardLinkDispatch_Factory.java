/*
 * Supplies BoardLinkDispatch objects to Dagger: every get or newInstance call builds a fresh
 * instance, while create always hands back one shared factory.
 */
package com.atlassian.android.jira.core.features.deeplink;

import dagger.internal.Factory;

public final class BoardLinkDispatch_Factory implements Factory<BoardLinkDispatch> {
  @Override
  public BoardLinkDispatch get() {
    return newInstance();
  }

  public static BoardLinkDispatch_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoardLinkDispatch newInstance() {
    return new BoardLinkDispatch();
  }

  /**
   * Lazy holder, so the shared factory is built only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final BoardLinkDispatch_Factory INSTANCE = new BoardLinkDispatch_Factory();
  }
}
