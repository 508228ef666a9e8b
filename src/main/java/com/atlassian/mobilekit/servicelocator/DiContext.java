package com.atlassian.mobilekit.servicelocator;

import androidx.annotation.NonNull;

/**
 * A context (or other holder) that carries a DI component, found by {@link ContextSearch}.
 */
public interface DiContext {

  @NonNull
  Object getComponent();
}
