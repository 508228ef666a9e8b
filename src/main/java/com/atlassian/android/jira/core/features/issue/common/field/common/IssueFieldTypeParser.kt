/*
 * Maps a field schema received from REST to an IssueFieldType in two steps: it dispatches on the
 * schema's type string, then a per-type mapper matches the schema's system id, custom key or items
 * value. parseSchemaToType is the only public function, and the object holds no mutable state. A
 * null schema gives UnknownFieldType(null). An unrecognised type, or a known type whose mapper
 * matches no branch, gives UnknownFieldType wrapping an IssueFieldSchema built from the REST
 * schema, so callers keep the raw values. Most custom keys are compared as full strings built from
 * the prefix constants by the with-prefix helpers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldSchema
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.UnknownFieldType

@Suppress("MagicNumber", "LargeClass", "TooManyFunctions", "TooGenericExceptionThrown")
object IssueFieldTypeParser {

    /**
     * Prefixes that full custom keys begin with. The with-prefix helpers near the end prepend WEB,
     * SERVICE and SD to a short key so that mappers can compare the whole key for equality.
     */
    const val APP_CUSTOM_PREFIX = "com.atlassian.android.jira.core.customfieldtypes:"
    const val WEB_CUSTOM_PREFIX = "com.atlassian.jira.plugin.system.customfieldtypes:"
    const val SERVICE_CUSTOM_PREFIX = "com.atlassian.jira.plugins.service-entity:"

    private const val RESPONDER_CUSTOM_PREFIX =
        "com.atlassian.jira.modules.servicemanagement.responders-entity:"
    private const val CMDB_CUSTOM_PREFIX =
        "com.atlassian.jira.plugins.cmdb:"
    /**
     * Unlike the other prefixes, this one has no trailing colon and is matched with startsWith
     * rather than equality. Any custom key that begins with it matches, whatever follows.
     */
    private const val ECOSYSTEM_FIELD_PREFIX = "com.atlassian.plugins.atlassian-connect-plugin"

    const val SD_CUSTOM_PREFIX = "com.atlassian.servicedesk:"
    const val GREENHOPPER_CUSTOM_PREFIX = "com.pyxis.greenhopper.jira:"
    /**
     * These full keys are compared directly, without a helper. EPIC_LINK_CUSTOM and
     * EPIC_FIELD_CUSTOM both resolve to Epic in the "any" mapper.
     */
    const val EPIC_LABEL_CUSTOM = "com.pyxis.greenhopper.jira:gh-epic-label"
    const val EPIC_LINK_CUSTOM = "com.pyxis.greenhopper.jira:gh-epic-link"
    const val EPIC_FIELD_CUSTOM = "com.atlassian.jira.software:epic"
    const val SPRINT_CUSTOM = "com.pyxis.greenhopper.jira:gh-sprint"
    const val LEXO_RANK_CUSTOM = "com.pyxis.greenhopper.jira:gh-lexo-rank"

    const val MAJOR_INCIDENT_CUSTOM =
        "com.atlassian.jira.modules.servicemanagement.major-incident-entity:major-incident-entity-field-cftype"

    /**
     * The safe call returns null for a null schema, so the elvis falls back to an UnknownFieldType
     * with no schema attached. For example, a schema with type "string" and system "summary" goes
     * through getStringFieldInfo and returns KnownType.Summary.
     */
    fun parseSchemaToType(schema: RestIssueFieldSchema?): IssueFieldType<*> {
        return schema?.getIssueFieldType() ?: UnknownFieldType(null)
    }

    /**
     * Identifies the field type based on the field schema received from REST.
     */
    private fun RestIssueFieldSchema.getIssueFieldType(): IssueFieldType<*> = when (type) {
        "datetime" -> getDateTimeFieldInfo(this)
        "number" -> getNumberFieldInfo(this)
        "string" -> getStringFieldInfo(this)
        "array" -> getArrayFieldInfo(this)
        "adf" -> getAdfFieldInfo(this)
        "any" -> getAnyFieldInfo(this)
        "date" -> getDateFieldInfo(this)
        "user" -> getUserFieldInfo(this)
        "option" -> getOptionFieldInfo(this)
        "option-with-child" -> getCascadingOptionFieldInfo(this)
        "option2" -> getOption2FieldInfo(this)
        "issuetype" -> getIssueTypeFieldInfo(this)
        "flagged" -> getFlaggedFieldInfo(this)
        "project" -> getProjectFieldInfo(this)
        "priority" -> getPriorityFieldInfo(this)
        "status" -> getStatusFieldInfo(this)
        "resolution" -> getResolutionFieldInfo(this)
        "timetracking" -> getTimetrackingFieldInfo(this)
        "votes" -> getVotesFieldInfo(this)
        "watches" -> getWatchesFieldInfo(this)
        "servicedesk-approvals" -> getJsdApprovalFieldInfo(this)
        "servicedesk-practices" -> getServiceDeskPracticesFieldInfo(this)
        "sd-customerrequesttype" -> getRequestTypeFieldInfo(this)
        "sd-servicelevelagreement" -> getServiceDeskSlaFieldInfo(this)
        "servicedesk-incident-linking" -> getIncidentLinkingFieldInfo(this)
        else -> UnknownFieldType(toIssueFieldSchema())
    }

    // region single field types mappers
    private fun getVotesFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // Single-id mappers like this one check only system, using Kotlin's null-safe String
        // equality. A "votes" type whose system is null or different becomes UnknownFieldType and
        // does not throw.
        return if (schema.system == "votes") IssueFieldType.KnownType.Votes
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getResolutionFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "resolution") IssueFieldType.KnownType.Resolution
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getPriorityFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "priority") IssueFieldType.KnownType.Priority
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getWatchesFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "watches") IssueFieldType.KnownType.Watches
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getJsdApprovalFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "servicedesk-approvals") IssueFieldType.KnownType.JsdApproval
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getRequestTypeFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // The custom key must equal "com.atlassian.servicedesk:vp-origin" exactly; any other
        // custom value, including null, gives UnknownFieldType.
        return if (schema.custom == withSdPrefix("vp-origin")) IssueFieldType.KnownType.JsdRequestType
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getIncidentLinkingFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // The custom key is compared with the bare string "servicedesk-incident-linking", which is
        // the same as the type value, with no prefix added.
        return if (schema.custom == "servicedesk-incident-linking") IssueFieldType.KnownType.JsdIncidentLinking
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getServiceDeskPracticesFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // Like the incident-linking mapper, this compares custom with the bare type string,
        // without a prefix.
        return if (schema.custom == "servicedesk-practices") {
            IssueFieldType.KnownType.JsdServiceDeskPractices
        } else {
            UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getProjectFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "project") IssueFieldType.KnownType.Project
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getStatusFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "status") IssueFieldType.KnownType.Status
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getTimetrackingFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "timetracking") IssueFieldType.KnownType.TimeTracking
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getServiceDeskSlaFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // The custom key must equal the SD prefix joined to "sd-sla-field".
        return if (schema.custom == withSdPrefix("sd-sla-field")) IssueFieldType.KnownType.ServiceDeskSla
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getAnyFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // Fields of type "any" are recognised only by custom key. Two different epic keys collapse
        // into the single Epic type.
        return when (schema.custom) {
            EPIC_LINK_CUSTOM, EPIC_FIELD_CUSTOM -> IssueFieldType.KnownType.Epic
            LEXO_RANK_CUSTOM -> IssueFieldType.KnownType.GreenHopperLexoRank
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getFlaggedFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "flagged") IssueFieldType.KnownType.Flagged
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getIssueTypeFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return if (schema.system == "issuetype") IssueFieldType.KnownType.IssueType
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getCascadingOptionFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // A cascading option needs the full web key ending in "cascadingselect". Without it, even
        // an "option-with-child" type stays unknown.
        return if (schema.custom == withWebPrefix("cascadingselect")) IssueFieldType.KnownType.CascadingSelect
        else UnknownFieldType(schema.toIssueFieldSchema())
    }

    private fun getOption2FieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when {
            // With a null custom, the safe call yields null, and null == true is false. Such a
            // field therefore falls to UnknownFieldType instead of raising an exception.
            schema.custom?.startsWith(ECOSYSTEM_FIELD_PREFIX) == true -> IssueFieldType.KnownType.EcoSystemSelect
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getOptionFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when (schema.custom) {
            // Both branches build full web keys; a plain select and a radio-button set share the
            // "option" type and differ only here.
            withWebPrefix("select") -> IssueFieldType.KnownType.Select
            withWebPrefix("radiobuttons") -> IssueFieldType.KnownType.RadioButton
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getUserFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // System ids are tested before the custom key. A reporter or assignee system field matches
        // on system whatever its custom value is, and only custom user pickers reach the third
        // branch.
        return when {
            schema.system == "reporter" -> IssueFieldType.KnownType.Reporter
            schema.system == "assignee" -> IssueFieldType.KnownType.Assignee
            schema.custom == withWebPrefix("userpicker") -> IssueFieldType.KnownType.CustomUser
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getStringFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // Like most mappers, this one returns UnknownFieldType for any string field that
        // matches no branch, including one with neither system nor custom set.
        return when {
            // Branches are tried top to bottom and the first match wins, so system ids take
            // priority over custom keys.
            schema.system == "summary" -> IssueFieldType.KnownType.Summary
            schema.system == "description" -> IssueFieldType.KnownType.Description
            schema.system == "environment" -> IssueFieldType.KnownType.Environment
            schema.custom == withWebPrefix("url") -> IssueFieldType.KnownType.Url
            schema.custom == withWebPrefix("textarea") -> IssueFieldType.KnownType.TextArea
            schema.custom == withWebPrefix("textfield") -> IssueFieldType.KnownType.TextField
            schema.custom == EPIC_LABEL_CUSTOM -> IssueFieldType.KnownType.GreenHopperEpicLabel
            schema.custom == MAJOR_INCIDENT_CUSTOM -> IssueFieldType.KnownType.MajorIncident
            // An ecosystem string field is treated as TextArea, the same result as the web
            // "textarea" key checked above.
            schema.custom?.startsWith(ECOSYSTEM_FIELD_PREFIX) == true -> IssueFieldType.KnownType.TextArea
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getAdfFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // ADF fields are recognised only by system id; a custom ADF field becomes
        // UnknownFieldType.
        return when (schema.system) {
            "description" -> IssueFieldType.KnownType.AppAdfDescription
            "environment" -> IssueFieldType.KnownType.AppAdfEnvironment
            else -> IssueFieldType.UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    /**
     * A due date is matched by system id and a date picker by its full web key; any other date
     * field becomes unknown.
     */
    private fun getDateFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when {
            schema.system == "duedate" -> IssueFieldType.KnownType.DueDate
            schema.custom == withWebPrefix("datepicker") -> IssueFieldType.KnownType.DatePicker
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getArrayFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when {
            // The items check comes first, so every array of users goes to getArrayUserInfo
            // whatever its system or custom value. For example, items "user" with system "labels"
            // returns MultiUserPicker, not Labels.
            schema.items == "user" -> getArrayUserInfo(schema)
            schema.items == "sd-customerorganization" -> IssueFieldType.KnownType.Organisations
            schema.system == "subtasks" -> IssueFieldType.KnownType.SubTasks
            schema.system == "versions" -> IssueFieldType.KnownType.Versions
            schema.system == "attachment" -> IssueFieldType.KnownType.Attachment
            schema.system == "fixVersions" -> IssueFieldType.KnownType.FixVersions
            schema.system == "labels" -> IssueFieldType.KnownType.Labels
            schema.system == "parent" -> IssueFieldType.KnownType.Parent
            schema.system == "components" -> IssueFieldType.KnownType.Components
            schema.system == "issuelinks" -> IssueFieldType.KnownType.IssueLinks
            // From here on, the custom key is tested only after every system id above has failed
            // to match.
            schema.custom == withWebPrefix("labels") -> IssueFieldType.KnownType.CustomLabels
            schema.custom == withWebPrefix("multicheckboxes") -> IssueFieldType.KnownType.MultiCheckboxes
            schema.custom == withWebPrefix("multiselect") -> IssueFieldType.KnownType.MultiSelect
            schema.custom == withWebPrefix("multigrouppicker") -> IssueFieldType.KnownType.MultiGroupPicker
            schema.custom == withServicePrefix("service-entity-field-cftype") -> IssueFieldType.KnownType.AffectedServices
            schema.custom == withResponderPrefix("responders-entity-field-cftype") -> IssueFieldType.KnownType.Responders
            schema.custom == withCmdbPrefix("cmdb-object-cftype") -> IssueFieldType.KnownType.Cmdb
            // This prefix test comes before the sprint check. The sprint key starts with the
            // greenhopper prefix, not the ecosystem prefix, so both can be reached.
            schema.custom?.startsWith(ECOSYSTEM_FIELD_PREFIX) == true -> IssueFieldType.KnownType.EcoSystemMultiSelect
            schema.custom == SPRINT_CUSTOM -> IssueFieldType.KnownType.Sprint
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getArrayUserInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when {
            // Request participants is the only specific user-array key. Every other user array,
            // including one with a null or unrelated custom key, becomes MultiUserPicker and never
            // UnknownFieldType.
            schema.custom == withSdPrefix("sd-request-participants") -> IssueFieldType.KnownType.RequestParticipants
            else -> IssueFieldType.KnownType.MultiUserPicker
        }
    }

    private fun getDateTimeFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        return when {
            // The system timestamps are matched first; only a custom field with the full web
            // "datetime" key becomes the generic DateTime.
            schema.system == "updated" -> IssueFieldType.KnownType.Updated
            schema.system == "resolutiondate" -> IssueFieldType.KnownType.ResolutionDate
            schema.system == "created" -> IssueFieldType.KnownType.Created
            schema.system == "lastViewed" -> IssueFieldType.KnownType.LastViewed
            schema.custom == withWebPrefix("datetime") -> IssueFieldType.KnownType.DateTime
            else -> UnknownFieldType(schema.toIssueFieldSchema())
        }
    }

    private fun getNumberFieldInfo(schema: RestIssueFieldSchema): IssueFieldType<*> {
        // Unlike most mappers, this one has no unknown fallback. Any number field that is neither
        // the original estimate nor story points, including a custom one with an unrecognised key,
        // becomes Number.
        return when {
            schema.system == "timeoriginalestimate" -> IssueFieldType.KnownType.OriginalEstimate
            schema.custom == withWebPrefix("storypoint") -> IssueFieldType.KnownType.StoryPoints
            else -> IssueFieldType.KnownType.Number
        }
    }
    // endregion

    private fun withWebPrefix(value: String) = WEB_CUSTOM_PREFIX + value

    /**
     * Each helper prepends one prefix constant with plain string concatenation and no separator.
     * For example, withSdPrefix("sd-sla-field") yields "com.atlassian.servicedesk:sd-sla-field".
     */
    private fun withSdPrefix(value: String) = SD_CUSTOM_PREFIX + value

    private fun withServicePrefix(value: String) = SERVICE_CUSTOM_PREFIX + value

    private fun withResponderPrefix(value: String) = RESPONDER_CUSTOM_PREFIX + value
    private fun withCmdbPrefix(value: String) = CMDB_CUSTOM_PREFIX + value

    /**
     * Copies the five schema values one by one into the IssueFieldSchema that UnknownFieldType
     * carries, so an unmatched field keeps its type, custom key, custom id, system id and items.
     */
    private fun RestIssueFieldSchema.toIssueFieldSchema(): IssueFieldSchema =
        IssueFieldSchema(
            type = type,
            custom = custom,
            customId = customId,
            system = system,
            items = items
        )
}
