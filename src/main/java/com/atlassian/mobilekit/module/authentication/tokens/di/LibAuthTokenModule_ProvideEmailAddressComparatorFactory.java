/*
 * Stateless factory for the email address comparator: get() forwards to
 * provideEmailAddressComparator on the module object and throws if that returns null.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmailAddressComparator through LibAuthTokenModule.provideEmailAddressComparator; a new call on each get().
 */
public final class LibAuthTokenModule_ProvideEmailAddressComparatorFactory implements Factory<EmailAddressComparator> {
  @Override
  public EmailAddressComparator get() {
    return provideEmailAddressComparator();
  }

  public static LibAuthTokenModule_ProvideEmailAddressComparatorFactory create() {
    // Hands out the one holder-held factory; with no fields, one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static EmailAddressComparator provideEmailAddressComparator() {
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideEmailAddressComparator());
  }

  /**
   * Initialized by the JVM once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideEmailAddressComparatorFactory INSTANCE = new LibAuthTokenModule_ProvideEmailAddressComparatorFactory();
  }
}
