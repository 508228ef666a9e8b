/*
 * Lists every issue field type the app can parse or render as a sealed hierarchy, where the
 * generic parameter is the type of the field's parsed content. Unknown fields carry their schema
 * and share id 0, while each known type is a singleton object holding a numeric id and a TypeInfo.
 * IssueFieldTypeExt uses that TypeInfo to turn raw JSON into typed content. The companion holds
 * the shared generic TypeTokens and a lazily built set of the known objects. Objects are grouped
 * by content type rather than by id, so ids jump around in the declarations.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlIncidentLinkingContent
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPracticesContent
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerField
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbObject
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.FooterContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SearchInfoContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskList
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.CreateSubTaskContent
import com.atlassian.android.jira.core.features.issue.common.field.completedapproval.data.CompletedApproval
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueType
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholderFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCustomField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryFieldContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelFieldContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance.GlanceFieldContent
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.gson.reflect.TypeToken

import java.util.Locale
import kotlin.math.max

/**
 * create and return a type info object of reified type T
 */
inline fun <reified T : Any> typeInfo(): TypeInfo = TypeInfo(T::class.java)

/**
 * T is the parsed content type, for example DateTime for Created or Set<String> for Labels;
 * unknown fields use Unit because their content is never parsed.
 */
sealed class IssueFieldType<T> {

    // The numeric identity of a type; unknown fields report 0, and every KnownType object passes
    // its own value into the constructor.
    abstract val typeId: Int
    // Built from the schema for unknown fields and from the class name for known ones; see the two
    // overrides.
    abstract val analyticsName: String

    // As a data class, two unknown types with equal schemas compare equal, so they are told apart
    // only by their schema.
    data class UnknownFieldType(val schema: IssueFieldSchema?) : IssueFieldType<Unit>() {
        override val typeId: Int
            get() = UNKNOWN_TYPE_ADAPTER_TYPE_ID

        /**
         * The name starts with schema.type, then adds "." plus system when system is set. If
         * system is null it adds "." plus custom taken from its first colon onward, or the whole
         * custom string when there is no colon. If both are null the name is just the type, and a
         * null schema gives "unknown". For example, type "array" with system "labels" gives
         * "array.labels".
         */
        override val analyticsName: String
            get() {
                val customFieldId = schema?.let {
                    StringBuilder(it.type).run {
                        // This it is the system string; the it after the elvis on the next line is
                        // the schema again. Append returns a non-null builder, so the custom
                        // branch runs only when system is null.
                        it.system?.let { append(".").append(it) }
                            ?: it.custom?.run { substring(max(0, indexOf(":"))) }?.let { id -> append(".").append(id) }
                        toString()
                    }
                }
                return customFieldId ?: "unknown"
            }

        companion object {
            /**
             * Id 0 is used only by unknown fields. Every known type below uses a distinct id from
             * 1 upward. The ids do not follow declaration order; the highest in use is 129.
             */
            const val UNKNOWN_TYPE_ADAPTER_TYPE_ID = 0
        }
    }

