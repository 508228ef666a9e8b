/*
 * Supplies an ImageConverter by resolving a Context from its provider and passing it to the
 * module's provideImageConverter method. The Context is requested only when get() runs, and each
 * call builds a new result through the module, which must not be null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.features.profile.avatar.ImageConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideImageConverterFactory implements Factory<ImageConverter> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  public UnauthenticatedModule_ProvideImageConverterFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageConverter get() {
    // The Context is fetched on each call, so the converter gets whatever Context the provider
    // yields at that moment.
    return provideImageConverter(module, contextProvider.get());
  }

  public static UnauthenticatedModule_ProvideImageConverterFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider) {
    return new UnauthenticatedModule_ProvideImageConverterFactory(module, contextProvider);
  }

  public static ImageConverter provideImageConverter(UnauthenticatedModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageConverter(context));
  }
}
