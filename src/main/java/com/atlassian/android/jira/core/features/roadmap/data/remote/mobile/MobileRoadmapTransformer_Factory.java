/*
 * Supplies MobileRoadmapTransformer instances for Dagger; the factory has no dependencies, so one
 * shared factory object serves every caller while each get() still constructs a fresh transformer.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.mobile;

import dagger.internal.Factory;

public final class MobileRoadmapTransformer_Factory implements Factory<MobileRoadmapTransformer> {
  @Override
  public MobileRoadmapTransformer get() {
    return newInstance();
  }

  public static MobileRoadmapTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileRoadmapTransformer newInstance() {
    return new MobileRoadmapTransformer();
  }

  private static final class InstanceHolder {
    private static final MobileRoadmapTransformer_Factory INSTANCE = new MobileRoadmapTransformer_Factory();
  }
}
