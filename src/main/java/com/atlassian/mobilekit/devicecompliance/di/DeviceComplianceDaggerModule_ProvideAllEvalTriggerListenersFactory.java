/*
 * Builds the set of EvalTriggerListener objects from a set of EventOwner objects. get() first
 * takes the owner set from its provider, then passes it to the module's
 * provideAllEvalTriggerListeners and checks that the result is not null. Each get() fetches the
 * owner set again and calls the module again, so whether callers share one listener set depends on
 * the module method or on the scope the component puts around this binding.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory implements Factory<Set<EvalTriggerListener>> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Set<EventOwner>> eventOwnersProvider;

  public DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory(DeviceComplianceDaggerModule module, Provider<Set<EventOwner>> eventOwnersProvider) {
    this.module = module;
    this.eventOwnersProvider = eventOwnersProvider;
  }

  @Override
  public Set<EvalTriggerListener> get() {
    // The owner set is taken when get() runs, not in the constructor, so creating this factory
    // does not yet create any owner.
    return provideAllEvalTriggerListeners(module, eventOwnersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory create(DeviceComplianceDaggerModule module, Provider<Set<EventOwner>> eventOwnersProvider) {
    return new DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory(module, eventOwnersProvider);
  }

  public static Set<EvalTriggerListener> provideAllEvalTriggerListeners(DeviceComplianceDaggerModule instance, Set<EventOwner> eventOwners) {
    // A null set returned by the module fails here with an exception instead of reaching whatever
    // consumes the listeners.
    return Preconditions.checkNotNullFromProvides(instance.provideAllEvalTriggerListeners(eventOwners));
  }
}
