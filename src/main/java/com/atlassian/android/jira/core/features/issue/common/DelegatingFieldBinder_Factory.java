package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.AllActivityCommentFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.AllActivityWorklogItemContainer;
import com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation.header.AllActivityHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.approval.view.ApprovalDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.MediaAttachmentDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.banner.presentation.BannerFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.FooterContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.GroupHeaderContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.HeaderContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation.SearchInfoContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation.TaskContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.IssueLinkContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesActionContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateChildTaskContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskContainer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.SubTaskEditor;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkPagesFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ConfluencePagesFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ChromelessSaveFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.container.CustomUrlFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ManualSaveFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.completedapproval.view.CompletedApprovalDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryAssigneeFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryCreationInfoFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryGenericFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryPriorityFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryResponderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryStatusFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryWorklogFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.header.HistoryHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.ChatChannelHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.ChatChannelInfoFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.IncidentsFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.LabelsFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.ComponentFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.fixversions.FixVersionsFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.SingleVersionFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.VersionsFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.presentation.MajorIncidentsFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListEditor;
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem.EcoSystemMultiSelectListDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem.EcoSystemMultiSelectListEditor;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpContainer;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.responder.RespondersFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.responder.presentation.RespondersFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem.EcoSystemSelectListFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem.EcoSystemSelectListFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.IssueTypeFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.IssueTypeFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.PriorityFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.PriorityFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.ResolutionFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.ResolutionFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.ServiceDeskCustomFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.team.presentation.TeamFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AppAdfFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.RequestParticipantsEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.AdfCommentFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.AdfCommentFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.SimplifiedCommentFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.SimplifiedCommentFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.empty.CommentEmptyFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.header.CommentHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.common.StringFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.date.DateFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimeFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimeFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.AdfDescriptionFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.TransitionDescriptionFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.description.TransitionDescriptionFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.EnvironmentFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.EnvironmentFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.TransitionEnvironmentFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.environment.TransitionEnvironmentFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.FloatFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.FloatFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.floatnum.StoryPointFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.singleline.CustomUrlFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.singleline.SingleLineFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryCreateFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeEstimateFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.user.custom.CustomUserFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.user.custom.CustomUserFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.CreateWorklogItemContainer;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemContainer;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.empty.WorklogEmptyFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.header.WorklogHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldEditor;
import com.atlassian.android.jira.core.features.issue.view.activity.header.ActivityHeaderFieldContainer;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryContainer;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryDisplay;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelFieldDisplay;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance.GlanceFieldDisplay;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata({
    "com.atlassian.android.jira.core.features.issue.common.di.AssigneeFieldQualifier",
    "com.atlassian.android.jira.core.features.issue.common.di.ReporterFieldQualifier"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DelegatingFieldBinder_Factory implements Factory<DelegatingFieldBinder> {
  private final Provider<FieldViewFactoryImpl<DateTimeFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateTimeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<DateFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateFactoryProvider;

  private final Provider<FieldViewFactoryImpl<VersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> versionsFactoryProvider;

  private final Provider<FieldViewFactoryImpl<ComponentFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> componentTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<FixVersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> fixVersionsTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, LabelsFieldContainer>> labelsFactoryProvider;

  private final Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, IterableFieldContainer>> customLabelsTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<ResolutionFieldEditor, ResolutionFieldDisplay, AutomaticSaveFieldContainer>> resolutionTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<PriorityFieldEditor, PriorityFieldDisplay, SelectListFieldContainer>> priorityTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> selectTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<IssueTypeFieldEditor, IssueTypeFieldDisplay, AutomaticSaveFieldContainer>> issueTypeTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<EcoSystemSelectListFieldEditor, EcoSystemSelectListFieldDisplay, SelectListFieldContainer>> ecoSystemSelectTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> radioButtonTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SubHeaderFieldEditor, SubHeaderFieldDisplay, ChromelessSaveFieldContainer>> appSubHeaderFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textFieldFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> greenHopperEpicLabelFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, AutomaticSaveFieldContainer>> appTransitionSummaryFactoryProvider;

  private final Provider<FieldViewFactoryImpl<CustomUserFieldEditor, CustomUserFieldDisplay, AutomaticSaveFieldContainer>> customUserFactoryProvider;

  private final Provider<FieldViewFactoryImpl<MultiUserEditor, MultiUserDisplay, MultiUserContainer>> multiUserPickerFactoryProvider;

  private final Provider<FieldViewFactoryImpl<RequestParticipantsEditor, MultiUserDisplay, MultiUserContainer>> requestParticipantsFactoryProvider;

  private final Provider<FieldViewFactoryImpl<RespondersFieldEditor, RespondersFieldDisplay, AutomaticSaveFieldContainer>> responderFactoryProvider;

  private final Provider<DisplayAndContainerFactory<MajorIncidentsFieldDisplay, ChromelessSaveFieldContainer>> majorIncidentFactoryProvider;

  private final Provider<FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>> requestTypeFactoryProvider;

  private final Provider<FieldViewFactoryImpl<EpicFieldEditor, EpicFieldDisplay, AutomaticSaveFieldContainer>> epicFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SprintFieldEditor, SprintFieldDisplay, AutomaticSaveFieldContainer>> sprintFactoryProvider;

  private final Provider<FieldViewFactoryImpl<CascadingSelectFieldEditor, CascadingSelectFieldDisplay, AutomaticSaveFieldContainer>> cascadingSelectFactoryProvider;

  private final Provider<FieldViewFactoryImpl<FloatFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> numberFactoryProvider;

  private final Provider<FieldViewFactoryImpl<StoryPointFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> storyPointFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SimplifiedCommentFieldEditor, BodyFieldDisplay, SimplifiedCommentFieldContainer>> appCommentSimplifiedFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TextFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textAreaFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TextFieldEditor, CustomUrlFieldDisplay, CustomUrlFieldContainer>> urlFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TransitionDescriptionFieldEditor, TransitionDescriptionFieldDisplay, AutomaticSaveFieldContainer>> appTransitionDescriptionFactoryProvider;

  private final Provider<FieldViewFactoryImpl<DescriptionFieldEditor, DescriptionFieldDisplay, DescriptionFieldContainer>> appDescriptionFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TransitionEnvironmentFieldEditor, TransitionEnvironmentFieldDisplay, AutomaticSaveFieldContainer>> appTransitionEnvironmentFactoryProvider;

  private final Provider<FieldViewFactoryImpl<EnvironmentFieldEditor, EnvironmentFieldDisplay, AdfFieldContainer>> appEnvironmentFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SummaryCreateFieldEditor, SummaryFieldDisplay, SummaryFieldContainer>> appSummaryCreateFactoryProvider;

  private final Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiCheckboxesFactoryProvider;

  private final Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiSelectFactoryProvider;

  private final Provider<FieldViewFactoryImpl<EcoSystemMultiSelectListEditor, EcoSystemMultiSelectListDisplay, AutomaticSaveFieldContainer>> ecoSystemMultiSelectFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TimeTrackingFieldEditor, TimeTrackingDisplay, AutomaticSaveFieldContainer>> timeTrackingFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TimeEstimateFieldEditor, TimeEstimateFieldDisplay, TimeEstimateFieldContainer>> originalEstimateFactoryProvider;

  private final Provider<FieldViewFactoryImpl<AdfCommentFieldEditor, AdfCommentFieldDisplay, CommentFieldContainer>> appAdfCommentFieldFactoryProvider;

  private final Provider<FieldViewFactoryImpl<AdfDescriptionFieldEditor, AdfDescriptionFieldDisplay, AdfDescriptionFieldContainer>> appAdfDescriptionFactoryProvider;

  private final Provider<FieldViewFactoryImpl<AdfFieldEditor, AdfFieldDisplay, AppAdfFieldContainer>> adfFactoryProvider;

  private final Provider<FieldViewFactoryImpl<OrganisationsFieldEditor, OrganisationFieldDisplay, IterableValueFieldContainer>> organisationsFactoryProvider;

  private final Provider<FieldViewFactoryImpl<MultiGroupPickerFieldEditor, MultiGroupPickerFieldDisplay, IterableValueFieldContainer>> multiGroupPickerFactoryProvider;

  private final Provider<FieldViewFactoryImpl<AffectedServicesFieldEditor, AffectedServicesFieldDisplay, IterableValueFieldContainer>> affectedServicesFactoryProvider;

  private final Provider<FieldViewFactoryImpl<CmdbFieldEditor, CmdbFieldDisplay, AutomaticSaveFieldContainer>> cmdbObjectsFactoryProvider;

  private final Provider<FieldViewFactoryImpl<SingleVersionFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> singleVersionFactoryProvider;

  private final Provider<EditorAndContainerFactory<SubTaskEditor, CreateSubTaskContainer>> createSubTaskFactoryProvider;

  private final Provider<EditorAndContainerFactory<SubTaskEditor, CreateChildTaskContainer>> createChildTaskFactoryProvider;

  private final Provider<EditorAndContainerFactory<ProjectAndIssueTypeEditor, ChromelessSaveFieldContainer>> projectAndIssueTypeTypeFactoryProvider;

  private final Provider<DisplayAndContainerFactory<GlanceFieldDisplay, AutomaticSaveFieldContainer>> appGlanceFactoryProvider;

  private final Provider<DisplayAndContainerFactory<ContentPanelFieldDisplay, AutomaticSaveFieldContainer>> appContentPanelFactoryProvider;

  private final Provider<DisplayAndContainerFactory<DevelopmentSummaryDisplay, DevelopmentSummaryContainer>> appDevelopmentSummaryFactoryProvider;

  private final Provider<DisplayAndContainerFactory<ProjectFieldDisplay, AutomaticSaveFieldContainer>> projectFactoryProvider;

  private final Provider<DisplayAndContainerFactory<MediaAttachmentDisplay, AttachmentFieldContainer>> appAttachmentFactoryProvider;

  private final Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, AutomaticSaveFieldContainer>> viewDateTimeFactoryProvider;

  private final Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, NoOpContainer>> noViewDateTimeFactoryProvider;

  private final Provider<DisplayAndContainerFactory<StatusFieldDisplay, ChromelessSaveFieldContainer>> statusFactoryProvider;

  private final Provider<DisplayAndContainerFactory<StringFieldDisplay, ManualSaveFieldContainer>> votesFactoryProvider;

  private final Provider<DisplayAndContainerFactory<ApprovalDisplay, ChromelessSaveFieldContainer>> approvalFactoryProvider;

  private final Provider<DisplayAndContainerFactory<CompletedApprovalDisplay, ChromelessSaveFieldContainer>> completedApprovalFactoryProvider;

  private final Provider<OnlyContainerFactory<ExpandFieldContainer>> appExpandFactoryProvider;

  private final Provider<OnlyContainerFactory<ServiceDeskCustomFieldContainer>> serviceDeskSlaFactoryProvider;

  private final Provider<OnlyContainerFactory<WorklogHeaderFieldContainer>> appDisplayWorkLogsFactoryProvider;

  private final Provider<OnlyContainerFactory<CreateWorklogItemContainer>> appCreateWorkLogFactoryProvider;

  private final Provider<OnlyContainerFactory<WorklogItemContainer>> appWorkLogItemFactoryProvider;

  private final Provider<OnlyContainerFactory<WorklogEmptyFieldContainer>> appWorklogEmptyFactoryProvider;

  private final Provider<OnlyContainerFactory<ActivityHeaderFieldContainer>> appActivityHeaderFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryGenericFieldContainer>> appHistoryGenericItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryAssigneeFieldContainer>> appHistoryAssigneeItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryPriorityFieldContainer>> appHistoryPriorityItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryStatusFieldContainer>> appHistoryStatusItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryWorklogFieldContainer>> appHistoryWorklogItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryResponderFieldContainer>> appHistoryResponderItemFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryCreationInfoFieldContainer>> appHistoryCreationInfoFactoryProvider;

  private final Provider<OnlyContainerFactory<HistoryHeaderFieldContainer>> appHistoryHeaderFactoryProvider;

  private final Provider<OnlyContainerFactory<HeaderContainer>> headerContainerFactoryProvider;

  private final Provider<OnlyContainerFactory<FooterContainer>> footerContainerFactoryProvider;

  private final Provider<OnlyContainerFactory<GroupHeaderContainer>> appIssueLinksGroupHeaderFactoryProvider;

  private final Provider<OnlyContainerFactory<IssueLinkContainer>> appIssueLinkFactoryProvider;

  private final Provider<OnlyContainerFactory<LinkIssuesActionContainer>> appLinkIssuesFactoryProvider;

  private final Provider<OnlyContainerFactory<TaskContainer>> appTaskFactoryProvider;

  private final Provider<OnlyContainerFactory<CommentEmptyFieldContainer>> appCommentEmptyFactoryProvider;

  private final Provider<OnlyContainerFactory<CommentHeaderFieldContainer>> appCommentHeaderFactoryProvider;

  private final Provider<OnlyContainerFactory<IncidentsFieldContainer>> incidentsFactoryProvider;

  private final Provider<OnlyContainerFactory<ConfluencePagesFieldContainer>> confluencePagesFactoryProvider;

  private final Provider<OnlyContainerFactory<WebLinkPagesFieldContainer>> webLinkPagesFactoryProvider;

  private final Provider<OnlyContainerFactory<ChatChannelInfoFieldContainer>> appChatChannelInfoFactoryProvider;

  private final Provider<OnlyContainerFactory<ChatChannelHeaderFieldContainer>> appChatChannelHeaderFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TeamFieldEditor, TeamFieldDisplay, AutomaticSaveFieldContainer>> teamFactoryProvider;

  private final Provider<FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer>> logWorkFactoryProvider;

  private final Provider<OnlyContainerFactory<SearchInfoContainer>> appSearchInfoFactoryProvider;

  private final Provider<OnlyContainerFactory<BannerFieldContainer>> appBannerFieldFactoryProvider;

  private final Provider<OnlyContainerFactory<StakeholdersFieldContainer>> appStakeholderDetailsFactoryProvider;

  private final Provider<OnlyContainerFactory<AllActivityHeaderFieldContainer>> appAllActivityHeaderFactoryProvider;

  private final Provider<DisplayAndContainerFactory<AdfCommentFieldDisplay, AllActivityCommentFieldContainer>> appAllActivityCommentFieldFactoryProvider;

  private final Provider<OnlyContainerFactory<AllActivityWorklogItemContainer>> appAllActivityWorklogFieldFactoryProvider;

  private final Provider<NoOpFieldViewFactory> issueLinksFactoryProvider;

  private final Provider<NoOpFieldViewFactory> noOpFieldViewFactoryProvider;

  private final Provider<FieldViewFactory> assigneeFactoryProvider;

  private final Provider<FieldViewFactory> reporterFactoryProvider;

  private DelegatingFieldBinder_Factory(
      Provider<FieldViewFactoryImpl<DateTimeFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateTimeFactoryProvider,
      Provider<FieldViewFactoryImpl<DateFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateFactoryProvider,
      Provider<FieldViewFactoryImpl<VersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> versionsFactoryProvider,
      Provider<FieldViewFactoryImpl<ComponentFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> componentTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<FixVersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> fixVersionsTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, LabelsFieldContainer>> labelsFactoryProvider,
      Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, IterableFieldContainer>> customLabelsTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<ResolutionFieldEditor, ResolutionFieldDisplay, AutomaticSaveFieldContainer>> resolutionTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<PriorityFieldEditor, PriorityFieldDisplay, SelectListFieldContainer>> priorityTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> selectTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<IssueTypeFieldEditor, IssueTypeFieldDisplay, AutomaticSaveFieldContainer>> issueTypeTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<EcoSystemSelectListFieldEditor, EcoSystemSelectListFieldDisplay, SelectListFieldContainer>> ecoSystemSelectTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> radioButtonTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SubHeaderFieldEditor, SubHeaderFieldDisplay, ChromelessSaveFieldContainer>> appSubHeaderFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textFieldFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> greenHopperEpicLabelFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, AutomaticSaveFieldContainer>> appTransitionSummaryFactoryProvider,
      Provider<FieldViewFactoryImpl<CustomUserFieldEditor, CustomUserFieldDisplay, AutomaticSaveFieldContainer>> customUserFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiUserEditor, MultiUserDisplay, MultiUserContainer>> multiUserPickerFactoryProvider,
      Provider<FieldViewFactoryImpl<RequestParticipantsEditor, MultiUserDisplay, MultiUserContainer>> requestParticipantsFactoryProvider,
      Provider<FieldViewFactoryImpl<RespondersFieldEditor, RespondersFieldDisplay, AutomaticSaveFieldContainer>> responderFactoryProvider,
      Provider<DisplayAndContainerFactory<MajorIncidentsFieldDisplay, ChromelessSaveFieldContainer>> majorIncidentFactoryProvider,
      Provider<FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>> requestTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<EpicFieldEditor, EpicFieldDisplay, AutomaticSaveFieldContainer>> epicFactoryProvider,
      Provider<FieldViewFactoryImpl<SprintFieldEditor, SprintFieldDisplay, AutomaticSaveFieldContainer>> sprintFactoryProvider,
      Provider<FieldViewFactoryImpl<CascadingSelectFieldEditor, CascadingSelectFieldDisplay, AutomaticSaveFieldContainer>> cascadingSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<FloatFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> numberFactoryProvider,
      Provider<FieldViewFactoryImpl<StoryPointFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> storyPointFactoryProvider,
      Provider<FieldViewFactoryImpl<SimplifiedCommentFieldEditor, BodyFieldDisplay, SimplifiedCommentFieldContainer>> appCommentSimplifiedFactoryProvider,
      Provider<FieldViewFactoryImpl<TextFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textAreaFactoryProvider,
      Provider<FieldViewFactoryImpl<TextFieldEditor, CustomUrlFieldDisplay, CustomUrlFieldContainer>> urlFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionDescriptionFieldEditor, TransitionDescriptionFieldDisplay, AutomaticSaveFieldContainer>> appTransitionDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<DescriptionFieldEditor, DescriptionFieldDisplay, DescriptionFieldContainer>> appDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionEnvironmentFieldEditor, TransitionEnvironmentFieldDisplay, AutomaticSaveFieldContainer>> appTransitionEnvironmentFactoryProvider,
      Provider<FieldViewFactoryImpl<EnvironmentFieldEditor, EnvironmentFieldDisplay, AdfFieldContainer>> appEnvironmentFactoryProvider,
      Provider<FieldViewFactoryImpl<SummaryCreateFieldEditor, SummaryFieldDisplay, SummaryFieldContainer>> appSummaryCreateFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiCheckboxesFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<EcoSystemMultiSelectListEditor, EcoSystemMultiSelectListDisplay, AutomaticSaveFieldContainer>> ecoSystemMultiSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<TimeTrackingFieldEditor, TimeTrackingDisplay, AutomaticSaveFieldContainer>> timeTrackingFactoryProvider,
      Provider<FieldViewFactoryImpl<TimeEstimateFieldEditor, TimeEstimateFieldDisplay, TimeEstimateFieldContainer>> originalEstimateFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfCommentFieldEditor, AdfCommentFieldDisplay, CommentFieldContainer>> appAdfCommentFieldFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfDescriptionFieldEditor, AdfDescriptionFieldDisplay, AdfDescriptionFieldContainer>> appAdfDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfFieldEditor, AdfFieldDisplay, AppAdfFieldContainer>> adfFactoryProvider,
      Provider<FieldViewFactoryImpl<OrganisationsFieldEditor, OrganisationFieldDisplay, IterableValueFieldContainer>> organisationsFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiGroupPickerFieldEditor, MultiGroupPickerFieldDisplay, IterableValueFieldContainer>> multiGroupPickerFactoryProvider,
      Provider<FieldViewFactoryImpl<AffectedServicesFieldEditor, AffectedServicesFieldDisplay, IterableValueFieldContainer>> affectedServicesFactoryProvider,
      Provider<FieldViewFactoryImpl<CmdbFieldEditor, CmdbFieldDisplay, AutomaticSaveFieldContainer>> cmdbObjectsFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleVersionFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> singleVersionFactoryProvider,
      Provider<EditorAndContainerFactory<SubTaskEditor, CreateSubTaskContainer>> createSubTaskFactoryProvider,
      Provider<EditorAndContainerFactory<SubTaskEditor, CreateChildTaskContainer>> createChildTaskFactoryProvider,
      Provider<EditorAndContainerFactory<ProjectAndIssueTypeEditor, ChromelessSaveFieldContainer>> projectAndIssueTypeTypeFactoryProvider,
      Provider<DisplayAndContainerFactory<GlanceFieldDisplay, AutomaticSaveFieldContainer>> appGlanceFactoryProvider,
      Provider<DisplayAndContainerFactory<ContentPanelFieldDisplay, AutomaticSaveFieldContainer>> appContentPanelFactoryProvider,
      Provider<DisplayAndContainerFactory<DevelopmentSummaryDisplay, DevelopmentSummaryContainer>> appDevelopmentSummaryFactoryProvider,
      Provider<DisplayAndContainerFactory<ProjectFieldDisplay, AutomaticSaveFieldContainer>> projectFactoryProvider,
      Provider<DisplayAndContainerFactory<MediaAttachmentDisplay, AttachmentFieldContainer>> appAttachmentFactoryProvider,
      Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, AutomaticSaveFieldContainer>> viewDateTimeFactoryProvider,
      Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, NoOpContainer>> noViewDateTimeFactoryProvider,
      Provider<DisplayAndContainerFactory<StatusFieldDisplay, ChromelessSaveFieldContainer>> statusFactoryProvider,
      Provider<DisplayAndContainerFactory<StringFieldDisplay, ManualSaveFieldContainer>> votesFactoryProvider,
      Provider<DisplayAndContainerFactory<ApprovalDisplay, ChromelessSaveFieldContainer>> approvalFactoryProvider,
      Provider<DisplayAndContainerFactory<CompletedApprovalDisplay, ChromelessSaveFieldContainer>> completedApprovalFactoryProvider,
      Provider<OnlyContainerFactory<ExpandFieldContainer>> appExpandFactoryProvider,
      Provider<OnlyContainerFactory<ServiceDeskCustomFieldContainer>> serviceDeskSlaFactoryProvider,
      Provider<OnlyContainerFactory<WorklogHeaderFieldContainer>> appDisplayWorkLogsFactoryProvider,
      Provider<OnlyContainerFactory<CreateWorklogItemContainer>> appCreateWorkLogFactoryProvider,
      Provider<OnlyContainerFactory<WorklogItemContainer>> appWorkLogItemFactoryProvider,
      Provider<OnlyContainerFactory<WorklogEmptyFieldContainer>> appWorklogEmptyFactoryProvider,
      Provider<OnlyContainerFactory<ActivityHeaderFieldContainer>> appActivityHeaderFactoryProvider,
      Provider<OnlyContainerFactory<HistoryGenericFieldContainer>> appHistoryGenericItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryAssigneeFieldContainer>> appHistoryAssigneeItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryPriorityFieldContainer>> appHistoryPriorityItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryStatusFieldContainer>> appHistoryStatusItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryWorklogFieldContainer>> appHistoryWorklogItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryResponderFieldContainer>> appHistoryResponderItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryCreationInfoFieldContainer>> appHistoryCreationInfoFactoryProvider,
      Provider<OnlyContainerFactory<HistoryHeaderFieldContainer>> appHistoryHeaderFactoryProvider,
      Provider<OnlyContainerFactory<HeaderContainer>> headerContainerFactoryProvider,
      Provider<OnlyContainerFactory<FooterContainer>> footerContainerFactoryProvider,
      Provider<OnlyContainerFactory<GroupHeaderContainer>> appIssueLinksGroupHeaderFactoryProvider,
      Provider<OnlyContainerFactory<IssueLinkContainer>> appIssueLinkFactoryProvider,
      Provider<OnlyContainerFactory<LinkIssuesActionContainer>> appLinkIssuesFactoryProvider,
      Provider<OnlyContainerFactory<TaskContainer>> appTaskFactoryProvider,
      Provider<OnlyContainerFactory<CommentEmptyFieldContainer>> appCommentEmptyFactoryProvider,
      Provider<OnlyContainerFactory<CommentHeaderFieldContainer>> appCommentHeaderFactoryProvider,
      Provider<OnlyContainerFactory<IncidentsFieldContainer>> incidentsFactoryProvider,
      Provider<OnlyContainerFactory<ConfluencePagesFieldContainer>> confluencePagesFactoryProvider,
      Provider<OnlyContainerFactory<WebLinkPagesFieldContainer>> webLinkPagesFactoryProvider,
      Provider<OnlyContainerFactory<ChatChannelInfoFieldContainer>> appChatChannelInfoFactoryProvider,
      Provider<OnlyContainerFactory<ChatChannelHeaderFieldContainer>> appChatChannelHeaderFactoryProvider,
      Provider<FieldViewFactoryImpl<TeamFieldEditor, TeamFieldDisplay, AutomaticSaveFieldContainer>> teamFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer>> logWorkFactoryProvider,
      Provider<OnlyContainerFactory<SearchInfoContainer>> appSearchInfoFactoryProvider,
      Provider<OnlyContainerFactory<BannerFieldContainer>> appBannerFieldFactoryProvider,
      Provider<OnlyContainerFactory<StakeholdersFieldContainer>> appStakeholderDetailsFactoryProvider,
      Provider<OnlyContainerFactory<AllActivityHeaderFieldContainer>> appAllActivityHeaderFactoryProvider,
      Provider<DisplayAndContainerFactory<AdfCommentFieldDisplay, AllActivityCommentFieldContainer>> appAllActivityCommentFieldFactoryProvider,
      Provider<OnlyContainerFactory<AllActivityWorklogItemContainer>> appAllActivityWorklogFieldFactoryProvider,
      Provider<NoOpFieldViewFactory> issueLinksFactoryProvider,
      Provider<NoOpFieldViewFactory> noOpFieldViewFactoryProvider,
      Provider<FieldViewFactory> assigneeFactoryProvider,
      Provider<FieldViewFactory> reporterFactoryProvider) {
    this.editDateTimeFactoryProvider = editDateTimeFactoryProvider;
    this.editDateFactoryProvider = editDateFactoryProvider;
    this.versionsFactoryProvider = versionsFactoryProvider;
    this.componentTypeFactoryProvider = componentTypeFactoryProvider;
    this.fixVersionsTypeFactoryProvider = fixVersionsTypeFactoryProvider;
    this.labelsFactoryProvider = labelsFactoryProvider;
    this.customLabelsTypeFactoryProvider = customLabelsTypeFactoryProvider;
    this.resolutionTypeFactoryProvider = resolutionTypeFactoryProvider;
    this.priorityTypeFactoryProvider = priorityTypeFactoryProvider;
    this.selectTypeFactoryProvider = selectTypeFactoryProvider;
    this.issueTypeTypeFactoryProvider = issueTypeTypeFactoryProvider;
    this.ecoSystemSelectTypeFactoryProvider = ecoSystemSelectTypeFactoryProvider;
    this.radioButtonTypeFactoryProvider = radioButtonTypeFactoryProvider;
    this.appSubHeaderFactoryProvider = appSubHeaderFactoryProvider;
    this.textFieldFactoryProvider = textFieldFactoryProvider;
    this.greenHopperEpicLabelFactoryProvider = greenHopperEpicLabelFactoryProvider;
    this.appTransitionSummaryFactoryProvider = appTransitionSummaryFactoryProvider;
    this.customUserFactoryProvider = customUserFactoryProvider;
    this.multiUserPickerFactoryProvider = multiUserPickerFactoryProvider;
    this.requestParticipantsFactoryProvider = requestParticipantsFactoryProvider;
    this.responderFactoryProvider = responderFactoryProvider;
    this.majorIncidentFactoryProvider = majorIncidentFactoryProvider;
    this.requestTypeFactoryProvider = requestTypeFactoryProvider;
    this.epicFactoryProvider = epicFactoryProvider;
    this.sprintFactoryProvider = sprintFactoryProvider;
    this.cascadingSelectFactoryProvider = cascadingSelectFactoryProvider;
    this.numberFactoryProvider = numberFactoryProvider;
    this.storyPointFactoryProvider = storyPointFactoryProvider;
    this.appCommentSimplifiedFactoryProvider = appCommentSimplifiedFactoryProvider;
    this.textAreaFactoryProvider = textAreaFactoryProvider;
    this.urlFactoryProvider = urlFactoryProvider;
    this.appTransitionDescriptionFactoryProvider = appTransitionDescriptionFactoryProvider;
    this.appDescriptionFactoryProvider = appDescriptionFactoryProvider;
    this.appTransitionEnvironmentFactoryProvider = appTransitionEnvironmentFactoryProvider;
    this.appEnvironmentFactoryProvider = appEnvironmentFactoryProvider;
    this.appSummaryCreateFactoryProvider = appSummaryCreateFactoryProvider;
    this.multiCheckboxesFactoryProvider = multiCheckboxesFactoryProvider;
    this.multiSelectFactoryProvider = multiSelectFactoryProvider;
    this.ecoSystemMultiSelectFactoryProvider = ecoSystemMultiSelectFactoryProvider;
    this.timeTrackingFactoryProvider = timeTrackingFactoryProvider;
    this.originalEstimateFactoryProvider = originalEstimateFactoryProvider;
    this.appAdfCommentFieldFactoryProvider = appAdfCommentFieldFactoryProvider;
    this.appAdfDescriptionFactoryProvider = appAdfDescriptionFactoryProvider;
    this.adfFactoryProvider = adfFactoryProvider;
    this.organisationsFactoryProvider = organisationsFactoryProvider;
    this.multiGroupPickerFactoryProvider = multiGroupPickerFactoryProvider;
    this.affectedServicesFactoryProvider = affectedServicesFactoryProvider;
    this.cmdbObjectsFactoryProvider = cmdbObjectsFactoryProvider;
    this.singleVersionFactoryProvider = singleVersionFactoryProvider;
    this.createSubTaskFactoryProvider = createSubTaskFactoryProvider;
    this.createChildTaskFactoryProvider = createChildTaskFactoryProvider;
    this.projectAndIssueTypeTypeFactoryProvider = projectAndIssueTypeTypeFactoryProvider;
    this.appGlanceFactoryProvider = appGlanceFactoryProvider;
    this.appContentPanelFactoryProvider = appContentPanelFactoryProvider;
    this.appDevelopmentSummaryFactoryProvider = appDevelopmentSummaryFactoryProvider;
    this.projectFactoryProvider = projectFactoryProvider;
    this.appAttachmentFactoryProvider = appAttachmentFactoryProvider;
    this.viewDateTimeFactoryProvider = viewDateTimeFactoryProvider;
    this.noViewDateTimeFactoryProvider = noViewDateTimeFactoryProvider;
    this.statusFactoryProvider = statusFactoryProvider;
    this.votesFactoryProvider = votesFactoryProvider;
    this.approvalFactoryProvider = approvalFactoryProvider;
    this.completedApprovalFactoryProvider = completedApprovalFactoryProvider;
    this.appExpandFactoryProvider = appExpandFactoryProvider;
    this.serviceDeskSlaFactoryProvider = serviceDeskSlaFactoryProvider;
    this.appDisplayWorkLogsFactoryProvider = appDisplayWorkLogsFactoryProvider;
    this.appCreateWorkLogFactoryProvider = appCreateWorkLogFactoryProvider;
    this.appWorkLogItemFactoryProvider = appWorkLogItemFactoryProvider;
    this.appWorklogEmptyFactoryProvider = appWorklogEmptyFactoryProvider;
    this.appActivityHeaderFactoryProvider = appActivityHeaderFactoryProvider;
    this.appHistoryGenericItemFactoryProvider = appHistoryGenericItemFactoryProvider;
    this.appHistoryAssigneeItemFactoryProvider = appHistoryAssigneeItemFactoryProvider;
    this.appHistoryPriorityItemFactoryProvider = appHistoryPriorityItemFactoryProvider;
    this.appHistoryStatusItemFactoryProvider = appHistoryStatusItemFactoryProvider;
    this.appHistoryWorklogItemFactoryProvider = appHistoryWorklogItemFactoryProvider;
    this.appHistoryResponderItemFactoryProvider = appHistoryResponderItemFactoryProvider;
    this.appHistoryCreationInfoFactoryProvider = appHistoryCreationInfoFactoryProvider;
    this.appHistoryHeaderFactoryProvider = appHistoryHeaderFactoryProvider;
    this.headerContainerFactoryProvider = headerContainerFactoryProvider;
    this.footerContainerFactoryProvider = footerContainerFactoryProvider;
    this.appIssueLinksGroupHeaderFactoryProvider = appIssueLinksGroupHeaderFactoryProvider;
    this.appIssueLinkFactoryProvider = appIssueLinkFactoryProvider;
    this.appLinkIssuesFactoryProvider = appLinkIssuesFactoryProvider;
    this.appTaskFactoryProvider = appTaskFactoryProvider;
    this.appCommentEmptyFactoryProvider = appCommentEmptyFactoryProvider;
    this.appCommentHeaderFactoryProvider = appCommentHeaderFactoryProvider;
    this.incidentsFactoryProvider = incidentsFactoryProvider;
    this.confluencePagesFactoryProvider = confluencePagesFactoryProvider;
    this.webLinkPagesFactoryProvider = webLinkPagesFactoryProvider;
    this.appChatChannelInfoFactoryProvider = appChatChannelInfoFactoryProvider;
    this.appChatChannelHeaderFactoryProvider = appChatChannelHeaderFactoryProvider;
    this.teamFactoryProvider = teamFactoryProvider;
    this.logWorkFactoryProvider = logWorkFactoryProvider;
    this.appSearchInfoFactoryProvider = appSearchInfoFactoryProvider;
    this.appBannerFieldFactoryProvider = appBannerFieldFactoryProvider;
    this.appStakeholderDetailsFactoryProvider = appStakeholderDetailsFactoryProvider;
    this.appAllActivityHeaderFactoryProvider = appAllActivityHeaderFactoryProvider;
    this.appAllActivityCommentFieldFactoryProvider = appAllActivityCommentFieldFactoryProvider;
    this.appAllActivityWorklogFieldFactoryProvider = appAllActivityWorklogFieldFactoryProvider;
    this.issueLinksFactoryProvider = issueLinksFactoryProvider;
    this.noOpFieldViewFactoryProvider = noOpFieldViewFactoryProvider;
    this.assigneeFactoryProvider = assigneeFactoryProvider;
    this.reporterFactoryProvider = reporterFactoryProvider;
  }

  @Override
  public DelegatingFieldBinder get() {
    return newInstance(editDateTimeFactoryProvider.get(), editDateFactoryProvider.get(), versionsFactoryProvider.get(), componentTypeFactoryProvider.get(), fixVersionsTypeFactoryProvider.get(), labelsFactoryProvider.get(), customLabelsTypeFactoryProvider.get(), resolutionTypeFactoryProvider.get(), priorityTypeFactoryProvider.get(), selectTypeFactoryProvider.get(), issueTypeTypeFactoryProvider.get(), ecoSystemSelectTypeFactoryProvider.get(), radioButtonTypeFactoryProvider.get(), appSubHeaderFactoryProvider.get(), textFieldFactoryProvider.get(), greenHopperEpicLabelFactoryProvider.get(), appTransitionSummaryFactoryProvider.get(), customUserFactoryProvider.get(), multiUserPickerFactoryProvider.get(), requestParticipantsFactoryProvider.get(), responderFactoryProvider.get(), majorIncidentFactoryProvider.get(), requestTypeFactoryProvider.get(), epicFactoryProvider.get(), sprintFactoryProvider.get(), cascadingSelectFactoryProvider.get(), numberFactoryProvider.get(), storyPointFactoryProvider.get(), appCommentSimplifiedFactoryProvider.get(), textAreaFactoryProvider.get(), urlFactoryProvider.get(), appTransitionDescriptionFactoryProvider.get(), appDescriptionFactoryProvider.get(), appTransitionEnvironmentFactoryProvider.get(), appEnvironmentFactoryProvider.get(), appSummaryCreateFactoryProvider.get(), multiCheckboxesFactoryProvider.get(), multiSelectFactoryProvider.get(), ecoSystemMultiSelectFactoryProvider.get(), timeTrackingFactoryProvider.get(), originalEstimateFactoryProvider.get(), appAdfCommentFieldFactoryProvider.get(), appAdfDescriptionFactoryProvider.get(), adfFactoryProvider.get(), organisationsFactoryProvider.get(), multiGroupPickerFactoryProvider.get(), affectedServicesFactoryProvider.get(), cmdbObjectsFactoryProvider.get(), singleVersionFactoryProvider.get(), createSubTaskFactoryProvider.get(), createChildTaskFactoryProvider.get(), projectAndIssueTypeTypeFactoryProvider.get(), appGlanceFactoryProvider.get(), appContentPanelFactoryProvider.get(), appDevelopmentSummaryFactoryProvider.get(), projectFactoryProvider.get(), appAttachmentFactoryProvider.get(), viewDateTimeFactoryProvider.get(), noViewDateTimeFactoryProvider.get(), statusFactoryProvider.get(), votesFactoryProvider.get(), approvalFactoryProvider.get(), completedApprovalFactoryProvider.get(), appExpandFactoryProvider.get(), serviceDeskSlaFactoryProvider.get(), appDisplayWorkLogsFactoryProvider.get(), appCreateWorkLogFactoryProvider.get(), appWorkLogItemFactoryProvider.get(), appWorklogEmptyFactoryProvider.get(), appActivityHeaderFactoryProvider.get(), appHistoryGenericItemFactoryProvider.get(), appHistoryAssigneeItemFactoryProvider.get(), appHistoryPriorityItemFactoryProvider.get(), appHistoryStatusItemFactoryProvider.get(), appHistoryWorklogItemFactoryProvider.get(), appHistoryResponderItemFactoryProvider.get(), appHistoryCreationInfoFactoryProvider.get(), appHistoryHeaderFactoryProvider.get(), headerContainerFactoryProvider.get(), footerContainerFactoryProvider.get(), appIssueLinksGroupHeaderFactoryProvider.get(), appIssueLinkFactoryProvider.get(), appLinkIssuesFactoryProvider.get(), appTaskFactoryProvider.get(), appCommentEmptyFactoryProvider.get(), appCommentHeaderFactoryProvider.get(), incidentsFactoryProvider.get(), confluencePagesFactoryProvider.get(), webLinkPagesFactoryProvider.get(), appChatChannelInfoFactoryProvider.get(), appChatChannelHeaderFactoryProvider.get(), teamFactoryProvider.get(), logWorkFactoryProvider.get(), appSearchInfoFactoryProvider.get(), appBannerFieldFactoryProvider.get(), appStakeholderDetailsFactoryProvider.get(), appAllActivityHeaderFactoryProvider.get(), appAllActivityCommentFieldFactoryProvider.get(), appAllActivityWorklogFieldFactoryProvider.get(), issueLinksFactoryProvider.get(), noOpFieldViewFactoryProvider.get(), assigneeFactoryProvider.get(), reporterFactoryProvider.get());
  }

  public static DelegatingFieldBinder_Factory create(
      Provider<FieldViewFactoryImpl<DateTimeFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateTimeFactoryProvider,
      Provider<FieldViewFactoryImpl<DateFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer>> editDateFactoryProvider,
      Provider<FieldViewFactoryImpl<VersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> versionsFactoryProvider,
      Provider<FieldViewFactoryImpl<ComponentFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> componentTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<FixVersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer>> fixVersionsTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, LabelsFieldContainer>> labelsFactoryProvider,
      Provider<FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, IterableFieldContainer>> customLabelsTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<ResolutionFieldEditor, ResolutionFieldDisplay, AutomaticSaveFieldContainer>> resolutionTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<PriorityFieldEditor, PriorityFieldDisplay, SelectListFieldContainer>> priorityTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> selectTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<IssueTypeFieldEditor, IssueTypeFieldDisplay, AutomaticSaveFieldContainer>> issueTypeTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<EcoSystemSelectListFieldEditor, EcoSystemSelectListFieldDisplay, SelectListFieldContainer>> ecoSystemSelectTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> radioButtonTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<SubHeaderFieldEditor, SubHeaderFieldDisplay, ChromelessSaveFieldContainer>> appSubHeaderFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textFieldFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> greenHopperEpicLabelFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, AutomaticSaveFieldContainer>> appTransitionSummaryFactoryProvider,
      Provider<FieldViewFactoryImpl<CustomUserFieldEditor, CustomUserFieldDisplay, AutomaticSaveFieldContainer>> customUserFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiUserEditor, MultiUserDisplay, MultiUserContainer>> multiUserPickerFactoryProvider,
      Provider<FieldViewFactoryImpl<RequestParticipantsEditor, MultiUserDisplay, MultiUserContainer>> requestParticipantsFactoryProvider,
      Provider<FieldViewFactoryImpl<RespondersFieldEditor, RespondersFieldDisplay, AutomaticSaveFieldContainer>> responderFactoryProvider,
      Provider<DisplayAndContainerFactory<MajorIncidentsFieldDisplay, ChromelessSaveFieldContainer>> majorIncidentFactoryProvider,
      Provider<FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>> requestTypeFactoryProvider,
      Provider<FieldViewFactoryImpl<EpicFieldEditor, EpicFieldDisplay, AutomaticSaveFieldContainer>> epicFactoryProvider,
      Provider<FieldViewFactoryImpl<SprintFieldEditor, SprintFieldDisplay, AutomaticSaveFieldContainer>> sprintFactoryProvider,
      Provider<FieldViewFactoryImpl<CascadingSelectFieldEditor, CascadingSelectFieldDisplay, AutomaticSaveFieldContainer>> cascadingSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<FloatFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> numberFactoryProvider,
      Provider<FieldViewFactoryImpl<StoryPointFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer>> storyPointFactoryProvider,
      Provider<FieldViewFactoryImpl<SimplifiedCommentFieldEditor, BodyFieldDisplay, SimplifiedCommentFieldContainer>> appCommentSimplifiedFactoryProvider,
      Provider<FieldViewFactoryImpl<TextFieldEditor, StringFieldDisplay, ManualSaveFieldContainer>> textAreaFactoryProvider,
      Provider<FieldViewFactoryImpl<TextFieldEditor, CustomUrlFieldDisplay, CustomUrlFieldContainer>> urlFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionDescriptionFieldEditor, TransitionDescriptionFieldDisplay, AutomaticSaveFieldContainer>> appTransitionDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<DescriptionFieldEditor, DescriptionFieldDisplay, DescriptionFieldContainer>> appDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionEnvironmentFieldEditor, TransitionEnvironmentFieldDisplay, AutomaticSaveFieldContainer>> appTransitionEnvironmentFactoryProvider,
      Provider<FieldViewFactoryImpl<EnvironmentFieldEditor, EnvironmentFieldDisplay, AdfFieldContainer>> appEnvironmentFactoryProvider,
      Provider<FieldViewFactoryImpl<SummaryCreateFieldEditor, SummaryFieldDisplay, SummaryFieldContainer>> appSummaryCreateFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiCheckboxesFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer>> multiSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<EcoSystemMultiSelectListEditor, EcoSystemMultiSelectListDisplay, AutomaticSaveFieldContainer>> ecoSystemMultiSelectFactoryProvider,
      Provider<FieldViewFactoryImpl<TimeTrackingFieldEditor, TimeTrackingDisplay, AutomaticSaveFieldContainer>> timeTrackingFactoryProvider,
      Provider<FieldViewFactoryImpl<TimeEstimateFieldEditor, TimeEstimateFieldDisplay, TimeEstimateFieldContainer>> originalEstimateFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfCommentFieldEditor, AdfCommentFieldDisplay, CommentFieldContainer>> appAdfCommentFieldFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfDescriptionFieldEditor, AdfDescriptionFieldDisplay, AdfDescriptionFieldContainer>> appAdfDescriptionFactoryProvider,
      Provider<FieldViewFactoryImpl<AdfFieldEditor, AdfFieldDisplay, AppAdfFieldContainer>> adfFactoryProvider,
      Provider<FieldViewFactoryImpl<OrganisationsFieldEditor, OrganisationFieldDisplay, IterableValueFieldContainer>> organisationsFactoryProvider,
      Provider<FieldViewFactoryImpl<MultiGroupPickerFieldEditor, MultiGroupPickerFieldDisplay, IterableValueFieldContainer>> multiGroupPickerFactoryProvider,
      Provider<FieldViewFactoryImpl<AffectedServicesFieldEditor, AffectedServicesFieldDisplay, IterableValueFieldContainer>> affectedServicesFactoryProvider,
      Provider<FieldViewFactoryImpl<CmdbFieldEditor, CmdbFieldDisplay, AutomaticSaveFieldContainer>> cmdbObjectsFactoryProvider,
      Provider<FieldViewFactoryImpl<SingleVersionFieldEditor, SelectListFieldDisplay, SelectListFieldContainer>> singleVersionFactoryProvider,
      Provider<EditorAndContainerFactory<SubTaskEditor, CreateSubTaskContainer>> createSubTaskFactoryProvider,
      Provider<EditorAndContainerFactory<SubTaskEditor, CreateChildTaskContainer>> createChildTaskFactoryProvider,
      Provider<EditorAndContainerFactory<ProjectAndIssueTypeEditor, ChromelessSaveFieldContainer>> projectAndIssueTypeTypeFactoryProvider,
      Provider<DisplayAndContainerFactory<GlanceFieldDisplay, AutomaticSaveFieldContainer>> appGlanceFactoryProvider,
      Provider<DisplayAndContainerFactory<ContentPanelFieldDisplay, AutomaticSaveFieldContainer>> appContentPanelFactoryProvider,
      Provider<DisplayAndContainerFactory<DevelopmentSummaryDisplay, DevelopmentSummaryContainer>> appDevelopmentSummaryFactoryProvider,
      Provider<DisplayAndContainerFactory<ProjectFieldDisplay, AutomaticSaveFieldContainer>> projectFactoryProvider,
      Provider<DisplayAndContainerFactory<MediaAttachmentDisplay, AttachmentFieldContainer>> appAttachmentFactoryProvider,
      Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, AutomaticSaveFieldContainer>> viewDateTimeFactoryProvider,
      Provider<DisplayAndContainerFactory<DateTimeFieldDisplay, NoOpContainer>> noViewDateTimeFactoryProvider,
      Provider<DisplayAndContainerFactory<StatusFieldDisplay, ChromelessSaveFieldContainer>> statusFactoryProvider,
      Provider<DisplayAndContainerFactory<StringFieldDisplay, ManualSaveFieldContainer>> votesFactoryProvider,
      Provider<DisplayAndContainerFactory<ApprovalDisplay, ChromelessSaveFieldContainer>> approvalFactoryProvider,
      Provider<DisplayAndContainerFactory<CompletedApprovalDisplay, ChromelessSaveFieldContainer>> completedApprovalFactoryProvider,
      Provider<OnlyContainerFactory<ExpandFieldContainer>> appExpandFactoryProvider,
      Provider<OnlyContainerFactory<ServiceDeskCustomFieldContainer>> serviceDeskSlaFactoryProvider,
      Provider<OnlyContainerFactory<WorklogHeaderFieldContainer>> appDisplayWorkLogsFactoryProvider,
      Provider<OnlyContainerFactory<CreateWorklogItemContainer>> appCreateWorkLogFactoryProvider,
      Provider<OnlyContainerFactory<WorklogItemContainer>> appWorkLogItemFactoryProvider,
      Provider<OnlyContainerFactory<WorklogEmptyFieldContainer>> appWorklogEmptyFactoryProvider,
      Provider<OnlyContainerFactory<ActivityHeaderFieldContainer>> appActivityHeaderFactoryProvider,
      Provider<OnlyContainerFactory<HistoryGenericFieldContainer>> appHistoryGenericItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryAssigneeFieldContainer>> appHistoryAssigneeItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryPriorityFieldContainer>> appHistoryPriorityItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryStatusFieldContainer>> appHistoryStatusItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryWorklogFieldContainer>> appHistoryWorklogItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryResponderFieldContainer>> appHistoryResponderItemFactoryProvider,
      Provider<OnlyContainerFactory<HistoryCreationInfoFieldContainer>> appHistoryCreationInfoFactoryProvider,
      Provider<OnlyContainerFactory<HistoryHeaderFieldContainer>> appHistoryHeaderFactoryProvider,
      Provider<OnlyContainerFactory<HeaderContainer>> headerContainerFactoryProvider,
      Provider<OnlyContainerFactory<FooterContainer>> footerContainerFactoryProvider,
      Provider<OnlyContainerFactory<GroupHeaderContainer>> appIssueLinksGroupHeaderFactoryProvider,
      Provider<OnlyContainerFactory<IssueLinkContainer>> appIssueLinkFactoryProvider,
      Provider<OnlyContainerFactory<LinkIssuesActionContainer>> appLinkIssuesFactoryProvider,
      Provider<OnlyContainerFactory<TaskContainer>> appTaskFactoryProvider,
      Provider<OnlyContainerFactory<CommentEmptyFieldContainer>> appCommentEmptyFactoryProvider,
      Provider<OnlyContainerFactory<CommentHeaderFieldContainer>> appCommentHeaderFactoryProvider,
      Provider<OnlyContainerFactory<IncidentsFieldContainer>> incidentsFactoryProvider,
      Provider<OnlyContainerFactory<ConfluencePagesFieldContainer>> confluencePagesFactoryProvider,
      Provider<OnlyContainerFactory<WebLinkPagesFieldContainer>> webLinkPagesFactoryProvider,
      Provider<OnlyContainerFactory<ChatChannelInfoFieldContainer>> appChatChannelInfoFactoryProvider,
      Provider<OnlyContainerFactory<ChatChannelHeaderFieldContainer>> appChatChannelHeaderFactoryProvider,
      Provider<FieldViewFactoryImpl<TeamFieldEditor, TeamFieldDisplay, AutomaticSaveFieldContainer>> teamFactoryProvider,
      Provider<FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer>> logWorkFactoryProvider,
      Provider<OnlyContainerFactory<SearchInfoContainer>> appSearchInfoFactoryProvider,
      Provider<OnlyContainerFactory<BannerFieldContainer>> appBannerFieldFactoryProvider,
      Provider<OnlyContainerFactory<StakeholdersFieldContainer>> appStakeholderDetailsFactoryProvider,
      Provider<OnlyContainerFactory<AllActivityHeaderFieldContainer>> appAllActivityHeaderFactoryProvider,
      Provider<DisplayAndContainerFactory<AdfCommentFieldDisplay, AllActivityCommentFieldContainer>> appAllActivityCommentFieldFactoryProvider,
      Provider<OnlyContainerFactory<AllActivityWorklogItemContainer>> appAllActivityWorklogFieldFactoryProvider,
      Provider<NoOpFieldViewFactory> issueLinksFactoryProvider,
      Provider<NoOpFieldViewFactory> noOpFieldViewFactoryProvider,
      Provider<FieldViewFactory> assigneeFactoryProvider,
      Provider<FieldViewFactory> reporterFactoryProvider) {
    return new DelegatingFieldBinder_Factory(editDateTimeFactoryProvider, editDateFactoryProvider, versionsFactoryProvider, componentTypeFactoryProvider, fixVersionsTypeFactoryProvider, labelsFactoryProvider, customLabelsTypeFactoryProvider, resolutionTypeFactoryProvider, priorityTypeFactoryProvider, selectTypeFactoryProvider, issueTypeTypeFactoryProvider, ecoSystemSelectTypeFactoryProvider, radioButtonTypeFactoryProvider, appSubHeaderFactoryProvider, textFieldFactoryProvider, greenHopperEpicLabelFactoryProvider, appTransitionSummaryFactoryProvider, customUserFactoryProvider, multiUserPickerFactoryProvider, requestParticipantsFactoryProvider, responderFactoryProvider, majorIncidentFactoryProvider, requestTypeFactoryProvider, epicFactoryProvider, sprintFactoryProvider, cascadingSelectFactoryProvider, numberFactoryProvider, storyPointFactoryProvider, appCommentSimplifiedFactoryProvider, textAreaFactoryProvider, urlFactoryProvider, appTransitionDescriptionFactoryProvider, appDescriptionFactoryProvider, appTransitionEnvironmentFactoryProvider, appEnvironmentFactoryProvider, appSummaryCreateFactoryProvider, multiCheckboxesFactoryProvider, multiSelectFactoryProvider, ecoSystemMultiSelectFactoryProvider, timeTrackingFactoryProvider, originalEstimateFactoryProvider, appAdfCommentFieldFactoryProvider, appAdfDescriptionFactoryProvider, adfFactoryProvider, organisationsFactoryProvider, multiGroupPickerFactoryProvider, affectedServicesFactoryProvider, cmdbObjectsFactoryProvider, singleVersionFactoryProvider, createSubTaskFactoryProvider, createChildTaskFactoryProvider, projectAndIssueTypeTypeFactoryProvider, appGlanceFactoryProvider, appContentPanelFactoryProvider, appDevelopmentSummaryFactoryProvider, projectFactoryProvider, appAttachmentFactoryProvider, viewDateTimeFactoryProvider, noViewDateTimeFactoryProvider, statusFactoryProvider, votesFactoryProvider, approvalFactoryProvider, completedApprovalFactoryProvider, appExpandFactoryProvider, serviceDeskSlaFactoryProvider, appDisplayWorkLogsFactoryProvider, appCreateWorkLogFactoryProvider, appWorkLogItemFactoryProvider, appWorklogEmptyFactoryProvider, appActivityHeaderFactoryProvider, appHistoryGenericItemFactoryProvider, appHistoryAssigneeItemFactoryProvider, appHistoryPriorityItemFactoryProvider, appHistoryStatusItemFactoryProvider, appHistoryWorklogItemFactoryProvider, appHistoryResponderItemFactoryProvider, appHistoryCreationInfoFactoryProvider, appHistoryHeaderFactoryProvider, headerContainerFactoryProvider, footerContainerFactoryProvider, appIssueLinksGroupHeaderFactoryProvider, appIssueLinkFactoryProvider, appLinkIssuesFactoryProvider, appTaskFactoryProvider, appCommentEmptyFactoryProvider, appCommentHeaderFactoryProvider, incidentsFactoryProvider, confluencePagesFactoryProvider, webLinkPagesFactoryProvider, appChatChannelInfoFactoryProvider, appChatChannelHeaderFactoryProvider, teamFactoryProvider, logWorkFactoryProvider, appSearchInfoFactoryProvider, appBannerFieldFactoryProvider, appStakeholderDetailsFactoryProvider, appAllActivityHeaderFactoryProvider, appAllActivityCommentFieldFactoryProvider, appAllActivityWorklogFieldFactoryProvider, issueLinksFactoryProvider, noOpFieldViewFactoryProvider, assigneeFactoryProvider, reporterFactoryProvider);
  }

  public static DelegatingFieldBinder newInstance(
      FieldViewFactoryImpl<DateTimeFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer> editDateTimeFactory,
      FieldViewFactoryImpl<DateFieldEditor, DateTimeFieldDisplay, AutomaticSaveFieldContainer> editDateFactory,
      FieldViewFactoryImpl<VersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer> versionsFactory,
      FieldViewFactoryImpl<ComponentFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer> componentTypeFactory,
      FieldViewFactoryImpl<FixVersionsFieldEditor, IterableValueFieldDisplay, IterableValueFieldContainer> fixVersionsTypeFactory,
      FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, LabelsFieldContainer> labelsFactory,
      FieldViewFactoryImpl<IterableFieldEditor, IterableFieldDisplay, IterableFieldContainer> customLabelsTypeFactory,
      FieldViewFactoryImpl<ResolutionFieldEditor, ResolutionFieldDisplay, AutomaticSaveFieldContainer> resolutionTypeFactory,
      FieldViewFactoryImpl<PriorityFieldEditor, PriorityFieldDisplay, SelectListFieldContainer> priorityTypeFactory,
      FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer> selectTypeFactory,
      FieldViewFactoryImpl<IssueTypeFieldEditor, IssueTypeFieldDisplay, AutomaticSaveFieldContainer> issueTypeTypeFactory,
      FieldViewFactoryImpl<EcoSystemSelectListFieldEditor, EcoSystemSelectListFieldDisplay, SelectListFieldContainer> ecoSystemSelectTypeFactory,
      FieldViewFactoryImpl<SelectListFieldEditor, SelectListFieldDisplay, SelectListFieldContainer> radioButtonTypeFactory,
      FieldViewFactoryImpl<SubHeaderFieldEditor, SubHeaderFieldDisplay, ChromelessSaveFieldContainer> appSubHeaderFactory,
      FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer> textFieldFactory,
      FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, ManualSaveFieldContainer> greenHopperEpicLabelFactory,
      FieldViewFactoryImpl<SingleLineFieldEditor, StringFieldDisplay, AutomaticSaveFieldContainer> appTransitionSummaryFactory,
      FieldViewFactoryImpl<CustomUserFieldEditor, CustomUserFieldDisplay, AutomaticSaveFieldContainer> customUserFactory,
      FieldViewFactoryImpl<MultiUserEditor, MultiUserDisplay, MultiUserContainer> multiUserPickerFactory,
      FieldViewFactoryImpl<RequestParticipantsEditor, MultiUserDisplay, MultiUserContainer> requestParticipantsFactory,
      FieldViewFactoryImpl<RespondersFieldEditor, RespondersFieldDisplay, AutomaticSaveFieldContainer> responderFactory,
      DisplayAndContainerFactory<MajorIncidentsFieldDisplay, ChromelessSaveFieldContainer> majorIncidentFactory,
      FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer> requestTypeFactory,
      FieldViewFactoryImpl<EpicFieldEditor, EpicFieldDisplay, AutomaticSaveFieldContainer> epicFactory,
      FieldViewFactoryImpl<SprintFieldEditor, SprintFieldDisplay, AutomaticSaveFieldContainer> sprintFactory,
      FieldViewFactoryImpl<CascadingSelectFieldEditor, CascadingSelectFieldDisplay, AutomaticSaveFieldContainer> cascadingSelectFactory,
      FieldViewFactoryImpl<FloatFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer> numberFactory,
      FieldViewFactoryImpl<StoryPointFieldEditor, FloatFieldDisplay, ManualSaveFieldContainer> storyPointFactory,
      FieldViewFactoryImpl<SimplifiedCommentFieldEditor, BodyFieldDisplay, SimplifiedCommentFieldContainer> appCommentSimplifiedFactory,
      FieldViewFactoryImpl<TextFieldEditor, StringFieldDisplay, ManualSaveFieldContainer> textAreaFactory,
      FieldViewFactoryImpl<TextFieldEditor, CustomUrlFieldDisplay, CustomUrlFieldContainer> urlFactory,
      FieldViewFactoryImpl<TransitionDescriptionFieldEditor, TransitionDescriptionFieldDisplay, AutomaticSaveFieldContainer> appTransitionDescriptionFactory,
      FieldViewFactoryImpl<DescriptionFieldEditor, DescriptionFieldDisplay, DescriptionFieldContainer> appDescriptionFactory,
      FieldViewFactoryImpl<TransitionEnvironmentFieldEditor, TransitionEnvironmentFieldDisplay, AutomaticSaveFieldContainer> appTransitionEnvironmentFactory,
      FieldViewFactoryImpl<EnvironmentFieldEditor, EnvironmentFieldDisplay, AdfFieldContainer> appEnvironmentFactory,
      FieldViewFactoryImpl<SummaryCreateFieldEditor, SummaryFieldDisplay, SummaryFieldContainer> appSummaryCreateFactory,
      FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer> multiCheckboxesFactory,
      FieldViewFactoryImpl<MultiSelectListEditor, MultiSelectListDisplay, AutomaticSaveFieldContainer> multiSelectFactory,
      FieldViewFactoryImpl<EcoSystemMultiSelectListEditor, EcoSystemMultiSelectListDisplay, AutomaticSaveFieldContainer> ecoSystemMultiSelectFactory,
      FieldViewFactoryImpl<TimeTrackingFieldEditor, TimeTrackingDisplay, AutomaticSaveFieldContainer> timeTrackingFactory,
      FieldViewFactoryImpl<TimeEstimateFieldEditor, TimeEstimateFieldDisplay, TimeEstimateFieldContainer> originalEstimateFactory,
      FieldViewFactoryImpl<AdfCommentFieldEditor, AdfCommentFieldDisplay, CommentFieldContainer> appAdfCommentFieldFactory,
      FieldViewFactoryImpl<AdfDescriptionFieldEditor, AdfDescriptionFieldDisplay, AdfDescriptionFieldContainer> appAdfDescriptionFactory,
      FieldViewFactoryImpl<AdfFieldEditor, AdfFieldDisplay, AppAdfFieldContainer> adfFactory,
      FieldViewFactoryImpl<OrganisationsFieldEditor, OrganisationFieldDisplay, IterableValueFieldContainer> organisationsFactory,
      FieldViewFactoryImpl<MultiGroupPickerFieldEditor, MultiGroupPickerFieldDisplay, IterableValueFieldContainer> multiGroupPickerFactory,
      FieldViewFactoryImpl<AffectedServicesFieldEditor, AffectedServicesFieldDisplay, IterableValueFieldContainer> affectedServicesFactory,
      FieldViewFactoryImpl<CmdbFieldEditor, CmdbFieldDisplay, AutomaticSaveFieldContainer> cmdbObjectsFactory,
      FieldViewFactoryImpl<SingleVersionFieldEditor, SelectListFieldDisplay, SelectListFieldContainer> singleVersionFactory,
      EditorAndContainerFactory<SubTaskEditor, CreateSubTaskContainer> createSubTaskFactory,
      EditorAndContainerFactory<SubTaskEditor, CreateChildTaskContainer> createChildTaskFactory,
      EditorAndContainerFactory<ProjectAndIssueTypeEditor, ChromelessSaveFieldContainer> projectAndIssueTypeTypeFactory,
      DisplayAndContainerFactory<GlanceFieldDisplay, AutomaticSaveFieldContainer> appGlanceFactory,
      DisplayAndContainerFactory<ContentPanelFieldDisplay, AutomaticSaveFieldContainer> appContentPanelFactory,
      DisplayAndContainerFactory<DevelopmentSummaryDisplay, DevelopmentSummaryContainer> appDevelopmentSummaryFactory,
      DisplayAndContainerFactory<ProjectFieldDisplay, AutomaticSaveFieldContainer> projectFactory,
      DisplayAndContainerFactory<MediaAttachmentDisplay, AttachmentFieldContainer> appAttachmentFactory,
      DisplayAndContainerFactory<DateTimeFieldDisplay, AutomaticSaveFieldContainer> viewDateTimeFactory,
      DisplayAndContainerFactory<DateTimeFieldDisplay, NoOpContainer> noViewDateTimeFactory,
      DisplayAndContainerFactory<StatusFieldDisplay, ChromelessSaveFieldContainer> statusFactory,
      DisplayAndContainerFactory<StringFieldDisplay, ManualSaveFieldContainer> votesFactory,
      DisplayAndContainerFactory<ApprovalDisplay, ChromelessSaveFieldContainer> approvalFactory,
      DisplayAndContainerFactory<CompletedApprovalDisplay, ChromelessSaveFieldContainer> completedApprovalFactory,
      OnlyContainerFactory<ExpandFieldContainer> appExpandFactory,
      OnlyContainerFactory<ServiceDeskCustomFieldContainer> serviceDeskSlaFactory,
      OnlyContainerFactory<WorklogHeaderFieldContainer> appDisplayWorkLogsFactory,
      OnlyContainerFactory<CreateWorklogItemContainer> appCreateWorkLogFactory,
      OnlyContainerFactory<WorklogItemContainer> appWorkLogItemFactory,
      OnlyContainerFactory<WorklogEmptyFieldContainer> appWorklogEmptyFactory,
      OnlyContainerFactory<ActivityHeaderFieldContainer> appActivityHeaderFactory,
      OnlyContainerFactory<HistoryGenericFieldContainer> appHistoryGenericItemFactory,
      OnlyContainerFactory<HistoryAssigneeFieldContainer> appHistoryAssigneeItemFactory,
      OnlyContainerFactory<HistoryPriorityFieldContainer> appHistoryPriorityItemFactory,
      OnlyContainerFactory<HistoryStatusFieldContainer> appHistoryStatusItemFactory,
      OnlyContainerFactory<HistoryWorklogFieldContainer> appHistoryWorklogItemFactory,
      OnlyContainerFactory<HistoryResponderFieldContainer> appHistoryResponderItemFactory,
      OnlyContainerFactory<HistoryCreationInfoFieldContainer> appHistoryCreationInfoFactory,
      OnlyContainerFactory<HistoryHeaderFieldContainer> appHistoryHeaderFactory,
      OnlyContainerFactory<HeaderContainer> headerContainerFactory,
      OnlyContainerFactory<FooterContainer> footerContainerFactory,
      OnlyContainerFactory<GroupHeaderContainer> appIssueLinksGroupHeaderFactory,
      OnlyContainerFactory<IssueLinkContainer> appIssueLinkFactory,
      OnlyContainerFactory<LinkIssuesActionContainer> appLinkIssuesFactory,
      OnlyContainerFactory<TaskContainer> appTaskFactory,
      OnlyContainerFactory<CommentEmptyFieldContainer> appCommentEmptyFactory,
      OnlyContainerFactory<CommentHeaderFieldContainer> appCommentHeaderFactory,
      OnlyContainerFactory<IncidentsFieldContainer> incidentsFactory,
      OnlyContainerFactory<ConfluencePagesFieldContainer> confluencePagesFactory,
      OnlyContainerFactory<WebLinkPagesFieldContainer> webLinkPagesFactory,
      OnlyContainerFactory<ChatChannelInfoFieldContainer> appChatChannelInfoFactory,
      OnlyContainerFactory<ChatChannelHeaderFieldContainer> appChatChannelHeaderFactory,
      FieldViewFactoryImpl<TeamFieldEditor, TeamFieldDisplay, AutomaticSaveFieldContainer> teamFactory,
      FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer> logWorkFactory,
      OnlyContainerFactory<SearchInfoContainer> appSearchInfoFactory,
      OnlyContainerFactory<BannerFieldContainer> appBannerFieldFactory,
      OnlyContainerFactory<StakeholdersFieldContainer> appStakeholderDetailsFactory,
      OnlyContainerFactory<AllActivityHeaderFieldContainer> appAllActivityHeaderFactory,
      DisplayAndContainerFactory<AdfCommentFieldDisplay, AllActivityCommentFieldContainer> appAllActivityCommentFieldFactory,
      OnlyContainerFactory<AllActivityWorklogItemContainer> appAllActivityWorklogFieldFactory,
      NoOpFieldViewFactory issueLinksFactory, NoOpFieldViewFactory noOpFieldViewFactory,
      FieldViewFactory assigneeFactory, FieldViewFactory reporterFactory) {
    return new DelegatingFieldBinder(editDateTimeFactory, editDateFactory, versionsFactory, componentTypeFactory, fixVersionsTypeFactory, labelsFactory, customLabelsTypeFactory, resolutionTypeFactory, priorityTypeFactory, selectTypeFactory, issueTypeTypeFactory, ecoSystemSelectTypeFactory, radioButtonTypeFactory, appSubHeaderFactory, textFieldFactory, greenHopperEpicLabelFactory, appTransitionSummaryFactory, customUserFactory, multiUserPickerFactory, requestParticipantsFactory, responderFactory, majorIncidentFactory, requestTypeFactory, epicFactory, sprintFactory, cascadingSelectFactory, numberFactory, storyPointFactory, appCommentSimplifiedFactory, textAreaFactory, urlFactory, appTransitionDescriptionFactory, appDescriptionFactory, appTransitionEnvironmentFactory, appEnvironmentFactory, appSummaryCreateFactory, multiCheckboxesFactory, multiSelectFactory, ecoSystemMultiSelectFactory, timeTrackingFactory, originalEstimateFactory, appAdfCommentFieldFactory, appAdfDescriptionFactory, adfFactory, organisationsFactory, multiGroupPickerFactory, affectedServicesFactory, cmdbObjectsFactory, singleVersionFactory, createSubTaskFactory, createChildTaskFactory, projectAndIssueTypeTypeFactory, appGlanceFactory, appContentPanelFactory, appDevelopmentSummaryFactory, projectFactory, appAttachmentFactory, viewDateTimeFactory, noViewDateTimeFactory, statusFactory, votesFactory, approvalFactory, completedApprovalFactory, appExpandFactory, serviceDeskSlaFactory, appDisplayWorkLogsFactory, appCreateWorkLogFactory, appWorkLogItemFactory, appWorklogEmptyFactory, appActivityHeaderFactory, appHistoryGenericItemFactory, appHistoryAssigneeItemFactory, appHistoryPriorityItemFactory, appHistoryStatusItemFactory, appHistoryWorklogItemFactory, appHistoryResponderItemFactory, appHistoryCreationInfoFactory, appHistoryHeaderFactory, headerContainerFactory, footerContainerFactory, appIssueLinksGroupHeaderFactory, appIssueLinkFactory, appLinkIssuesFactory, appTaskFactory, appCommentEmptyFactory, appCommentHeaderFactory, incidentsFactory, confluencePagesFactory, webLinkPagesFactory, appChatChannelInfoFactory, appChatChannelHeaderFactory, teamFactory, logWorkFactory, appSearchInfoFactory, appBannerFieldFactory, appStakeholderDetailsFactory, appAllActivityHeaderFactory, appAllActivityCommentFieldFactory, appAllActivityWorklogFieldFactory, issueLinksFactory, noOpFieldViewFactory, assigneeFactory, reporterFactory);
  }
}
