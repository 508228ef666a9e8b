/*
 * Model of a single issue field: key, owning issue key, title, raw and rendered content, type,
 * optional edit metadata and display order. Typed getters cast content, rendered content or the
 * edit-meta default value to a requested class. The Builder copies or assembles a field and
 * creates all-default edit metadata the first time any edit-meta setter runs. The companion's from
 * turns a stored database row into a field, parsing contents by type and building edit metadata
 * only when the row says metadata was received. equals and hashCode compare DateTime values by
 * instant and ignore order.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.android.jira.core.common.internal.util.`object`.ObjectUtils
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getNonNullFieldAs
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getNullableFieldAs
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getTypedContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toModel
import org.joda.time.DateTime

open class IssueField(
    open var key: String,
    open val issueKey: String?,
    open val title: String?,
    open val content: Any?,
    open val renderedContent: Any?,
    open val fieldType: IssueFieldType<*>,
    open val editMeta: IssueFieldEditMeta?,
    open val order: Int? = null
) {

    /**
     * requireNotNull throws IllegalArgumentException when the field carries no edit metadata.
     */
    open fun requireEditMeta(): IssueFieldEditMeta = requireNotNull(editMeta)

    open val hasEditMeta: Boolean
        get() = null != editMeta

    // IssueField content needs have a value
    @Throws(IllegalStateException::class)
    open fun <T : Any> getContentAs(clazz: Class<T>): T = content.getNonNullFieldAs(clazz)

    @Throws(IllegalStateException::class)
    open fun <T : Any> getNullableContentAs(clazz: Class<T>): T? = content.getNullableFieldAs(clazz)

    @Throws(IllegalStateException::class)
    open fun <T : Any> getNullableRenderedContentAs(clazz: Class<T>): T? = renderedContent.getNullableFieldAs(clazz)

    /**
     * Gives null when editMeta is null, because the safe call yields null before any cast.
     */
    @Throws(IllegalStateException::class)
    open fun <T : Any> getNullableDefaultValueAs(clazz: Class<T>): T? = editMeta?.defaultValue.getNullableFieldAs(clazz)

    /**
     * Reified overloads forward to the Class-based versions, so callers can write
     * getContentAs<User>().
     */
    inline fun <reified T : Any> getContentAs(): T = getContentAs(T::class.java)

    inline fun <reified T : Any> getNullableContentAs(): T? = getNullableContentAs(T::class.java)

    inline fun <reified T : Any> getNullableRenderedContentAs(): T? = getNullableRenderedContentAs(T::class.java)

    inline fun <reified T : Any> getNullableDefaultValueAs(): T? = getNullableDefaultValueAs(T::class.java)

    open fun newBuilder(): Builder = Builder(this)

    class Builder {

        // Sets only the two lateinit properties; build() reads both, and every other property
        // stays null until set.
        constructor(key: String, fieldType: IssueFieldType<*>) {
            this.key = key
            this.fieldType = fieldType
        }

        // editMeta is copied, so edit-meta setters on this builder leave the source field's
        // editMeta unchanged.
        constructor(issueField: IssueField) {
            this.key = issueField.key
            this.issueKey = issueField.issueKey
            this.title = issueField.title
            this.content = issueField.content
            this.renderedContent = issueField.renderedContent
            this.fieldType = issueField.fieldType
            this.editMeta = issueField.editMeta?.copy()
            this.order = issueField.order
        }

        private lateinit var key: String
        private var issueKey: String? = null
        private var title: String? = null
        private var content: Any? = null
        private var renderedContent: Any? = null
        private lateinit var fieldType: IssueFieldType<*>
        private var editMeta: IssueFieldEditMeta? = null
        private var order: Int? = null

        fun setKey(key: String) = this.apply { this@Builder.key = key }

        fun setIssueKey(issueKey: String?) = this.apply { this@Builder.issueKey = issueKey }

        fun setTitle(title: String?) = this.apply { this@Builder.title = title }

        fun setContent(content: Any?) = this.apply { this@Builder.content = content }

        fun setRenderedContent(renderedContent: Any?) = this.apply { this@Builder.renderedContent = renderedContent }

        // Every edit-meta setter goes through getOrCreateEditMeta. On a builder without metadata,
        // the first such call creates the default metadata (all flags false, empty lists) and then
        // changes one property.
        fun setDefaultValue(defaultValue: Any?) = this.apply { getOrCreateEditMeta().defaultValue = defaultValue }

        fun setEditable(editable: Boolean) = this.apply { getOrCreateEditMeta().isEditable = editable }

        fun setRequired(required: Boolean) = this.apply { getOrCreateEditMeta().isRequired = required }

        fun setHasDefaultValue(hasDefaultValue: Boolean) =
            this.apply { getOrCreateEditMeta().hasDefaultValue = hasDefaultValue }

        fun setOperations(operations: List<String>) = this.apply { getOrCreateEditMeta().operations = operations }

        // A null list is stored as an empty list, so allowedValues is never null after this
        // setter.
        fun setAllowedValues(allowedValues: List<IssueFieldValue>?) =
            apply { getOrCreateEditMeta().allowedValues = allowedValues ?: emptyList() }

        fun setAutoCompleteUrl(autoCompleteUrl: String?) =
            this.apply { getOrCreateEditMeta().autoCompleteUrl = autoCompleteUrl }

        fun setConfigurationMap(configuration: Map<String, Any?>?) =
            this.apply { getOrCreateEditMeta().configuration = configuration }

        fun setFieldType(fieldType: IssueFieldType<*>) = this.apply { this@Builder.fieldType = fieldType }

        // The branch assigns editMeta when it is missing, so the !! that follows holds for
        // single-threaded use.
        private fun getOrCreateEditMeta(): IssueFieldEditMeta {
            if (editMeta == null) {
                editMeta = defaultEditMeta()
            }
            return editMeta!!
        }

        fun setOrder(order: Int?) = this.apply { this@Builder.order = order }

        // Public delegate to the companion's internal default.
        fun defaultEditMeta(): IssueFieldEditMeta = IssueField.defaultEditMeta()

        // editMeta stays null when neither the source field nor any setter supplied it, so the
        // built field reports hasEditMeta false.
        fun build() = IssueField(key, issueKey, title, content, renderedContent, fieldType, editMeta, order)
    }

    /**
     * DateTime content is hashed through DateUtils.hashCode, the counterpart of isFieldEqual's
     * DateTime branch. Any other value uses its own hashCode, and null gives 0.
     */
    private fun getFieldHash(field: Any?): Int = if (field is DateTime) {
        DateUtils.hashCode(field)
    } else {
        field.hashCode()
    }

    // DateTime.equals() is not consistent. Need to check isEqual()
    private fun isFieldEqual(self: Any?, that: Any?) = if (self is DateTime && that is DateTime) {
        // isEqual compares instants, so 12:00Z and 13:00+01:00 count as equal even though their
        // zones differ.
        self.isEqual(that)
    } else {
        ObjectUtils.isEqual(self, that)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so an IssueField never equals an instance of a
        // subclass, in either direction.
        if (other == null || javaClass != other.javaClass) return false

        // After the class check this cast cannot fail; the throw only satisfies smart-casting of
        // other.
        other as? IssueField
            ?: throw IllegalArgumentException("the other is not null and classes are equal however cast failed!")

        // order is left out, so two fields that differ only in order are equal; hashCode leaves it
        // out too, keeping the two consistent.
        return key == other.key &&
            issueKey == other.issueKey &&
            title == other.title &&
            isFieldEqual(content, other.content) &&
            isFieldEqual(renderedContent, other.renderedContent) &&
            editMeta == other.editMeta &&
            fieldType == other.fieldType
    }

    /**
     * Combines exactly the properties that equals compares, multiplying by 31 at each step; null
     * properties contribute 0.
     */
    override fun hashCode(): Int {
        var result: Int = key.hashCode()
        result = 31 * result + (issueKey?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + getFieldHash(content)
        result = 31 * result + getFieldHash(renderedContent)
        result = 31 * result + (editMeta?.hashCode() ?: 0)
        result = 31 * result + fieldType.hashCode()
        return result
    }

    /**
     * order is not printed.
     */
    override fun toString(): String = "IssueField{" +
        "key='" + key + '\'' +
        ", fieldType=" + fieldType +
        ", issueKey='" + issueKey + '\'' +
        ", title='" + title + '\'' +
        ", content=" + content +
        ", renderedContent=" + renderedContent +
        ", editMeta=" + editMeta +
        '}'

    companion object {

        const val ALLOWED_OPERATION_SET = "set"

        /**
         * A null row gives null. A null dbIssue is allowed and leaves issueKey null.
         */
        fun from(dbIssue: DbIssueWithFields?, dbIssueField: DbIssueField?): IssueField? {
            if (dbIssueField == null) {
                return null
            }

            // The stored numeric type id is converted to Int and combined with originalSchema to
            // resolve the model field type.
            val fieldType = DbIssueFieldType(typeId = dbIssueField.fieldType.toInt(), originalSchema = dbIssueField.originalSchema)
                .toModel()

            // One call parses raw content, rendered content and default value according to the
            // resolved type.
            val transformedContent = fieldType
                .getTypedContent(
                    rawContent = dbIssueField.rawContent,
                    rawRenderedContent = dbIssueField.rawRenderedContent,
                    rawDefaultValue = dbIssueField.rawDefaultValue
                )

            return IssueField(
                key = dbIssueField.key,
                issueKey = dbIssue?.key,
                title = dbIssueField.title,
                content = transformedContent.content,
                renderedContent = transformedContent.renderedContent,
                fieldType = fieldType,
                editMeta = if (dbIssueField.metaDataReceived) {
                    // Built only when metaDataReceived is set. For such rows operations must be
                    // non-null, or the !! throws. A null or blank configuration string gives null;
                    // otherwise it is parsed as JSON into CONFIGURATION_MAP_TYPE.
                    IssueFieldEditMeta(
                        isEditable = dbIssueField.isEditable,
                        isRequired = dbIssueField.isRequired,
                        hasDefaultValue = dbIssueField.hasDefault,
                        defaultValue = transformedContent.defaultValue,
                        operations = dbIssueField.operations!!,
                        allowedValues = IssueConversionUtils.dbToIssueFieldValues(dbIssueField.allowedValues),
                        autoCompleteUrl = dbIssueField.autocompleteUrl,
                        configuration = dbIssueField.configuration?.takeUnless { it.isBlank() }?.fromJson(DbIssueTransformer.CONFIGURATION_MAP_TYPE)
                    )
                } else {
                    // Rows without metadata produce a field whose hasEditMeta is false.
                    null
                }
            )
        }

        /**
         * Three false flags, a null default value, empty operations and allowed values, and null
         * autocomplete URL and configuration.
         */
        internal fun defaultEditMeta(): IssueFieldEditMeta = IssueFieldEditMeta(false, false, false, null, emptyList(), emptyList(), null, null)
    }
}
