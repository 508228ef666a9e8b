/*
 * Turns issue field types into the views that show and edit them, for use by a list adapter.
 * getViewId hands out a field type's typeId as the adapter view type id. getFieldView later gets
 * that id back, searches KnownType.values for the type with that id, and asks the matching
 * injected factory to build the view. getKnownTypeFactory makes that match. An id that matches no
 * known type, or a type mapped to the no-op factory, gets the no-op view, so a view is always
 * returned. The class keeps no mutable state: every factory is fixed at construction, so the same
 * id always resolves to the same factory.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context

import com.atlassian.android.jira.core.features.issue.common.di.AssigneeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.ReporterFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.approval.view.ApprovalDisplay
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.MediaAttachmentDisplay
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.FooterContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.GroupHeaderContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.HeaderContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation.TaskContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.IssueLinkContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesActionContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateChildTaskContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.SubTaskEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ConfluencePagesFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkPagesFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ChromelessSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.container.CustomUrlFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ManualSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType.*
import com.atlassian.android.jira.core.features.issue.common.field.completedapproval.view.CompletedApprovalDisplay
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryAssigneeFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryCreationInfoFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryGenericFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryPriorityFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryResponderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryStatusFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryWorklogFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.header.HistoryHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.ChatChannelHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.ChatChannelInfoFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.IncidentsFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.LabelsFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.ComponentFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.fixversions.FixVersionsFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.SingleVersionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.VersionsFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.presentation.MajorIncidentsFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListDisplay
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListEditor
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem.EcoSystemMultiSelectListDisplay
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem.EcoSystemMultiSelectListEditor
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpContainer
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.responder.presentation.RespondersFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.responder.RespondersFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem.EcoSystemSelectListFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem.EcoSystemSelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.IssueTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.IssueTypeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.PriorityFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.PriorityFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.ResolutionFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.ResolutionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.ServiceDeskCustomFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AppAdfFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.RequestParticipantsEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.AdfCommentFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.AdfCommentFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.SimplifiedCommentFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.SimplifiedCommentFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.empty.CommentEmptyFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.header.CommentHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.common.StringFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.date.DateFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.description.TransitionDescriptionFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.description.TransitionDescriptionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.EnvironmentFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.EnvironmentFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.TransitionEnvironmentFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.TransitionEnvironmentFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.FloatFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.FloatFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.StoryPointFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.singleline.CustomUrlFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.singleline.SingleLineFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryCreateFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingDisplay
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.custom.CustomUserFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.custom.CustomUserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.CreateWorklogItemContainer
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemContainer
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.empty.WorklogEmptyFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header.WorklogHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.view.activity.header.ActivityHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.AllActivityCommentFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.AllActivityWorklogItemContainer
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.header.AllActivityHeaderFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.banner.presentation.BannerFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.SearchInfoContainer
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldEditor
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryContainer
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryDisplay
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelFieldDisplay
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance.GlanceFieldDisplay
import javax.inject.Inject

/**
 * Every constructor parameter is a factory that getKnownTypeFactory can return. The generic
 * arguments record what each one builds: FieldViewFactoryImpl takes an editor, a display and a
 * container, EditorAndContainerFactory leaves out the display, DisplayAndContainerFactory leaves
 * out the editor, and OnlyContainerFactory has only the container. Several pairs have the same
 * declared type, such as textFieldFactory and greenHopperEpicLabelFactory, selectTypeFactory and
 * radioButtonTypeFactory, multiCheckboxesFactory and multiSelectFactory, and issueLinksFactory and
 * noOpFieldViewFactory. So the type alone does not tell them apart. Assignee and reporter both
 * have the plain FieldViewFactory type, and their qualifier annotations are what pick the injected
 * instance for each.
 */
