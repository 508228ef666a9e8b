/*
 * Non-instantiable helper that turns a JSON response body into a RestAttachment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data;

import com.atlassian.android.jira.core.features.issue.common.di.GsonModuleKt;
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.remote.RestAttachment;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class AttachmentUtils {

    private AttachmentUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static RestAttachment restAttachmentFromJson(byte[] attachmentAsBytes) {
        StateUtils.checkNotNull(attachmentAsBytes, "AttachmentUtils::restAttachmentFromJson() attachmentAsBytes cannot be null");
        // Decodes the bytes with the platform default charset, parses them as a JSON array and
        // returns only element zero: any further attachments are dropped, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        return GsonModuleKt.<RestAttachment[]>fromJson(new String(attachmentAsBytes), RestAttachment[].class)[0];
    }
}