    // The private constructor lets only the objects nested in this class extend it, so the set of
    // known types is closed.
    sealed class KnownType<T> private constructor(
        val typeInfo: TypeInfo,
        override val typeId: Int
    ) : IssueFieldType<T>() {

        /**
         * KClass.simpleName is null for anonymous classes, which falls back to an empty string.
         */
        override fun toString(): String = this::class.simpleName ?: ""

        /**
         * Lowercases only the first letter of the Java simple name, using Locale.ROOT so the
         * result does not depend on the device locale; for example, IssueType becomes "issueType"
         * even under a Turkish locale, where a default-locale lowercase of "I" would give a
         * dotless i.
         */
        override val analyticsName: String
            get() = this::class.java.simpleName.run {
                replaceFirstChar { if (isNotEmpty()) this[0].lowercase(Locale.ROOT) else this }
            }

        /**
         * Generics are erased, so this cast is not checked here; content of the wrong type
         * surfaces later as a ClassCastException at the point where a concrete T is used.
         */
        @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
        fun typedContent(content: Any?): T = content as T

        companion object {
            /**
             * TypeToken subclasses keep the generic element types that plain Class objects lose,
             * so the JSON parser can build Set<String> rather than a raw Set. Several objects
             * below share these tokens.
             */
            private val SET_OF_STRINGS = object : TypeToken<Set<String>>() {}.type
            private val SET_OF_ISSUE_FIELD_VALUES = object : TypeToken<Set<IssueFieldValue>>() {}.type
            private val SET_OF_USERS = object : TypeToken<Set<User>>() {}.type

            /**
             * Lazy defers building the set until its first read. Object constructors such as
             * Labels read SET_OF_STRINGS and so trigger this companion's initialization, and an
             * eager set at that point would reference objects that are still being constructed.
             * New objects are not added automatically; each one must be listed here by hand.
             */
            val values: Set<KnownType<*>> by lazy {
                hashSetOf(
                    DateTime, Updated, Created,
                    LastViewed, ResolutionDate, Labels, CustomLabels, Versions, FixVersions, SingleVersion, Components, IssueLinks, MultiCheckboxes, MultiSelect,
                    EcoSystemMultiSelect, Url, GreenHopperEpicLabel, DatePicker, TextArea, TextField,
                    Votes, DueDate, Summary, Description, Environment, Resolution, Select, EcoSystemSelect,
                    RadioButton, Priority, Organisations, RequestParticipants, Reporter, Assignee, CustomUser, MultiUserPicker, IssueType,
                    Project, Status, Flagged, Watches, TimeTracking, OriginalEstimate, Number, Epic, Sprint,
                    GreenHopperLexoRank, SubTasks, Parent, ServiceDeskSla, CascadingSelect, Attachment, JsdApproval,
                    JsdCompletedApproval, JsdRequestType, JsdIncidentLinking, JsdServiceDeskPractices,
                    MultiGroupPicker, AffectedServices, AppAdfCommentField, AppDescription,
                    AppAdfDescription, AppEnvironment, AppAdfEnvironment, AppTransitionEnvironment, AppAttachment,
                    AppTransitionSummary, AppTransitionDescription,
                    AppCommentSimplified, AppDisplayWorkLogs, AppCreateWorkLog, AppWorkLogItem,
                    AppWorklogEmpty, AppActivityHeader, AppHistoryGenericItem, AppHistoryAssigneeItem, AppHistoryPriorityItem,
                    AppHistoryStatusItem, AppHistoryWorklogItem, AppHistoryCreationInfoItem, AppHistoryResponderItem, AppHistoryHeader,
                    AppSimpleHeader, AppIssueLink, AppLinkIssues, AppCreateSubTask, AppCreateChildTask, AppTask, AppSubHeader,
                    AppExpand, AppProjectAndIssueType, AppSimpleFooter, AppIssueLinksGroupHeader,
                    AppCommentEmpty, AppCommentHeader, AppSummaryCreate, AppGlance, AppDevelopmentSummary, AppIncidents,
                    StoryPoints, AdfTextArea, AppContentPanel, AppConfluencePage, AppWebLinkPage, Responders, AppChatChannelInfo,
                    AppChatChannelHeader, MajorIncident, Cmdb, Team, LogWork, CardCover, AppSearchInfo, AppBannerField,
                    AppStakeholderDetails, AppJsmForm, AppAllActivityHeader, AppAllActivityHeaderFilter, AppAllActivityEmptyFilter,
                    AppAllActivityCommentField, AppAllActivityWorklogField, AppAllActivityApprovalField,
                    AppAllActivityIncidentItem, AppActivityPlaceholder
                )
            }
        }

        /**
         * Marker implemented only by GreenHopperEpicLabel and Epic.
         */
        interface UniqueFieldType
        /**
         * Marker implemented only by IssueType, Project and Status.
         */
        interface MandatoryFieldType

        /**
         * Date-based fields are parsed into Joda DateTime; DatePicker and DueDate sit in this
         * group even though their ids are 17 and 21.
         */
        object DateTime : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 1)
        object Updated : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 2)
        object Created : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 3)
        object LastViewed : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 4)
        object ResolutionDate : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 5)
        object DatePicker : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 17)
        object DueDate : KnownType<org.joda.time.DateTime>(TypeInfo(org.joda.time.DateTime::class.java), 21)

        /**
         * Multi-value fields use the shared set tokens, so their content parses as a Set of
         * strings or of IssueFieldValue.
         */
        object Labels : KnownType<Set<String>>(TypeInfo(SET_OF_STRINGS), 6)
        object CustomLabels : KnownType<Set<String>>(TypeInfo(SET_OF_STRINGS), 7)
        object Versions : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 8)
        object FixVersions : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 9)
        object Components : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 10)
        /**
         * The data class is fully qualified because, inside KnownType, the simple name IssueLinks
         * resolves to this object; IssueType, Status, Watches, TimeTracking, Epic and
         * CascadingSelect do the same.
         */
        object IssueLinks : KnownType<com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks::class.java), 11
        )
        object MultiCheckboxes : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 12)
        object MultiSelect : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 13)
        object EcoSystemMultiSelect : KnownType<Set<IssueFieldValue>>(TypeInfo(SET_OF_ISSUE_FIELD_VALUES), 14)

        /**
         * Fields whose content is a plain string.
         */
        object Url : KnownType<String>(TypeInfo(String::class.java), 15)
        object GreenHopperEpicLabel : KnownType<String>(TypeInfo(String::class.java), 16), UniqueFieldType
        object TextArea : KnownType<String>(TypeInfo(String::class.java), 18)
        object TextField : KnownType<String>(TypeInfo(String::class.java), 19)
        object Votes : KnownType<String>(TypeInfo(String::class.java), 20)
        object Summary : KnownType<String>(TypeInfo(String::class.java), 22)
        object Description : KnownType<String>(TypeInfo(String::class.java), 23)
        object Environment : KnownType<String>(TypeInfo(String::class.java), 24)

        /**
         * Single-choice fields whose content is one IssueFieldValue.
         */
        object Resolution : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 25)
        object Select : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 26)
        object EcoSystemSelect : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 27)
        object RadioButton : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 28)
        object Priority : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 29)

        /**
         * User fields; RequestParticipants is grouped here by content type even though its id is
         * 86.
         */
        object Reporter : KnownType<User>(TypeInfo(User::class.java), 30)
        object Assignee : KnownType<User>(TypeInfo(User::class.java), 31)
        object CustomUser : KnownType<User>(TypeInfo(User::class.java), 32)
        object MultiUserPicker : KnownType<Set<User>>(TypeInfo(SET_OF_USERS), 33)
        object RequestParticipants : KnownType<Set<User>>(TypeInfo(SET_OF_USERS), 86)

        object IssueType : KnownType<com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType::class.java), 34
        ), MandatoryFieldType
        object Project : KnownType<BasicProjectImpl>(TypeInfo(BasicProjectImpl::class.java), 35), MandatoryFieldType
        object Status : KnownType<com.atlassian.android.jira.core.features.issue.common.field.text.status.Status>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.text.status.Status::class.java), 36
        ), MandatoryFieldType

        /**
         * javaObjectType gives java.lang.Boolean. The primitive boolean class would make
         * Class.isInstance return false for every value, so getNullableFieldAs would always throw;
         * flaggedStatus uses the same boxed class.
         */
        object Flagged : KnownType<Boolean>(TypeInfo(Boolean::class.javaObjectType), 37)
        object Watches : KnownType<com.atlassian.android.jira.core.features.issue.common.field.watches.Watches>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.watches.Watches::class.java), 38
        )
        object TimeTracking : KnownType<com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking::class.java), 39
        )
        /**
         * Uses the boxed Double for the same reason as Flagged; StoryPoints does too.
         */
        object Number : KnownType<Double>(TypeInfo(Double::class.javaObjectType), 41)
        object Epic : KnownType<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic::class.java), 42
        ), UniqueFieldType
        object Sprint : KnownType<BasicSprint>(TypeInfo(BasicSprint::class.java), 43)
        object GreenHopperLexoRank : KnownType<String>(TypeInfo(String::class.java), 44)
        object SubTasks : KnownType<TaskList>(TypeInfo(TaskList::class.java), 45)
        object Parent : KnownType<Task>(TypeInfo(Task::class.java), 46)
        object ServiceDeskSla : KnownType<ServiceDeskCustomField>(TypeInfo(ServiceDeskCustomField::class.java), 47)
        object CascadingSelect : KnownType<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect::class.java), 48
        )
        /**
         * A null contentType makes safeParseToType return null for both the content and the
         * default value; only the rendered string is still parsed.
         */
        object Attachment : KnownType<Unit>(TypeInfo(null), 49)

        // App fields
        object AppAdfCommentField : KnownType<Unit>(TypeInfo(null), 50)
        object AppDescription : KnownType<Unit>(TypeInfo(null), 51)
        /**
         * Rich-text content parsed into the editor's Content model; AppAdfEnvironment and
         * AdfTextArea use the same type.
         */
        object AppAdfDescription : KnownType<Content>(TypeInfo(Content::class.java), 52)
        object AppEnvironment : KnownType<Unit>(TypeInfo(null), 53)
        object AppAdfEnvironment : KnownType<Content>(TypeInfo(Content::class.java), 54)
        object AppTransitionEnvironment : KnownType<Unit>(TypeInfo(null), 55)
        object AppAttachment : KnownType<AttachmentField.AttachmentContent>(TypeInfo(AttachmentField.AttachmentContent::class.java), 56)
        object AppTransitionSummary : KnownType<Unit>(TypeInfo(null), 57)
        object AppTransitionDescription : KnownType<Unit>(TypeInfo(null), 58)
        object AppCommentSimplified : KnownType<Unit>(TypeInfo(null), 59)
        object AppDisplayWorkLogs : KnownType<Unit>(TypeInfo(null), 60)
        object AppCreateWorkLog : KnownType<Unit>(TypeInfo(null), 61)
        object AppWorkLogItem : KnownType<Unit>(TypeInfo(null), 62)
        object AppSimpleHeader : KnownType<HeaderContent>(TypeInfo(HeaderContent::class.java), 65)
        object AppIssueLink : KnownType<TaskContent>(TypeInfo(TaskContent::class.java), 66)
        object AppLinkIssues : KnownType<Unit>(TypeInfo(null), 67)
        object AppCreateSubTask : KnownType<Unit>(TypeInfo(null), 68)
        object AppCreateChildTask : KnownType<CreateSubTaskContent>(TypeInfo(CreateSubTaskContent::class.java), 69)
        object AppTask : KnownType<TaskContent>(TypeInfo(TaskContent::class.java), 70)
        object AppSubHeader : KnownType<Unit>(TypeInfo(null), 71)
        object AppExpand : KnownType<ExpandField.ExpandContent>(TypeInfo(ExpandField.ExpandContent::class.java), 72)
        object AppProjectAndIssueType : KnownType<ProjectAndIssueType>(TypeInfo(ProjectAndIssueType::class.java), 73)
        object AppSimpleFooter : KnownType<FooterContent>(TypeInfo(FooterContent::class.java), 74)
        /**
         * The content type is the CharSequence interface rather than a concrete class.
         */
        object AppIssueLinksGroupHeader : KnownType<CharSequence>(TypeInfo(CharSequence::class.java), 75)
        object AppCommentEmpty : KnownType<Unit>(TypeInfo(null), 76)
        object AppCommentHeader : KnownType<Unit>(TypeInfo(null), 78)
        object AppSummaryCreate : KnownType<Unit>(TypeInfo(null), 79)
        object AppGlance : KnownType<GlanceFieldContent>(TypeInfo(GlanceFieldContent::class.java), 80)

        object JsdApproval : KnownType<Approval>(TypeInfo(Approval::class.java), 82)

        object AppDevelopmentSummary : KnownType<DevelopmentSummaryFieldContent>(TypeInfo(DevelopmentSummaryFieldContent::class.java), 83)

        /**
         * An inline TypeToken keeps the Organisation element type. getOrganisationList reads this
         * content through the raw List class and casts it unchecked.
         */
        object Organisations : KnownType<List<Organisation>>(TypeInfo(object : TypeToken<List<Organisation>>() {}.type), 84)

        object JsdRequestType : KnownType<RequestType>(TypeInfo(RequestType::class.java), 85)
        object AppIncidents : KnownType<Unit>(TypeInfo(null), 87)
        object JsdIncidentLinking : KnownType<GraphqlIncidentLinkingContent>(TypeInfo(GraphqlIncidentLinkingContent::class.java), 88)
        /**
         * MultiGroupPicker, AffectedServices and Responders also build their list tokens inline,
         * and their readers in IssueFieldTypeExt cast from a raw List the same way.
         */
        object MultiGroupPicker : KnownType<List<Group>>(TypeInfo(object : TypeToken<List<Group>>() {}.type), 89)
        object AffectedServices : KnownType<List<AffectedService>>(TypeInfo(object : TypeToken<List<AffectedService>>() {}.type), 90)
        object StoryPoints : KnownType<Double>(TypeInfo(Double::class.javaObjectType), 91)
        object AdfTextArea : KnownType<Content>(TypeInfo(Content::class.java), 92)
        object AppContentPanel : KnownType<ContentPanelFieldContent>(TypeInfo(ContentPanelFieldContent::class.java), 93)
        object AppConfluencePage : KnownType<Unit>(TypeInfo(null), 94)
        /**
         * Declared with null content, so getTypedContent yields no parsed content or default value
         * for this type.
         */
        object AppWebLinkPage : KnownType<Unit>(TypeInfo(null), 95)

        object SingleVersion : KnownType<IssueFieldValue>(TypeInfo(IssueFieldValue::class.java), 96)
        object JsdCompletedApproval : KnownType<CompletedApproval>(TypeInfo(CompletedApproval::class.java), 97)
        /**
         * Shares its content class with TimeTracking but is a separate type with its own id.
         */
        object OriginalEstimate : KnownType<com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking>(
            TypeInfo(com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking::class.java), 98
        )
        object AppWorklogEmpty : KnownType<Unit>(TypeInfo(null), 99)
        object AppActivityHeader : KnownType<Unit>(TypeInfo(null), 100)
        object AppHistoryGenericItem : KnownType<Unit>(TypeInfo(null), 101)
        object AppHistoryAssigneeItem : KnownType<Unit>(TypeInfo(null), 102)
        object AppHistoryPriorityItem : KnownType<Unit>(TypeInfo(null), 103)
        object AppHistoryStatusItem : KnownType<Unit>(TypeInfo(null), 104)
        object AppHistoryWorklogItem : KnownType<Unit>(TypeInfo(null), 105)
        object AppHistoryCreationInfoItem : KnownType<Unit>(TypeInfo(null), 106)
        object AppHistoryHeader : KnownType<Unit>(TypeInfo(null), 107)
        object Responders : KnownType<List<Responder>>(TypeInfo(object : TypeToken<List<Responder>>() {}.type), 108)
        object AppChatChannelInfo : KnownType<Unit>(TypeInfo(null), 109)
        object AppChatChannelHeader : KnownType<Unit>(TypeInfo(null), 110)
        object JsdServiceDeskPractices : KnownType<GraphqlServiceDeskPracticesContent>(TypeInfo(GraphqlServiceDeskPracticesContent::class.java), 111)
        object MajorIncident : KnownType<String>(TypeInfo(String::class.java), 112)
        object AppHistoryResponderItem : KnownType<Unit>(TypeInfo(null), 113)
        object Cmdb : KnownType<CmdbObject>(TypeInfo(CmdbObject::class.java), 114)
        object Team : KnownType<TeamContent>(TypeInfo(TeamContent::class.java), 115)
        object LogWork : KnownType<Unit>(TypeInfo(null), 116)
        object CardCover : KnownType<Unit>(TypeInfo(null), 117)
        object AppSearchInfo : KnownType<SearchInfoContent>(TypeInfo(SearchInfoContent::class.java), 118)
        /**
         * Uses the raw BannerField class, so unlike the list tokens above, the banner's type
         * argument is not recorded for parsing.
         */
        object AppBannerField : KnownType<BannerField<*>>(TypeInfo(BannerField::class.java), 119)
        object AppStakeholderDetails : KnownType<StakeholderFieldContent>(TypeInfo(StakeholderFieldContent::class.java), 120)
        object AppJsmForm : KnownType<Unit>(TypeInfo(null), 121)
        object AppAllActivityHeader : KnownType<Unit>(TypeInfo(null), 122)
        object AppAllActivityHeaderFilter : KnownType<Unit>(TypeInfo(null), 123)
        object AppAllActivityEmptyFilter : KnownType<Unit>(TypeInfo(null), 124)
        object AppAllActivityCommentField : KnownType<Unit>(TypeInfo(null), 125)
        object AppAllActivityWorklogField : KnownType<Unit>(TypeInfo(null), 126)
        object AppAllActivityApprovalField : KnownType<Unit>(TypeInfo(null), 127)
        object AppAllActivityIncidentItem : KnownType<Unit>(TypeInfo(null), 128)
        /**
         * Holds the highest id in use. An object added after this one also needs an entry in
         * values, or code that iterates that set will not see it.
         */
        object AppActivityPlaceholder : KnownType<Unit>(TypeInfo(null), 129)
    }
}