class DelegatingFieldBinder @Inject internal constructor(
    private val editDateTimeFactory: FieldViewFactoryImpl<DateTimeFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>,
    private val editDateFactory: FieldViewFactoryImpl<DateFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>,
    private val versionsFactory: FieldViewFactoryImpl<VersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>,
    private val componentTypeFactory: FieldViewFactoryImpl<ComponentFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>,
    private val fixVersionsTypeFactory: FieldViewFactoryImpl<FixVersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>,
    private val labelsFactory: FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, LabelsFieldContainer>,
    private val customLabelsTypeFactory: FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, IterableFieldContainer>,
    private val resolutionTypeFactory: FieldViewFactoryImpl<ResolutionFieldEditor, ResolutionFieldDisplay, AutomaticSaveFieldContainer>,
    private val priorityTypeFactory: FieldViewFactoryImpl<PriorityFieldEditor, PriorityFieldDisplay, SelectListFieldContainer>,
    private val selectTypeFactory: FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>,
    private val issueTypeTypeFactory: FieldViewFactoryImpl<IssueTypeFieldEditor, IssueTypeFieldDisplay, AutomaticSaveFieldContainer>,
    private val ecoSystemSelectTypeFactory: FieldViewFactoryImpl<EcoSystemSelectListFieldEditor, EcoSystemSelectListFieldDisplay, SelectListFieldContainer>,
    private val radioButtonTypeFactory: FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>,
    private val appSubHeaderFactory: FieldViewFactoryImpl<SubHeaderFieldEditor, SubHeaderFieldDisplay, ChromelessSaveFieldContainer>,
    private val textFieldFactory: FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>,
    private val greenHopperEpicLabelFactory: FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>,
    private val appTransitionSummaryFactory: FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, AutomaticSaveFieldContainer>,
    private val customUserFactory: FieldViewFactoryImpl<CustomUserFieldEditor, CustomUserFieldDisplay, AutomaticSaveFieldContainer>,
    private val multiUserPickerFactory: FieldViewFactoryImpl<MultiUserEditor, MultiUserDisplay, MultiUserContainer>,
    private val requestParticipantsFactory: FieldViewFactoryImpl<RequestParticipantsEditor, MultiUserDisplay, MultiUserContainer>,
    private val responderFactory: FieldViewFactoryImpl<RespondersFieldEditor, RespondersFieldDisplay, AutomaticSaveFieldContainer>,
    private val majorIncidentFactory: DisplayAndContainerFactory<MajorIncidentsFieldDisplay, ChromelessSaveFieldContainer>,
    private val requestTypeFactory: FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>,
    private val epicFactory: FieldViewFactoryImpl<EpicFieldEditor, EpicFieldDisplay, AutomaticSaveFieldContainer>,
    private val sprintFactory: FieldViewFactoryImpl<SprintFieldEditor, SprintFieldDisplay, AutomaticSaveFieldContainer>,
    private val cascadingSelectFactory: FieldViewFactoryImpl<CascadingSelectFieldEditor, CascadingSelectFieldDisplay, AutomaticSaveFieldContainer>,
    private val numberFactory: FieldViewFactoryImpl<FloatFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>,
    private val storyPointFactory: FieldViewFactoryImpl<StoryPointFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>,
    private val appCommentSimplifiedFactory: FieldViewFactoryImpl<SimplifiedCommentFieldEditor, BodyFieldDisplay, SimplifiedCommentFieldContainer>,
    private val textAreaFactory: FieldViewFactoryImpl<TextFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>,
    private val urlFactory: FieldViewFactoryImpl<TextFieldEditor, CustomUrlFieldDisplay, CustomUrlFieldContainer>,
    private val appTransitionDescriptionFactory: FieldViewFactoryImpl<TransitionDescriptionFieldEditor, TransitionDescriptionFieldDisplay, AutomaticSaveFieldContainer>,
    private val appDescriptionFactory: FieldViewFactoryImpl<DescriptionFieldEditor, DescriptionFieldDisplay, DescriptionFieldContainer>,
    private val appTransitionEnvironmentFactory: FieldViewFactoryImpl<TransitionEnvironmentFieldEditor, TransitionEnvironmentFieldDisplay, AutomaticSaveFieldContainer>,
    private val appEnvironmentFactory: FieldViewFactoryImpl<EnvironmentFieldEditor, EnvironmentFieldDisplay, AdfFieldContainer>,
    private val appSummaryCreateFactory: FieldViewFactoryImpl<SummaryCreateFieldEditor, SummaryFieldDisplay, SummaryFieldContainer>,
    private val multiCheckboxesFactory: FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>,
    private val multiSelectFactory: FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>,
    private val ecoSystemMultiSelectFactory: FieldViewFactoryImpl<EcoSystemMultiSelectListEditor, EcoSystemMultiSelectListDisplay, AutomaticSaveFieldContainer>,
    private val timeTrackingFactory: FieldViewFactoryImpl<TimeTrackingFieldEditor, TimeTrackingDisplay, AutomaticSaveFieldContainer>,
    private val originalEstimateFactory: FieldViewFactoryImpl<TimeEstimateFieldEditor, TimeEstimateFieldDisplay, TimeEstimateFieldContainer>,
    private val appAdfCommentFieldFactory: FieldViewFactoryImpl<AdfCommentFieldEditor, AdfCommentFieldDisplay, CommentFieldContainer>,
    private val appAdfDescriptionFactory: FieldViewFactoryImpl<AdfDescriptionFieldEditor, AdfDescriptionFieldDisplay, AdfDescriptionFieldContainer>,
    private val adfFactory: FieldViewFactoryImpl<AdfFieldEditor, AdfFieldDisplay, AppAdfFieldContainer>,
    private val organisationsFactory: FieldViewFactoryImpl<OrganisationsFieldEditor, OrganisationFieldDisplay, IterableValueFieldContainer>,
    private val multiGroupPickerFactory: FieldViewFactoryImpl<MultiGroupPickerFieldEditor, MultiGroupPickerFieldDisplay, IterableValueFieldContainer>,
    private val affectedServicesFactory: FieldViewFactoryImpl<AffectedServicesFieldEditor, AffectedServicesFieldDisplay, IterableValueFieldContainer>,
    private val cmdbObjectsFactory: FieldViewFactoryImpl<CmdbFieldEditor, CmdbFieldDisplay, AutomaticSaveFieldContainer>,
    private val singleVersionFactory: FieldViewFactoryImpl<SingleVersionFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>,
    private val createSubTaskFactory: EditorAndContainerFactory<SubTaskEditor, CreateSubTaskContainer>,
    private val createChildTaskFactory: EditorAndContainerFactory<SubTaskEditor, CreateChildTaskContainer>,
    private val projectAndIssueTypeTypeFactory: EditorAndContainerFactory<ProjectAndIssueTypeEditor, ChromelessSaveFieldContainer>,
    private val appGlanceFactory: DisplayAndContainerFactory<GlanceFieldDisplay, AutomaticSaveFieldContainer>,
    private val appContentPanelFactory: DisplayAndContainerFactory<ContentPanelFieldDisplay, AutomaticSaveFieldContainer>,
    private val appDevelopmentSummaryFactory: DisplayAndContainerFactory<DevelopmentSummaryDisplay, DevelopmentSummaryContainer>,
    private val projectFactory: DisplayAndContainerFactory<ProjectFieldDisplay, AutomaticSaveFieldContainer>,
    private val appAttachmentFactory: DisplayAndContainerFactory<MediaAttachmentDisplay, AttachmentFieldContainer>,
    private val viewDateTimeFactory: DisplayAndContainerFactory<DateTimeFieldDisplay, AutomaticSaveFieldContainer>,
    private val noViewDateTimeFactory: DisplayAndContainerFactory<DateTimeFieldDisplay, NoOpContainer>,
    private val statusFactory: DisplayAndContainerFactory<StatusFieldDisplay, ChromelessSaveFieldContainer>,
    private val votesFactory: DisplayAndContainerFactory<StringFieldDisplay, ManualSaveFieldContainer>,
    private val approvalFactory: DisplayAndContainerFactory<ApprovalDisplay, ChromelessSaveFieldContainer>,
    private val completedApprovalFactory: DisplayAndContainerFactory<CompletedApprovalDisplay, ChromelessSaveFieldContainer>,
    private val appExpandFactory: OnlyContainerFactory<ExpandFieldContainer>,
    private val serviceDeskSlaFactory: OnlyContainerFactory<ServiceDeskCustomFieldContainer>,
    private val appDisplayWorkLogsFactory: OnlyContainerFactory<WorklogHeaderFieldContainer>,
    private val appCreateWorkLogFactory: OnlyContainerFactory<CreateWorklogItemContainer>,
    private val appWorkLogItemFactory: OnlyContainerFactory<WorklogItemContainer>,
    private val appWorklogEmptyFactory: OnlyContainerFactory<WorklogEmptyFieldContainer>,
    private val appActivityHeaderFactory: OnlyContainerFactory<ActivityHeaderFieldContainer>,
    private val appHistoryGenericItemFactory: OnlyContainerFactory<HistoryGenericFieldContainer>,
    private val appHistoryAssigneeItemFactory: OnlyContainerFactory<HistoryAssigneeFieldContainer>,
    private val appHistoryPriorityItemFactory: OnlyContainerFactory<HistoryPriorityFieldContainer>,
    private val appHistoryStatusItemFactory: OnlyContainerFactory<HistoryStatusFieldContainer>,
    private val appHistoryWorklogItemFactory: OnlyContainerFactory<HistoryWorklogFieldContainer>,
    private val appHistoryResponderItemFactory: OnlyContainerFactory<HistoryResponderFieldContainer>,
    private val appHistoryCreationInfoFactory: OnlyContainerFactory<HistoryCreationInfoFieldContainer>,
    private val appHistoryHeaderFactory: OnlyContainerFactory<HistoryHeaderFieldContainer>,
    private val headerContainerFactory: OnlyContainerFactory<HeaderContainer>,
    private val footerContainerFactory: OnlyContainerFactory<FooterContainer>,
    private val appIssueLinksGroupHeaderFactory: OnlyContainerFactory<GroupHeaderContainer>,
    private val appIssueLinkFactory: OnlyContainerFactory<IssueLinkContainer>,
    private val appLinkIssuesFactory: OnlyContainerFactory<LinkIssuesActionContainer>,
    private val appTaskFactory: OnlyContainerFactory<TaskContainer>,
    private val appCommentEmptyFactory: OnlyContainerFactory<CommentEmptyFieldContainer>,
    private val appCommentHeaderFactory: OnlyContainerFactory<CommentHeaderFieldContainer>,
    private val incidentsFactory: OnlyContainerFactory<IncidentsFieldContainer>,
    private val confluencePagesFactory: OnlyContainerFactory<ConfluencePagesFieldContainer>,
    private val webLinkPagesFactory: OnlyContainerFactory<WebLinkPagesFieldContainer>,
    private val appChatChannelInfoFactory: OnlyContainerFactory<ChatChannelInfoFieldContainer>,
    private val appChatChannelHeaderFactory: OnlyContainerFactory<ChatChannelHeaderFieldContainer>,
    private val teamFactory: FieldViewFactoryImpl<TeamFieldEditor, TeamFieldDisplay, AutomaticSaveFieldContainer>,
    private val logWorkFactory: FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer>,
    private val appSearchInfoFactory: OnlyContainerFactory<SearchInfoContainer>,
    private val appBannerFieldFactory: OnlyContainerFactory<BannerFieldContainer>,
    private val appStakeholderDetailsFactory: OnlyContainerFactory<StakeholdersFieldContainer>,
    private val appAllActivityHeaderFactory: OnlyContainerFactory<AllActivityHeaderFieldContainer>,
    private val appAllActivityCommentFieldFactory: DisplayAndContainerFactory<AdfCommentFieldDisplay, AllActivityCommentFieldContainer>,
    private val appAllActivityWorklogFieldFactory: OnlyContainerFactory<AllActivityWorklogItemContainer>,
    private val issueLinksFactory: NoOpFieldViewFactory,
    private val noOpFieldViewFactory: NoOpFieldViewFactory,
    @AssigneeFieldQualifier
    private val assigneeFactory: FieldViewFactory,
    @ReporterFieldQualifier
    private val reporterFactory: FieldViewFactory
) {
    /**
     * Field view id used as an Adapter viewTypeId
     */
    fun getViewId(lineItem: IssueFieldType<*>): Int = lineItem.typeId

    /**
     * Returns the Field View that is associated with the view type id.
     */
    fun getFieldView(context: Context, adapterViewTypeId: Int): FieldView {
        // This is a linear search over KnownType.values, and find returns the first element whose
        // typeId equals the adapter id. If two known types shared a typeId, only the earlier one
        // in values could ever be picked here. An id that getViewId did not produce matches
        // nothing, and knownType is then null. For example, an id of 7 with no KnownType whose
        // typeId is 7 gives null, and the next line then builds the no-op view instead of
        // throwing.
        val knownType = KnownType.values.find { it.typeId == adapterViewTypeId }
        // The context is passed straight to the chosen factory, which builds the view. This method
        // adds no caching or setup of its own, so whatever the factory returns goes directly to
        // the adapter.
        return fieldViewFactory(knownType).createFieldView(context)
    }

    // A null knownType means the adapter id matched no known type, and it gets the no-op factory,
    // the same one used for known types mapped to no view. Only a non-null type reaches the
    // exhaustive mapping. The type parameter T lets the function take a KnownType of any value
    // type without a star projection, and the result does not depend on T.
    private fun <T> fieldViewFactory(knownType: KnownType<T>?): FieldViewFactory =
        if (knownType == null) noOpFieldViewFactory else getKnownTypeFactory(knownType)

    // The when has no else branch, so the compiler requires a branch for every KnownType case.
    // Adding a new type without mapping it here fails the build rather than rendering nothing at
    // runtime. Branches are tried top to bottom and the first match wins. Summary, Description,
    // Environment, Flagged, Watches, GreenHopperLexoRank, SubTasks, Parent, Attachment,
    // JsdIncidentLinking and JsdServiceDeskPractices are mapped explicitly to the no-op factory.
    // They therefore have a valid view id but produce the same view as an unknown id. Updated,
    // LastViewed, DueDate and AdfTextArea are matched by equality rather than with is, and each
    // shares a branch with the type check listed before it. The suppression only silences the
    // static analysis complexity rule that this long mapping trips and has no effect at runtime.
    // CardCover, AppJsmForm, AppAllActivityHeaderFilter, AppAllActivityEmptyFilter,
    // AppAllActivityApprovalField, AppAllActivityIncidentItem and AppActivityPlaceholder have no
    // container of their own and are mapped to the no-op factory too.
    @Suppress("CyclomaticComplexMethod")
    private fun <T> getKnownTypeFactory(knownType: KnownType<T>): FieldViewFactory = when (knownType) {
        is DateTime -> editDateTimeFactory
        is Created,
        Updated,
        LastViewed -> viewDateTimeFactory
        is DatePicker,
        DueDate -> editDateFactory
        is ResolutionDate -> noViewDateTimeFactory
        is Labels -> labelsFactory
        is CustomLabels -> customLabelsTypeFactory
        is Versions -> versionsFactory
        is FixVersions -> fixVersionsTypeFactory
        is SingleVersion -> singleVersionFactory
        is Components -> componentTypeFactory
        is IssueLinks -> issueLinksFactory
        is MultiCheckboxes -> multiCheckboxesFactory
        is MultiSelect -> multiSelectFactory
        is EcoSystemMultiSelect -> ecoSystemMultiSelectFactory
        is Url -> urlFactory
        is GreenHopperEpicLabel -> greenHopperEpicLabelFactory
        is TextArea -> textAreaFactory
        is TextField -> textFieldFactory
        is Votes -> votesFactory
        is Summary -> noOpFieldViewFactory
        is Description -> noOpFieldViewFactory
        is Environment -> noOpFieldViewFactory
        is Resolution -> resolutionTypeFactory
        is Select -> selectTypeFactory
        is EcoSystemSelect -> ecoSystemSelectTypeFactory
        is RadioButton -> radioButtonTypeFactory
        is Priority -> priorityTypeFactory
        is Reporter -> reporterFactory
        is Assignee -> assigneeFactory
        is CustomUser -> customUserFactory
        is MultiUserPicker -> multiUserPickerFactory
        is JsdRequestType -> requestTypeFactory
        is IssueType -> issueTypeTypeFactory
        is Project -> projectFactory
        is Status -> statusFactory
        is Flagged -> noOpFieldViewFactory
        is Watches -> noOpFieldViewFactory
        is TimeTracking -> timeTrackingFactory
        is OriginalEstimate -> originalEstimateFactory
        is KnownType.Number -> numberFactory
        is Epic -> epicFactory
        is Sprint -> sprintFactory
        is GreenHopperLexoRank -> noOpFieldViewFactory
        is SubTasks -> noOpFieldViewFactory
        is Parent -> noOpFieldViewFactory
        is ServiceDeskSla -> serviceDeskSlaFactory
        is CascadingSelect -> cascadingSelectFactory
        is Attachment -> noOpFieldViewFactory
        is JsdApproval -> approvalFactory
        is JsdCompletedApproval -> completedApprovalFactory
        is AppAdfCommentField -> appAdfCommentFieldFactory
        is AppDescription -> appDescriptionFactory
        is AppAdfDescription -> appAdfDescriptionFactory
        is AppEnvironment -> appEnvironmentFactory
        is AppAdfEnvironment, AdfTextArea -> adfFactory
        is AppTransitionEnvironment -> appTransitionEnvironmentFactory
        is AppAttachment -> appAttachmentFactory
        is AppTransitionSummary -> appTransitionSummaryFactory
        is AppTransitionDescription -> appTransitionDescriptionFactory
        is AppCommentSimplified -> appCommentSimplifiedFactory
        is AppDisplayWorkLogs -> appDisplayWorkLogsFactory
        is AppCreateWorkLog -> appCreateWorkLogFactory
        is AppWorkLogItem -> appWorkLogItemFactory
        is AppWorklogEmpty -> appWorklogEmptyFactory
        is AppActivityHeader -> appActivityHeaderFactory
        is AppHistoryGenericItem -> appHistoryGenericItemFactory
        is AppHistoryAssigneeItem -> appHistoryAssigneeItemFactory
        is AppHistoryPriorityItem -> appHistoryPriorityItemFactory
        is AppHistoryStatusItem -> appHistoryStatusItemFactory
        is AppHistoryWorklogItem -> appHistoryWorklogItemFactory
        is AppHistoryResponderItem -> appHistoryResponderItemFactory
        is AppHistoryCreationInfoItem -> appHistoryCreationInfoFactory
        is AppHistoryHeader -> appHistoryHeaderFactory
        is AppSimpleHeader -> headerContainerFactory
        is AppIssueLink -> appIssueLinkFactory
        is AppLinkIssues -> appLinkIssuesFactory
        is AppCreateSubTask -> createSubTaskFactory
        is AppCreateChildTask -> createChildTaskFactory
        is AppTask -> appTaskFactory
        is AppSubHeader -> appSubHeaderFactory
        is AppExpand -> appExpandFactory
        is AppProjectAndIssueType -> projectAndIssueTypeTypeFactory
        is AppSimpleFooter -> footerContainerFactory
        is AppIssueLinksGroupHeader -> appIssueLinksGroupHeaderFactory
        is AppCommentEmpty -> appCommentEmptyFactory
        is AppCommentHeader -> appCommentHeaderFactory
        is AppSummaryCreate -> appSummaryCreateFactory
        is AppGlance -> appGlanceFactory
        is AppContentPanel -> appContentPanelFactory
        is AppDevelopmentSummary -> appDevelopmentSummaryFactory
        is Organisations -> organisationsFactory
        is RequestParticipants -> requestParticipantsFactory
        is JsdIncidentLinking -> noOpFieldViewFactory
        is AppIncidents -> incidentsFactory
        is MultiGroupPicker -> multiGroupPickerFactory
        is AffectedServices -> affectedServicesFactory
        is StoryPoints -> storyPointFactory
        is AppConfluencePage -> confluencePagesFactory
        is AppWebLinkPage -> webLinkPagesFactory
        is AppChatChannelInfo -> appChatChannelInfoFactory
        is AppChatChannelHeader -> appChatChannelHeaderFactory
        is Responders -> responderFactory
        is JsdServiceDeskPractices -> noOpFieldViewFactory
        is MajorIncident -> majorIncidentFactory
        is Cmdb -> cmdbObjectsFactory
        is Team -> teamFactory
        is LogWork -> logWorkFactory
        is CardCover -> noOpFieldViewFactory
        is AppSearchInfo -> appSearchInfoFactory
        is AppBannerField -> appBannerFieldFactory
        is AppStakeholderDetails -> appStakeholderDetailsFactory
        is AppJsmForm -> noOpFieldViewFactory
        is AppAllActivityHeader -> appAllActivityHeaderFactory
        is AppAllActivityHeaderFilter -> noOpFieldViewFactory
        is AppAllActivityEmptyFilter -> noOpFieldViewFactory
        is AppAllActivityCommentField -> appAllActivityCommentFieldFactory
        is AppAllActivityWorklogField -> appAllActivityWorklogFieldFactory
        is AppAllActivityApprovalField -> noOpFieldViewFactory
        is AppAllActivityIncidentItem -> noOpFieldViewFactory
        is AppActivityPlaceholder -> noOpFieldViewFactory
    }
}
