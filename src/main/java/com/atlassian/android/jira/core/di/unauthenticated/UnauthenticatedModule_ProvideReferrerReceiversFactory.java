/*
 * Hands a set of BroadcastReceiver instances to the dependency graph from
 * UnauthenticatedModule.provideReferrerReceivers. get() forwards to the static provide method,
 * which checks only that the set itself is not null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class UnauthenticatedModule_ProvideReferrerReceiversFactory implements Factory<Set<BroadcastReceiver>> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideReferrerReceiversFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public Set<BroadcastReceiver> get() {
    // Each call asks the module for the set again.
    return provideReferrerReceivers(module);
  }

  public static UnauthenticatedModule_ProvideReferrerReceiversFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideReferrerReceiversFactory(module);
  }

  public static Set<BroadcastReceiver> provideReferrerReceivers(UnauthenticatedModule instance) {
    // A null set throws here, but an empty set is returned as is, and the elements are not
    // checked.
    return Preconditions.checkNotNullFromProvides(instance.provideReferrerReceivers());
  }
}
