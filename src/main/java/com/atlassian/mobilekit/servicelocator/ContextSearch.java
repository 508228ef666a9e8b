/*
 * Finds an object of a requested type by walking an Android Context chain. It checks the context
 * itself, then each wrapped base context, with the application context as a fallback at each
 * level. The plain, OrNull and OrThrow variants differ only in how a miss is reported:
 * IllegalArgumentException, null, or a checked exception. The DiContext methods reuse this search,
 * then check that the found component has the expected type.
 */
package com.atlassian.mobilekit.servicelocator;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContextSearch {

  @AnyThread
  public static <T> T getAsServiceOrThrow(Context context, @NonNull Class<T> clazz)
      throws ServiceNotFoundException {
    T result = ContextSearch.getAsServiceOrNull(context, clazz);
    if (result != null) {
      return result;
    }
    throw new ServiceNotFoundException(
        "Service " + clazz.getSimpleName() + " hasn't been registered in this service locator");
  }

  @AnyThread
  @NonNull
  public static <T> T getAsService(Context context, @NonNull Class<T> clazz) {
    try {
      return ContextSearch.getAsServiceOrThrow(context, clazz);
    } catch (ServiceNotFoundException e) {
      throw new IllegalArgumentException("Invalid service for the context ", e);
    }
  }

  @AnyThread
  @Nullable
  public static <T> T getAsServiceOrNull(Context context, @NonNull Class<T> clazz) {
    T result = getAsServiceIfInstanceOf(context, clazz);
    // Each recursive call unwraps one ContextWrapper, stopping at a match or at a context that is
    // not a wrapper.
    if (result == null && context instanceof ContextWrapper) {
      result = getAsServiceOrNull(((ContextWrapper) context).getBaseContext(), clazz);
    }
    // After the inner call misses, this level checks its own application context. A null
    // application context fails isInstance and yields null, but a null context itself throws here.
    return result != null ? result : getAsServiceIfInstanceOf(context.getApplicationContext(), clazz);
  }

  @Nullable
  private static <T> T getAsServiceIfInstanceOf(Context context, @NonNull Class<T> clazz) {
    return clazz.isInstance(context) ? clazz.cast(context) : null;
  }

  @AnyThread
  @NonNull
  public static <T> T getDiContextAs(Context context, @NonNull Class<T> clazz) {
    Object contextComponent = ContextSearch
        .getAsService(context, DiContext.class)
        .getComponent();
    // A DiContext that holds a different component type is an error here, while
    // getDiContextAsOrNull returns null in the same case.
    if (clazz.isInstance(contextComponent)) {
      return clazz.cast(contextComponent);
    } else {
      throw new IllegalArgumentException(
          "Provided DiContext points to another component type: " + contextComponent + " whereas expected " + clazz);
    }
  }

  @AnyThread
  @Nullable
  public static <T> T getDiContextAsOrNull(Context context, @NonNull Class<T> clazz) {
    DiContext diContext = ContextSearch.getAsServiceOrNull(context, DiContext.class);
    if (diContext != null) {
      Object componentContainer = diContext.getComponent();
      if (clazz.isInstance(componentContainer)) {
        return clazz.cast(componentContainer);
      }
    }
    return null;
  }

  public static class ServiceNotFoundException extends Exception {

    public ServiceNotFoundException(String detailMessage) {
      super(detailMessage);
    }
  }

}
