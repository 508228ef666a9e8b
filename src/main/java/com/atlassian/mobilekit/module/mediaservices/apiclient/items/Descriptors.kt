/*
 * Holds the request body that names the files whose metadata is wanted, where each descriptor
 * carries an id, an optional collection and a fixed type of file.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

internal data class Descriptors(
    val descriptors: Set<FileDescriptor>
) {

    internal data class FileDescriptor(
        private val id: String,
        private val collection: String? = null
    ) {
        /**
         * A null or blank collection name is stored as null.
         */
        internal constructor(fileId: FileId, collectionName: CollectionName? = null) :
            this(fileId.toString(), if (collectionName == null || collectionName.isBlank()) null else collectionName.toString())

        private val type: String = "file"
    }
}
