package com.atlassian.android.jira.core.features.graphql;

public final class R {

  private R() {
  }

}
