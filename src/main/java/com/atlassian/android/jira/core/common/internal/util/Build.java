/*
 * Pairs each build flavour with the authentication library's build mode and a lowercase label.
 * toString returns that label, so formatting a constant yields "debug" or "release" rather than
 * the constant's name.
 */
package com.atlassian.android.jira.core.common.internal.util;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.module.authentication.BuildMode;

public enum Build {

    DEV(
        BuildMode.DEV,
        "debug"
    ),
    PRODUCTION(
        BuildMode.PRODUCTION,
        "release"
    );

    private final BuildMode buildMode;
    private final String name;

    Build(BuildMode buildMode, String name) {
        this.buildMode = StateUtils.checkNotNull(buildMode, "Build::<init> buildMode cannot be null");
        this.name = StateUtils.checkNotNull(name, "Build::<init> name cannot be null");
    }

    public BuildMode getBuildMode() {
        return buildMode;
    }

    @Override
    public String toString() {
        return name;
    }

}
