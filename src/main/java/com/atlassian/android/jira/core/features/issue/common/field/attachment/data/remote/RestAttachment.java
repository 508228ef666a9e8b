/*
 * Immutable value object for one attachment read from REST JSON; Gson maps the created, content
 * and thumbnail keys onto fields with different names. It exposes each field through a getter and
 * reports whether a thumbnail exists. equals and hashCode cover all nine fields, so instances can
 * be compared and kept in hash collections.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity;
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser;
import com.atlassian.android.jira.core.common.internal.util.object.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.net.URI;

import org.joda.time.DateTime;

public class RestAttachment implements RestAddressableEntity, RestIdentifiableEntity {
    @Nullable
    private final URI self;
    @NonNull
    private final Long id;
    @NonNull
    private final String filename;
    @NonNull
    private final RestUser author;
    /**
     * Gson matches the JSON key created, not the field name, and the same holds for content and
     * thumbnail below, so renaming these fields leaves the wire format unchanged.
     */
    @SerializedName("created")
    @NonNull
    private final DateTime creationDate;
    /**
     * A plain int, so it can never be null; a size beyond Integer.MAX_VALUE does not fit.
     */
    private final int size;
    @NonNull
    private final String mimeType;
    @SerializedName("content")
    @NonNull
    private final URI contentUri;
    @SerializedName("thumbnail")
    @Nullable
    private final URI thumbnailUri;

    public RestAttachment(
            @Nullable final URI self,
            @NonNull final Long id,
            @NonNull final String filename,
            @NonNull final RestUser author,
            @NonNull final DateTime creationDate,
            final int size,
            @NonNull final String mimeType,
            @NonNull final URI contentUri,
            @Nullable final URI thumbnailUri) {
        this.self = self;
        this.id = id;
        this.filename = filename;
        this.author = author;
        this.creationDate = creationDate;
        this.size = size;
        this.mimeType = mimeType;
        this.contentUri = contentUri;
        this.thumbnailUri = thumbnailUri;
    }

    @Nullable
    @Override
    public URI getSelf() {
        return self;
    }

    @NonNull
    @Override
    public Long getId() {
        return id;
    }

    @NonNull
    public String getFilename() {
        return filename;
    }

    @NonNull
    public RestUser getAuthor() {
        return author;
    }

    @NonNull
    public DateTime getCreationDate() {
        return creationDate;
    }

    public int getSize() {
        return size;
    }

    @NonNull
    public String getMimeType() {
        return mimeType;
    }

    @NonNull
    public URI getContentUri() {
        return contentUri;
    }

    @Nullable
    public URI getThumbnailUri() {
        return thumbnailUri;
    }

    /**
     * True only when a thumbnail URI is present; check it before using getThumbnailUri, which may
     * return null.
     */
    public boolean hasThumbnail() {
        return thumbnailUri != null;
    }

    @Override
    public String toString() {
        return "Attachment{" +
                "self=" + self +
                ", id='" + id + '\'' +
                ", filename='" + filename + '\'' +
                ", author=" + author +
                ", creationDate=" + creationDate +
                ", size=" + size +
                ", mimeType='" + mimeType + '\'' +
                ", contentUri=" + contentUri +
                ", thumbnailUri=" + thumbnailUri +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals a
        // RestAttachment even with the same fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        final RestAttachment that = (RestAttachment) o;

        if (this.size != that.size) return false;
        if (self != null ? !self.equals(that.self) : that.self != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (filename != null ? !filename.equals(that.filename) : that.filename != null) return false;
        if (author != null ? !author.equals(that.author) : that.author != null) return false;
        // Joda's isEqual compares only the instant, so the same moment in two time zones counts as
        // equal, whereas DateTime.equals would also compare chronology and zone.
        if (creationDate != null ? !creationDate.isEqual(that.creationDate) : that.creationDate != null) return false;
        if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null) return false;
        if (contentUri != null ? !contentUri.equals(that.contentUri) : that.contentUri != null) return false;
        return (thumbnailUri != null ? thumbnailUri.equals(that.thumbnailUri) : that.thumbnailUri == null);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. For example, if every
        // object field hashed to 0 and size were 5, result would be 5 after size and then 155,
        // 4805 and 148955 after the last three fields.
        int result = self != null ? self.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (filename != null ? filename.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        // DateUtils.hashCode is used instead of DateTime.hashCode, which mixes in the chronology,
        // because equals above compares creation dates by instant only.
        result = 31 * result + (creationDate != null ? DateUtils.hashCode(creationDate) : 0);
        result = 31 * result + size;
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (contentUri != null ? contentUri.hashCode() : 0);
        result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
        return result;
    }
}
