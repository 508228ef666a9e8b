/*
 * Dagger factory for BinaryService. Each get asks its three providers, in order, for a context, a
 * RetrofitCreator and a BinaryCache, and passes them to newInstance, which calls the BinaryService
 * constructor. Every get therefore builds a new service; whether services share a cache depends on
 * what the BinaryCache provider returns.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BinaryService_Factory implements Factory<BinaryService> {
  private final Provider<Context> contextProvider;
  private final Provider<RetrofitCreator> retrofitCreatorProvider;
  private final Provider<BinaryCache> binaryCacheProvider;

  public BinaryService_Factory(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
    this.contextProvider = contextProvider;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
    this.binaryCacheProvider = binaryCacheProvider;
  }

  @Override
  public BinaryService get() {
    return newInstance(contextProvider.get(), retrofitCreatorProvider.get(), binaryCacheProvider.get());
  }

  public static BinaryService_Factory create(Provider<Context> contextProvider, Provider<RetrofitCreator> retrofitCreatorProvider, Provider<BinaryCache> binaryCacheProvider) {
    return new BinaryService_Factory(contextProvider, retrofitCreatorProvider, binaryCacheProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand.
   */
  public static BinaryService newInstance(Context context, RetrofitCreator retrofitCreator, BinaryCache binaryCache) {
    return new BinaryService(context, retrofitCreator, binaryCache);
  }
}
