/*
 * Supplies ListOfStringsAdapter objects, which need no dependencies, so one shared factory object
 * serves all callers while get still builds a new adapter each time.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql;

import dagger.internal.Factory;

public final class ListOfStringsAdapter_Factory implements Factory<ListOfStringsAdapter> {
  @Override
  public ListOfStringsAdapter get() {
    return newInstance();
  }

  public static ListOfStringsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListOfStringsAdapter newInstance() {
    return new ListOfStringsAdapter();
  }

  /**
   * The holder class defers creation of the shared factory until create first touches INSTANCE,
   * and JVM class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ListOfStringsAdapter_Factory INSTANCE = new ListOfStringsAdapter_Factory();
  }
}
