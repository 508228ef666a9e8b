/*
 * Exposes a TokenErrorHandler by taking a DefaultTokenErrorHandler from its provider and handing
 * it to ApplicationAuthModule.tokenErrorHandler. get() and the static tokenErrorHandler form one
 * path: get() resolves the dependency, and the static method calls the module and enforces a
 * non-null result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_TokenErrorHandlerFactory implements Factory<TokenErrorHandler> {
  private final ApplicationAuthModule module;

  /**
   * Supplies the concrete handler that the module returns as the TokenErrorHandler type; it is
   * queried again on every get().
   */
  private final Provider<DefaultTokenErrorHandler> tokenErrorHandlerProvider;

  public ApplicationAuthModule_TokenErrorHandlerFactory(ApplicationAuthModule module,
      Provider<DefaultTokenErrorHandler> tokenErrorHandlerProvider) {
    this.module = module;
    this.tokenErrorHandlerProvider = tokenErrorHandlerProvider;
  }

  @Override
  public TokenErrorHandler get() {
    return tokenErrorHandler(module, tokenErrorHandlerProvider.get());
  }

  public static ApplicationAuthModule_TokenErrorHandlerFactory create(ApplicationAuthModule module,
      Provider<DefaultTokenErrorHandler> tokenErrorHandlerProvider) {
    return new ApplicationAuthModule_TokenErrorHandlerFactory(module, tokenErrorHandlerProvider);
  }

  public static TokenErrorHandler tokenErrorHandler(ApplicationAuthModule instance,
      DefaultTokenErrorHandler defaultTokenErrorHandler) {
    // Throws NullPointerException if the module returns null, so the TokenErrorHandler binding is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.tokenErrorHandler(defaultTokenErrorHandler));
  }
}
