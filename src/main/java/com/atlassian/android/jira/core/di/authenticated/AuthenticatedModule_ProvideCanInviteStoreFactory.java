/*
 * Builds a CanInviteStore from a CanInvite and a KeyValueDao through the module's
 * provideCanInviteStore. get() resolves canInvite before keyValueDao, because Java evaluates
 * arguments left to right. The static method rejects a null store with a NullPointerException.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.invite.CanInvite;
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideCanInviteStoreFactory
    implements Factory<CanInviteStore> {
  private final AuthenticatedModule module;

  private final Provider<CanInvite> canInviteProvider;

  /**
   * Supplies the key-value storage handed to the module as the second argument.
   */
  private final Provider<KeyValueDao> keyValueDaoProvider;

  public AuthenticatedModule_ProvideCanInviteStoreFactory(AuthenticatedModule module,
      Provider<CanInvite> canInviteProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.module = module;
    this.canInviteProvider = canInviteProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public CanInviteStore get() {
    // Both providers are read on every get() call; nothing from an earlier call is reused.
    return provideCanInviteStore(module, canInviteProvider.get(), keyValueDaoProvider.get());
  }

  /**
   * A static alternative to the constructor that stores the same three references unchanged.
   */
  public static AuthenticatedModule_ProvideCanInviteStoreFactory create(AuthenticatedModule module,
      Provider<CanInvite> canInviteProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new AuthenticatedModule_ProvideCanInviteStoreFactory(module, canInviteProvider, keyValueDaoProvider);
  }

  public static CanInviteStore provideCanInviteStore(AuthenticatedModule instance,
      CanInvite canInvite, KeyValueDao keyValueDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanInviteStore(canInvite, keyValueDao));
  }
}
