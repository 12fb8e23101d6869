/*
 * Links the bug tracker's advanced issue model to Azure DevOps through an AzureDevOpsClient passed
 * in on each call. getProjectReferentialData loads a project's process, work item types and their
 * fields; getDetailedAzureDevOpsProject turns that into field schemes for report templates and
 * search results. Issues are identified by SquashCompositeKey strings holding organization,
 * project and work item id, which findKnownIssues decodes to fetch work items project by project
 * and put localized stubs in place of any it cannot find. The class holds only its final injected
 * collaborators; the locale for messages is read from LocaleContextHolder on each call.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.service;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchForm;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.bugtracker.advanceddomain.exception.InvalidRemoteIssueSearchRequestException;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.bugtracker.definition.context.BugTrackerBindingInfo;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.GenericListResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Process;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItem;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.ProjectNameFormatter;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.RemoteIssueContextFormatter;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.AzureDevOpsAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.CommonReferenceNames;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.ProjectReferentialData;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.SchemeBuilder;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.SquashCompositeKey;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.WorkItemDefinition;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.utils.ExceptionHandler;

@Service(value = "squash.tm.plugin.bugtracker.azure.devops.AzureDevOpsServiceImpl")
public class AzureDevOpsServiceImpl implements AzureDevOpsService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AzureDevOpsServiceImpl.class);
    /**
     * Search term names shared by createIssueSearchForm, which builds fields with these ids, and
     * searchIssue, which reads the request by them; both must keep the same values.
     */
    private static final String PROJECT_PATH = "projectPath";
    private static final String KEY = "key";

    private final RemoteIssueContextFormatter remoteIssueContextFormatter;
    private final SchemeBuilder schemeBuilder;
    private final MessageSource messageSource;
    private final ExceptionHandler exceptionHandler;
    private final AzureDevopsValueCacheManager azureDevopsValueCacheManager;

    public AzureDevOpsServiceImpl(
            RemoteIssueContextFormatter remoteIssueContextFormatter,
            @Named("squash.tm.plugin.bugtracker.azure.devops.SchemeBuilder") SchemeBuilder schemeBuilder,
            @Named("azureDevOpsConnectorMessageSource") MessageSource messageSource,
            ExceptionHandler exceptionHandler,
            AzureDevopsValueCacheManager azureDevopsValueCacheManager
    ) {
        this.remoteIssueContextFormatter = remoteIssueContextFormatter;
        this.schemeBuilder = schemeBuilder;
        this.messageSource = messageSource;
        this.exceptionHandler = exceptionHandler;
        this.azureDevopsValueCacheManager = azureDevopsValueCacheManager;
    }


    @Override
    public AdvancedIssue createIssue(RemoteIssue remoteIssue, AzureDevOpsClient client) {
        // Only AdvancedIssue instances carry the data WorkItemDefinition needs; any other
        // RemoteIssue ends in a RuntimeException and nothing is created.
        if (remoteIssue instanceof AdvancedIssue advancedIssue) {
            WorkItemDefinition workItemDefinition = WorkItemDefinition.from(advancedIssue);
            WorkItem newItem = client.createWorkItem(workItemDefinition);
            // The id set on the issue is the composite key of organization, project and the id
            // Azure DevOps assigned, which replaces any id the issue held; findKnownIssues decodes
            // keys of this form with SquashCompositeKey.fromString.
            advancedIssue.setId(buildSquashId(workItemDefinition.organizationName, workItemDefinition.projectName, newItem.getId()));
            return advancedIssue;
        } else {
            throw new RuntimeException("Expected AdvancedIssue");
        }
    }

    private String buildSquashId(String organizationName, String projectName, String issueId) {
        return new SquashCompositeKey(organizationName, projectName, issueId).toString();
    }

    @Override
    public AzureDevOpsAdvancedIssue createIssueReportTemplate(String projectPath, AbstractRemoteIssueContext context, AzureDevOpsClient client, BugTracker bugTracker) {

        // Each call reloads the project's referential data from the client, so a template costs
        // several remote calls: project, process template, types, process chain and one fields
        // call per work item type.
        ProjectReferentialData projectReferentialData = this.getProjectReferentialData(projectPath, client);
        AzureDevOpsAdvancedIssue issue = getAdvancedIssueBase(this.getDetailedAzureDevOpsProject(projectReferentialData, client, bugTracker));
        issue.setRemoteIssueContext(context);
        // The initial scheme is the first work item type returned; getFirst throws if the process
        // has no work item types.
        issue.setCurrentScheme(CommonReferenceNames.WorkItemType.value + ":" + projectReferentialData.workItemTypes.getFirst().getName());
        // With no context the description is the empty string, but it is still written for every
        // work item type.
        String description = (context != null) ? remoteIssueContextFormatter.buildDescription(context) : "";
        projectReferentialData.workItemTypes.forEach(workItemType -> {
            String prefixedKey = SchemeBuilder.buildPrefixedId(workItemType, CommonReferenceNames.Description.value);
            issue.setFieldValue(prefixedKey, new FieldValue(null, description));
        });
        // Defaults are applied after the description loop, so a type whose field list has a
        // default for the description reference name overwrites the generated description under
        // the same prefixed key.
        appendPrefixedDefaultValues(projectReferentialData, issue);

        // The failure flag is looked up per bug tracker id and project path, matching how the
        // cache manager is queried here.
        boolean failure = azureDevopsValueCacheManager.hasLastCacheUpdateFailed(bugTracker.getId(), projectPath);
        issue.setHasLastCacheUpdateFailed(failure);

        return issue;
    }

    private AdvancedProject getDetailedAzureDevOpsProject(ProjectReferentialData projectReferentialData, AzureDevOpsClient client, BugTracker bugTracker) {
        Map<String, List<Field>> schemes = this.schemeBuilder.buildSchemes(projectReferentialData, client, bugTracker);
        String projectPath = projectReferentialData.getProjectPath();
        return AdvancedProject.create(projectPath, ProjectNameFormatter.projectPathToDisplayValue(projectPath), schemes);
    }


    /**
     * Copies each field's non-null default into the issue under the type-prefixed key, using the
     * default as both id and display value; fields without a default are left unset.
     */
    private void appendPrefixedDefaultValues(ProjectReferentialData projectReferentialData, AdvancedIssue issue) {
        projectReferentialData.workItemTypes.forEach(wit -> {
            wit.getAzureDevOpsFieldList().forEach(field -> {
                String defaultValue = field.getDefaultValue();
                if (defaultValue != null) {
                    String fullRefName = SchemeBuilder.buildPrefixedId(wit, field.getReferenceName());
                    issue.setFieldValue(fullRefName, new FieldValue(defaultValue, defaultValue));
                }
            });
        });
    }


    private AzureDevOpsAdvancedIssue getAdvancedIssueBase(AdvancedProject advancedProject) {
        AzureDevOpsAdvancedIssue advancedIssue = new AzureDevOpsAdvancedIssue();
        advancedIssue.setProject(advancedProject);
        return advancedIssue;
    }

    @Override
    public ProjectReferentialData getProjectReferentialData(String projectPath, AzureDevOpsClient client) {
        // The project id from findProject is required to look up the process template id, which in
        // turn keys the work item type and process calls below.
        Project project = client.findProject(projectPath);
        String processId = client.getProjectProcessTemplateTypeId(projectPath, project.getId());
        String organizationName = Project.extractOrganizationName(projectPath);
        GenericListResponse<WorkItemType> workItemTypes = client.getWorkItemTypes(organizationName, processId);
        Process process = client.getProcess(organizationName, processId);
        Process rootProcess = findRootProcess(organizationName, process, client);
        // One client call per work item type fetches its fields, e.g. a process with five types
        // costs five calls here; the lists are stored on the WorkItemType objects that go into
        // ProjectReferentialData.
        for (WorkItemType wit : workItemTypes.getValue()) {
            wit.setAzureDevOpsFieldList(client.getWorkItemTypeFields(organizationName, project.getName(), wit.getName()));
        }
        return new ProjectReferentialData(organizationName, project, processId, workItemTypes.getValue(), process, rootProcess);
    }

    // Follows the inheritance chain up to the first non-inherited process
    private Process findRootProcess(String organizationName, final Process process, AzureDevOpsClient client) {
        Process currentProcess = process;
        // Each step up the chain is one more getProcess call; the loop stops at the first process
        // whose customization type is not "inherited", which may be the starting process itself.
        while (currentProcess.getCustomizationType().equals("inherited")) {
            currentProcess = client.getProcess(organizationName, currentProcess.getParentProcessTypeId());
        }
        return currentProcess;
    }

    /**
     * Groups keys by project path so each project costs one findWorkItems call; e.g. keys for
     * project A with ids 1 and 2 and project B with id 3 give two calls. The result follows
     * HashMap iteration over projects, not the order of issueKeys.
     */
    @Override
    public List<AdvancedIssue> findKnownIssues(List<String> issueKeys, AzureDevOpsClient client) {

        Locale locale = LocaleContextHolder.getLocale();
        Map<String, List<String>> issueIdByProjectPath = new HashMap<>();
        for (String key : issueKeys) {
            SquashCompositeKey compositeKey = SquashCompositeKey.fromString(key);
            String projectPath = compositeKey.getProjectPath();
            String issueId = compositeKey.workItemId;
            issueIdByProjectPath.computeIfAbsent(projectPath, s -> new ArrayList<>());
            issueIdByProjectPath.get(projectPath).add(issueId);
        }
        List<AdvancedIssue> result = new ArrayList<>();
        issueIdByProjectPath.forEach((projectPath, issueIds) -> {
            try {
                // Known issues get a project with an empty scheme map, since only display fields
                // are filled; searchIssue is where full schemes are built.
                AdvancedProject project = AdvancedProject.create(projectPath, ProjectNameFormatter.projectPathToDisplayValue(projectPath), Collections.emptyMap());
                GenericListResponse<WorkItem> items = client.findWorkItems(projectPath, issueIds);
                List<AdvancedIssue> advancedIssues = items.getValue().stream().map(item -> convertToKnownIssue(item, projectPath, project)).collect(Collectors.toList());
                result.addAll(advancedIssues);
                // Only when fewer items come back than were asked for are the absent ids stubbed,
                // so a full response skips the comparison.
                if (items.getCount() < issueIds.size()) {
                    stubMissingWorkItems(locale, result, projectPath, issueIds, project, items);
                }
            } catch (Exception e) {
                LOGGER.error("Encountered exception while fetching work items", e);
                subWorkItemsWithMissingProject(locale, result, projectPath, issueIds);
            }
        });
        return result;
    }

    /**
     * Stubs every requested id when its project could not be read: the project carries only a
     * display name, the summary is a localized missing-project message, and priority and assignee
     * get empty values so those entries exist.
     */
    private void subWorkItemsWithMissingProject(Locale locale, List<AdvancedIssue> result, String projectPath, List<String> issueIds) {
        AdvancedProject missingProject = new AdvancedProject();
        missingProject.setName(ProjectNameFormatter.projectPathToDisplayValue(projectPath));
        for (String id : issueIds) {
            AzureDevOpsAdvancedIssue missingIssue = new AzureDevOpsAdvancedIssue();
            missingIssue.setId(SquashCompositeKey.withProjectPath(projectPath, id).toString());
            missingIssue.setProject(missingProject);
            missingIssue.setSummary(messageSource.getMessage("interface.table.missing-project.label", null, locale));
            missingIssue.setFieldValue("priority", new FieldValue(null, null));
            missingIssue.setFieldValue("assignee", new FieldValue(null, null));
            result.add(missingIssue);
        }
    }

    private void stubMissingWorkItems(Locale locale, List<AdvancedIssue> result, String projectPath, List<String> issueIds, AdvancedProject project, GenericListResponse<WorkItem> items) {
        // Keeps each requested id absent from the returned items, e.g. requested [1, 2, 3] with
        // items 1 and 3 gives [2]; the list of found ids is rebuilt for every requested id.
        List<String> missingIds = issueIds.stream().filter(id -> !items.getValue().stream().map(WorkItem::getId).collect(Collectors.toList()).contains(id)).collect(Collectors.toList());
        for (String id : missingIds) {
            AzureDevOpsAdvancedIssue missingIssue = new AzureDevOpsAdvancedIssue();
            missingIssue.setId(SquashCompositeKey.withProjectPath(projectPath, id).toString());
            // Unlike missing-project stubs, these keep the real project because the project itself
            // answered.
            missingIssue.setProject(project);
            missingIssue.setSummary(messageSource.getMessage("interface.table.missing-issue.label", null, locale));
            missingIssue.setFieldValue("priority", new FieldValue(null, null));
            missingIssue.setFieldValue("assignee", new FieldValue(null, null));
            result.add(missingIssue);
        }
    }

    /**
     * Maps a work item's raw field map onto the display entries used by the tracker: severity
     * becomes "priority", state becomes "status", plus title, description and assignee display
     * name; absent fields yield null values.
     */
    private AzureDevOpsAdvancedIssue convertToKnownIssue(WorkItem workItem, String projectPath, AdvancedProject project) {
        AzureDevOpsAdvancedIssue advancedIssue = getAdvancedIssueBase(project);
        advancedIssue.setId(SquashCompositeKey.withProjectPath(projectPath, workItem.getId()).toString());
        advancedIssue.setCurrentScheme(CommonReferenceNames.WorkItemType.value + ":" + getWorkItemType(workItem));
        advancedIssue.setSummary((String) workItem.getFields().get(CommonReferenceNames.Title.value));
        // The same description value is stored under the plain reference name and under the work
        // item type joined with "~", so it can be found by either key.
        FieldValue descriptionValue = new FieldValue(CommonReferenceNames.Description.value, getWorkItemDescription(workItem));
        advancedIssue.setFieldValue(CommonReferenceNames.Description.value, descriptionValue);
        advancedIssue.setFieldValue(getWorkItemType(workItem) + "~" + CommonReferenceNames.Description.value, descriptionValue);
        advancedIssue.setFieldValue("priority", new FieldValue(CommonReferenceNames.SeverityKey.value, getWorkItemSeverity(workItem)));
        advancedIssue.setFieldValue("status", new FieldValue(CommonReferenceNames.State.value, getWorkItemState(workItem)));
        advancedIssue.setFieldValue(CommonReferenceNames.Title.value, new FieldValue(CommonReferenceNames.Title.value, getWorkItemTitle(workItem)));
        advancedIssue.setFieldValue("assignee", new FieldValue(null, workItem.getAssigneeDisplayName()));
        return advancedIssue;
    }

    @Override
    public Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest searchRequest, AzureDevOpsClient client, BugTracker bugTracker) {
        // Both a project path and a work item key are required; otherwise an
        // InvalidRemoteIssueSearchRequestException is thrown and no client call is made. The
        // method never returns an empty Optional.
        if (searchRequest.hasSearchTerm(PROJECT_PATH) && searchRequest.hasSearchTerm(KEY)) {
            String projectPath = searchRequest.getSearchTermStringValue(PROJECT_PATH);
            List<String> expectedWorkItemIds = new ArrayList<>();
            // Only a single work item id is searched, wrapped in a list because findWorkItems
            // takes a list.
            expectedWorkItemIds.add(searchRequest.getSearchTermStringValue(KEY));
            GenericListResponse<WorkItem> workItemsFound = client.findWorkItems(projectPath, expectedWorkItemIds);
            String expectedWorkItemId = expectedWorkItemIds.getFirst();
            if (workItemsFound.getValue().isEmpty()) {
                throw exceptionHandler.workItemNotFound(expectedWorkItemId);
            }
            // An item that exists but belongs to another project raises the same not-found
            // exception as no item at all, so callers cannot tell the two apart.
            if (!isWorkItemInTargetProject(client, projectPath, workItemsFound)) {
                throw exceptionHandler.workItemNotFound(expectedWorkItemId);
            }
            WorkItem workItem = workItemsFound.getValue().getFirst();
            // Referential data is loaded only after the item is confirmed, so the returned issue
            // carries full schemes, unlike those from findKnownIssues.
            ProjectReferentialData projectReferentialData = getProjectReferentialData(projectPath, client);
            AdvancedProject advancedProject = getDetailedAzureDevOpsProject(projectReferentialData, client, bugTracker);
            AdvancedIssue advancedIssue = convertToKnownIssue(workItem, projectPath, advancedProject);
            return Optional.of(advancedIssue);
        }
        throw new InvalidRemoteIssueSearchRequestException("The search terms should contain %s and %s.".formatted(PROJECT_PATH, KEY));
    }

    private boolean isWorkItemInTargetProject(AzureDevOpsClient client, String projectPath, GenericListResponse<WorkItem> workItemsFound) {
        // Compares the first found item's System.TeamProject field with the name of the project
        // looked up from the path, costing one more findProject call.
        String requiredProjectName = client.findProject(projectPath).getName();
        String workItemProjectName = (String) workItemsFound.getValue().getFirst().getFields().get("System.TeamProject");
        return workItemProjectName.equals(requiredProjectName);
    }

    /**
     * Builds a two-field form: a combo box whose choices are the bound remote project names, each
     * used as both id and label, and a required text field for the work item id.
     */
    @Override
    public RemoteIssueSearchForm createIssueSearchForm(BugTrackerBindingInfo bugTrackerBindingInfo) {
        Locale locale = LocaleContextHolder.getLocale();
        String projectPathLabel = messageSource.getMessage("interface.attach.project-path.label", null, locale);
        String workItemIdLabel = messageSource.getMessage("interface.attach.issue-id.label", null, locale);
        Field projectPathField = new Field(PROJECT_PATH, projectPathLabel);
        InputType inputType = new InputType();
        inputType.setName(InputType.TypeName.COMBO_BOX.value);
        Rendering rendering = new Rendering(new String[]{}, inputType, true);
        projectPathField.setRendering(rendering);
        projectPathField.setPossibleValues(bugTrackerBindingInfo.getRemoteProjectNames().stream().map(projectPath -> new FieldValue(projectPath, projectPath)).toArray(FieldValue[]::new));
        Field workItemIdField = RemoteIssueSearchForm.textField(KEY, workItemIdLabel);
        workItemIdField.getRendering().setRequired(true);
        return new RemoteIssueSearchForm(
                Arrays.asList(
                        projectPathField,
                        workItemIdField
                ),
                KEY,
                List.of(PROJECT_PATH)
        );
    }

    /**
     * Each getter reads one entry of the work item's field map by reference name and casts it to
     * String; a missing entry gives null.
     */
    private String getWorkItemSeverity(WorkItem workItem) {
        return (String) workItem.getFields().get(CommonReferenceNames.SeverityKey.value);
    }

    private String getWorkItemState(WorkItem workItem) {
        return (String) workItem.getFields().get(CommonReferenceNames.State.value);
    }

    private String getWorkItemDescription(WorkItem workItem) {
        return (String) workItem.getFields().get(CommonReferenceNames.Description.value);
    }

    private String getWorkItemType(WorkItem workItem) {
        return (String) workItem.getFields().get(CommonReferenceNames.WorkItemType.value);
    }

    private String getWorkItemTitle(WorkItem workItem) {
        return (String) workItem.getFields().get(CommonReferenceNames.Title.value);
    }
}
