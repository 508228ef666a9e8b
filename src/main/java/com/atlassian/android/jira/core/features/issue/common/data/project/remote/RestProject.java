/*
 * Extends the basic project with the fuller details the REST API returns: description, lead user,
 * components, issue types, assignee type, versions, an expand marker and the simplified flag. Gson
 * maps lead through SerializedName and reads issue types from either "issueTypes" or "issuetypes".
 * The fields are final and set once. getIssueTypes replaces null with an empty list, but the other
 * collection getters return whatever was stored. equals first defers to the base class for its six
 * fields and then compares the eight added ones; hashCode mixes the base hash with the same eight.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestExpandableResource;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestVersion;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType;
import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This is a model class for Project retrieved through JIRA calls
 */
public class RestProject extends RestBasicProject implements RestExpandableResource {
    /**
     * resource representing the result expanded.
     */
    private final String expand;
    /**
     * description of the project.
     */
    private final String description;
    /**
     * lead user for the project.
     */
    @SerializedName(value = "lead")
    private final RestUser lead;
    /**
     * components for the project.
     */
    private final Collection<RestBasicComponent> components;
    /**
     * collection of all issuetypes for a project.
     */
    @SerializedName(value = "issueTypes", alternate = "issuetypes")
    private final List<RestIssueType> issueTypes;
    /**
     * indicator to show the assigneetype for a project.
     */
    private final RestAssigneeType assigneeType;
    /**
     * collection of versions corresponding to the project.
     */
    private final Collection<RestVersion> versions;
    /**
     * Boolean which shows if the Project is a simplified Project or a Normal project.
     */
    private final boolean simplified;

    /**
     * The six base-class values are interleaved with the added ones, so callers must follow this
     * exact order. versions and components are both Collection parameters, so passing them in
     * swapped positions would still compile.
     */
    public RestProject(
            final String expand,
            final URI self,
            final String key,
            final Long id,
            final String name,
            final String description,
            final RestUser lead,
            final RestAssigneeType assigneeType,
            final Collection<RestVersion> versions,
            final Collection<RestBasicComponent> components,
            final List<RestIssueType> issueTypes,
            final Map<String, URI> avatarUrls,
            final String projectTypeKey,
            final boolean simplified
    ) {
        // The base fields go to RestBasicProject, which owns them and uses them for its own equals
        // and hashCode.
        super(self, key, id, name, avatarUrls, projectTypeKey);
        this.expand = expand;
        this.description = description;
        this.lead = lead;
        this.components = components;
        this.issueTypes = issueTypes;
        this.assigneeType = assigneeType;
        this.versions = versions;
        this.simplified = simplified;
    }

    public String getDescription() {
        return description;
    }

    public RestUser getLead() {
        return lead;
    }

    /**
     * Returns null when versions is null. Unlike getIssueTypes, there is no empty fallback here.
     */
    public Iterable<RestVersion> getVersions() {
        return versions;
    }

    public RestAssigneeType getAssigneeType() {
        return assigneeType;
    }

    /**
     * Like getVersions, this returns the stored collection as it is, including null.
     */
    public Iterable<RestBasicComponent> getComponents() {
        return components;
    }

    /**
     * A missing issue type list, as when the response carries neither key, comes back as an
     * immutable empty list. Callers can iterate without a null check but cannot add to the result.
     */
    public List<RestIssueType> getIssueTypes() {
        return issueTypes == null ? Collections.emptyList() : issueTypes;
    }

    public boolean isSimplified() {
        return simplified;
    }

    @Override
    public String getExpand() {
        return expand;
    }

    /**
     * Prints only the fields added here. super.toString is not called, so key, id and the other
     * base fields are left out.
     */
    @Override
    public String toString() {
        return "Project{" +
                "expand=" + expand +
                ", description='" + description + '\'' +
                ", lead=" + lead +
                ", components=" + components +
                ", issueTypes=" + issueTypes +
                ", assigneeType=" + assigneeType +
                ", versions=" + versions +
                ", simplified=" + simplified +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // This runs after the class check, so super.equals sees the same runtime class and goes on
        // to compare the six base fields.
        if (!super.equals(o)) {
            return false;
        }

        final RestProject project = (RestProject) o;

        if (expand != null ? !expand.equals(project.expand) : project.expand != null) {
            return false;
        }
        if (description != null ? !description.equals(project.description) : project.description != null) {
            return false;
        }
        if (lead != null ? !lead.equals(project.lead) : project.lead != null) {
            return false;
        }
        if (components != null ? !components.equals(project.components) : project.components != null) {
            return false;
        }
        if (issueTypes != null ? !issueTypes.equals(project.issueTypes) : project.issueTypes != null) {
            return false;
        }
        if (assigneeType != project.assigneeType) {
            return false;
        }
        if (simplified != project.simplified) {
            return false;
        }
        // Ends the chain of field checks and yields true only when both versions collections are
        // null or both are equal.
        return !(versions != null ? !versions.equals(project.versions) : project.versions != null);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes simplified and folds in super.hashCode, using the same fields that
        // equals compares. Objects that are equal therefore share a hash.
        return Objects.hash(super.hashCode(), expand, description, lead, components, issueTypes, assigneeType, versions, simplified);
    }
}
