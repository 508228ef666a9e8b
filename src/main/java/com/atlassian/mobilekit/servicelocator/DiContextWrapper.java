/*
 * Wraps a Context so it carries an arbitrary dependency-injection component, returned by
 * getComponent, which ContextSearch finds when it walks the context chain.
 */
package com.atlassian.mobilekit.servicelocator;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

public class DiContextWrapper extends ContextWrapper implements DiContext {

  private final Object diComponent;

  public DiContextWrapper(Context context, Object diComponent) {
    super(context);
    this.diComponent = diComponent;
  }

  @Override
  @NonNull
  public Object getComponent() {
    return diComponent;
  }

  @Override
  public Object getSystemService(String name) {
    Object service = super.getSystemService(name);
    // Each inflater request returns a new clone bound to this wrapper; every other service comes
    // back unchanged from the base context.
    return (service instanceof LayoutInflater)
        // ensure that any inflating happening with this inflater will have wrapped context too
        ? ((LayoutInflater) service).cloneInContext(this)
        : service;
  }

  public static DiContextWrapper wrap(Context base, Object component) {
    return new DiContextWrapper(base, component);
  }

}
