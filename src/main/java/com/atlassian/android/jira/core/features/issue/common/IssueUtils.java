/*
 * Static helper that picks a display URL for a project's avatar from the project's map of avatar
 * URLs keyed by size string.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicProject;
import com.atlassian.mobilekit.glideextensions.ImageSize;

import java.net.URI;
import java.util.Map;

public class IssueUtils {

    private static final String IMAGE_SIZE = ImageSize.LARGE.getSizeString();

    private IssueUtils() {
        // Throwing here also blocks creation through reflection, not only through ordinary calls.
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static String getProjectAvatar(RestBasicProject project) {
        if (project != null) {
            Map<String, URI> avatarUrls = project.getAvatarUrls();

            if(!avatarUrls.isEmpty()) {
                // Prefer the large avatar, otherwise fall back to any available size
                URI avatarUri = avatarUrls.get(IMAGE_SIZE) != null ? avatarUrls.get(IMAGE_SIZE) : avatarUrls.values().iterator().next();
                return avatarUri.toString();
            }
        }

        // Null means no avatar: either the project was null or its avatar map had no entries.
        return null;
    }
}
