/*
 * Pairs two project lists from one batch result, with all projects as the first element and the
 * recent ones as the second. getAllProjectsExceptRecents copies the full list and strips every
 * element that equals an entry in the recent list.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote;

import com.atlassian.mobilekit.infrastructure.common.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch project result
 */
public class RestProjectBatch extends Pair<List<RestProject>, List<RestProject>> {

    public RestProjectBatch(final List<RestProject> allProjects,
                            final List<RestProject> recentProjects) {
        super(allProjects, recentProjects);
    }

    public List<RestProject> getAllProjects() {
        return first();
    }

    public List<RestProject> getRecentProjects() {
        return second();
    }

    /**
     * Retrieves all projects except for the recent ones.
     */
    public List<RestProject> getAllProjectsExceptRecents() {
        // Copying first leaves the stored list untouched. removeAll relies on RestProject.equals,
        // so a recent project that differs in any field stays in the result. For example, all [A,
        // B, C] with recent [B] gives [A, C], and every duplicate of B is removed.
        final List<RestProject> allProjectsExceptRecents = new ArrayList<>(getAllProjects());
        allProjectsExceptRecents.removeAll(getRecentProjects());
        return allProjectsExceptRecents;
    }
}
