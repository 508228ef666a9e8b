/*
 * Maps one issue comment to and from JSON with Gson. A comment gets its fields either from
 * deserialization or from the constructor, and no setters exist afterwards. The static factories
 * build outgoing comments that carry only a body, wrapped as a JSON string, plus optional
 * properties or a role or group visibility. The remaining fields stay null, and jsdPublic stays
 * false. In equals and hashCode, every field takes part, and dates are matched by instant instead
 * of by full DateTime equality.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity;
import com.atlassian.jira.feature.issue.remotedatasource.external.jiraplatform.deprecated.RestProperty;
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestVisibility;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser;
import com.atlassian.android.jira.core.common.internal.util.object.DateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Represents a comment associated to an issue.
 */
public class RestComment implements RestAddressableEntity {

    /**
     * No method in this class checks the body length against this limit, so code that builds
     * comments has to enforce it.
     */
    public static final int COMMENT_CHARACTER_LIMIT = 32767;

    private final URI self;

    /**
     * Gson reads and writes this field under the JSON key "created", so renaming the Java field
     * leaves the wire format unchanged.
     */
    @SerializedName("created")
    private final DateTime creationDate;

    @SerializedName("updated")
    private final DateTime updateDate;

    /**
     * Kept as a raw JsonElement, so the body can be a plain JSON string, as the factories create,
     * or any structured JSON value.
     */
    private final JsonElement body;

    private final String renderedBody;

    /**
     * Boxed, so it can be null, which it is on every comment built by the static factories.
     */
    private final Long id;

    private final RestUser author;

    private final RestUser updateAuthor;

    private final boolean jsdPublic;

    /**
     * Only createWithRoleLevel and createWithGroupLevel set this field, and every other factory
     * leaves it null.
     */
    private final RestVisibility visibility;

    private final List<RestProperty> properties;


    public RestComment(URI self,
                       JsonElement body,
                       String renderedBody,
                       boolean jsdPublic,
                       RestUser author,
                       RestUser updateAuthor,
                       DateTime creationDate,
                       DateTime updateDate,
                       RestVisibility visibility,
                       Long id,
                       List<RestProperty> properties) {
        this.author = author;
        this.updateAuthor = updateAuthor;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.body = body;
        this.renderedBody = renderedBody;
        this.jsdPublic = jsdPublic;
        this.self = self;
        this.visibility = visibility;
        this.id = id;
        this.properties = properties;
    }

    /**
     * Only the body is set, wrapped as a JSON string primitive. Every other field is null, and
     * jsdPublic is false.
     */
    public static RestComment valueOf(String commentBody) {
        return new RestComment(null, new JsonPrimitive(commentBody), null, false, null, null, null, null, null, null, null);
    }

    /**
     * Same as the single-argument valueOf, but it also attaches the given property list as is.
     */
    public static RestComment valueOf(String commentBody, List<RestProperty> properties) {
        return new RestComment(null, new JsonPrimitive(commentBody), null, false, null, null, null, null, null, null,
            properties);
    }

    /**
     * Same as valueOf, but it restricts visibility with RestVisibility.role built from the given
     * role level.
     */
    public static RestComment createWithRoleLevel(String commentBody, String roleLevel) {
        return new RestComment(null, new JsonPrimitive(commentBody), null, false, null, null, null, null, RestVisibility.role(roleLevel),
            null, null);
    }

    /**
     * Same as valueOf, but it restricts visibility with RestVisibility.group built from the given
     * group level.
     */
    public static RestComment createWithGroupLevel(String commentBody, String groupLevel) {
        return new RestComment(null, new JsonPrimitive(commentBody), null, false, null, null, null, null, RestVisibility.group(groupLevel),
            null, null);
    }

    /**
     * Returns true only when updateDate is strictly later than creationDate, so equal instants
     * give false. The method needs updateDate to be non-null, which rules it out for comments
     * built by the static factories.
     */
    public boolean wasUpdated() {
        return updateDate.isAfter(creationDate);
    }

    public JsonElement getBody() {
        return body;
    }

    public String getRenderedBody() {
        return renderedBody;
    }

    public Long getId() {
        return id;
    }

    @Override
    public URI getSelf() {
        return self;
    }

    public RestUser getAuthor() {
        return author;
    }

    public RestUser getUpdateAuthor() {
        return updateAuthor;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public DateTime getUpdateDate() {
        return updateDate;
    }

    public RestVisibility getVisibility() {
        return visibility;
    }

    public List<RestProperty> getProperties() {
        return properties;
    }

    public boolean isJsdPublic() {
        return jsdPublic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestComment comment = (RestComment) o;
        // Each field is compared null-safely, so two nulls match but a null against a non-null
        // value does not.
        if (self != null ? !self.equals(comment.self) : comment.self != null) {
            return false;
        }
        if (id != null ? !id.equals(comment.id) : comment.id != null) {
            return false;
        }
        if (author != null ? !author.equals(comment.author) : comment.author != null) {
            return false;
        }
        if (updateAuthor != null ? !updateAuthor.equals(comment.updateAuthor) : comment.updateAuthor != null) {
            return false;
        }
        // Dates are compared by instant, ignoring chronology and zone
        if (creationDate != null ? !creationDate.isEqual(comment.creationDate) : comment.creationDate != null) {
            return false;
        }
        if (updateDate != null ? !updateDate.isEqual(comment.updateDate) : comment.updateDate != null) {
            return false;
        }
        if (body != null ? !body.equals(comment.body) : comment.body != null) {
            return false;
        }
        if (renderedBody != null ? !renderedBody.equals(comment.renderedBody) : comment.renderedBody != null) {
            return false;
        }
        if (visibility != null ? !visibility.equals(comment.visibility) : comment.visibility != null) {
            return false;
        }
        if (jsdPublic != comment.isJsdPublic()) {
            return false;
        }
        // Properties are compared with List.equals, so both element order and element equality
        // matter.
        return properties != null ? properties.equals(comment.properties) : comment.properties == null;
    }

    @Override
    public int hashCode() {
        // The hash follows the same field-by-field scheme as equals. At each step, the running
        // result is multiplied by 31 and the next field's hash is added, so the order of fields
        // matters. For example, if every field is null and jsdPublic is true, the result stays 0
        // until jsdPublic makes it 1. Visibility then makes it 31, and properties makes it 961.
        int result = self != null ? self.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (updateAuthor != null ? updateAuthor.hashCode() : 0);
        // Dates are hashed through DateUtils.hashCode rather than DateTime.hashCode, matching how
        // equals uses isEqual instead of equals for dates.
        result = 31 * result + (creationDate != null ? DateUtils.hashCode(creationDate) : 0);
        result = 31 * result + (updateDate != null ? DateUtils.hashCode(updateDate) : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (renderedBody != null ? renderedBody.hashCode() : 0);
        result = 31 * result + (jsdPublic ? 1 : 0);
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both body and renderedBody in full inside single quotes, along with the author
        // and updateAuthor objects.
        return "RestComment{self=" + self + ", id=" + id + ", author=" + author + ", updateAuthor=" + updateAuthor
            + ", creationDate=" + creationDate + ", updateDate=" + updateDate + ", body='" + body
            + "', renderedBody='" + renderedBody + "', jsdPublic=" + jsdPublic + ", visibility=" + visibility
            + ", properties=" + properties + "}";
    }
}
