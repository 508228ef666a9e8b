/*
 * Supplies AllActivityHeaderFieldContainer objects through Dagger's Factory interface, building
 * each one with its no-argument constructor. get() and the static newInstance() give the same
 * result, a new object per call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.header;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllActivityHeaderFieldContainer_Factory implements Factory<AllActivityHeaderFieldContainer> {
  @Override
  public AllActivityHeaderFieldContainer get() {
    return newInstance();
  }

  public static AllActivityHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllActivityHeaderFieldContainer newInstance() {
    return new AllActivityHeaderFieldContainer();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens only through create().
     */
    private static final AllActivityHeaderFieldContainer_Factory INSTANCE = new AllActivityHeaderFieldContainer_Factory();
  }
}
