/*
 * Holds the immutable fields of a project as read from the REST API: its self URI, key, id, name,
 * avatar map and project type key. Getters return the fields as stored. The exception is
 * getAvatarUrl, which picks the 48x48 entry from the avatar map and returns it as a string. equals
 * and hashCode use all six fields, treating null as equal to null. Two instances match only when
 * every field matches and their runtime classes are the same.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity;
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity;

import java.io.Serializable;
import java.net.URI;
import java.util.Map;

/**
 * Defines a project for REST API calls
 */
public class RestBasicProject implements Serializable, RestAddressableEntity, RestIdentifiableEntity<Long> {
    /**
     * Key of the single avatar that getAvatarUrl reads from avatarUrls.
     */
    private static final String S48_48 = "48x48";

    /**
     * path to the project.
     */
    private final URI self;
    /**
     * key of the project.
     */
    private final String key;
    /**
     * id of the project.
     */
    private final Long id;
    /**
     * name of the project.
     */
    private final String name;
    /**
     * avatar present for this project.
     */
    private final Map<String, URI> avatarUrls;

    /**
     * project type key of the project.
     */
    private final String projectTypeKey;

    public RestBasicProject(final URI self, final String key, final Long id, final String name,
                            final Map<String, URI> avatarUrls, final String projectTypeKey) {
        this.self = self;
        this.key = key;
        this.id = id;
        this.name = name;
        this.avatarUrls = avatarUrls;
        this.projectTypeKey = projectTypeKey;
    }

    @Override
    public URI getSelf() {
        return self;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public Long getId() {
        return id;
    }

    public Map<String, URI> getAvatarUrls() {
        return avatarUrls;
    }

    /**
     * Returns null when the map has no 48x48 key or maps that key to null. Otherwise it returns
     * the URI's string form.
     */
    public String getAvatarUrl() {
        final URI uri = avatarUrls.get(S48_48);
        return uri != null ? uri.toString() : null;
    }

    public String getProjectTypeKey() {
        return projectTypeKey;
    }

    @Override
    public String toString() {
        // Labels the output BasicProject, not the class name, and prints every field.
        return "BasicProject{" +
                "self=" + self +
                ", id=" + id +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrls=" + avatarUrls +
                ", projectTypeKey='" + projectTypeKey + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a RestProject never equals a
        // RestBasicProject, even when their base fields are identical. This keeps equals symmetric
        // with the subclass override.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final RestBasicProject that = (RestBasicProject) o;

        if (self != null ? !self.equals(that.self) : that.self != null) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (avatarUrls != null ? !avatarUrls.equals(that.avatarUrls) : that.avatarUrls != null) {
            return false;
        }
        // The double negation yields true only when both project type keys are null or both are
        // equal.
        return !(projectTypeKey != null ? !projectTypeKey.equals(that.projectTypeKey) : that.projectTypeKey != null);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals in a 31-based chain, using 0 for each null field.
        // For example, an instance with all fields null hashes to 0, because each step is 31 * 0 +
        // 0.
        int result = self != null ? self.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatarUrls != null ? avatarUrls.hashCode() : 0);
        result = 31 * result + (projectTypeKey != null ? projectTypeKey.hashCode() : 0);
        return result;
    }
}
