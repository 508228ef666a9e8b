/*
 * Creates CustomUserFieldDisplay objects, which need no dependencies. create always returns one
 * shared factory held in a lazily initialised nested class, while get and newInstance build a new
 * display on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.custom;

import dagger.internal.Factory;

public final class CustomUserFieldDisplay_Factory implements Factory<CustomUserFieldDisplay> {
    @Override
    public CustomUserFieldDisplay get() {
        return newInstance();
    }

    public static CustomUserFieldDisplay_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomUserFieldDisplay newInstance() {
        return new CustomUserFieldDisplay();
    }

    private static final class InstanceHolder {
        private static final CustomUserFieldDisplay_Factory INSTANCE = new CustomUserFieldDisplay_Factory();
    }
}
