package com.atlassian.android.jira.core.di.authenticated;

public final class DaggerAuthenticatedComponent {
  public static AuthenticatedComponent.Builder builder() {
    throw new UnsupportedOperationException();
  }
}
