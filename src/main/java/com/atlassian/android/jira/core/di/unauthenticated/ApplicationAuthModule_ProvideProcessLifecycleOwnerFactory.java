/*
 * Supplies a LifecycleOwner to the dependency graph by calling
 * ApplicationAuthModule.provideProcessLifecycleOwner, which takes no other inputs. The instance
 * get() holds only the module. The static method gives the same result and the same non-null check
 * without needing a factory object.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ApplicationAuthModule module;

  public ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory(ApplicationAuthModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideProcessLifecycleOwner(module);
  }

  public static ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory create(
      ApplicationAuthModule module) {
    return new ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideProcessLifecycleOwner(ApplicationAuthModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycleOwner());
  }
}
