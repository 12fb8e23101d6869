/*
 * Builds, for one Azure DevOps project, a map from scheme name to the ordered list of report form
 * fields shown for each work item type. buildSchemes first picks cached values or live client
 * calls for users, tags, areas and iterations, and stores that choice in the cachedValues field,
 * which the area and iteration generators read later in the same call. For each work item type it
 * then assembles a fixed set of leading fields and appends writable Azure fields. Those writable
 * fields are filtered by a visibility strategy and mapped by their Azure data type. Ids of fields
 * specific to a type carry a "<type name>~" prefix that the static helpers build and strip.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsCachedValues;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.AzureField;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.CustomizationType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.FieldDetails;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.GenericListResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Layout;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Nodes;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Team;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.TeamMember;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Template;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemType;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.extension.DelegateCommands;

@Component("squash.tm.plugin.bugtracker.azure.devops.SchemeBuilder")
public class SchemeBuilder {
	private static final Logger LOGGER = LoggerFactory.getLogger(SchemeBuilder.class);

	/**
	 * Assignee, area, iteration and tag ids are always prefixed with the work item type name
	 * before use, while the title and work item type ids are used as they stand.
	 */
	private static final String ASSIGNEE_ID = CommonReferenceNames.AssignedTo.value;
	private static final String AREA_ID = CommonReferenceNames.Area.value;
	private static final String ITERATION_ID = CommonReferenceNames.Iteration.value;
	private static final String TAG_ID = CommonReferenceNames.Tags.value;
	private static final String WORK_ITEM_TYPE_ID = CommonReferenceNames.WorkItemType.value;
	private static final String DESCRIPTION_FIELD_ID = CommonReferenceNames.Description.value;
	private static final String TITLE_ID = CommonReferenceNames.Title.value;
	/**
	 * Attachments and template ids are never prefixed; one attachments Field instance is shared by
	 * every scheme.
	 */
	public static final String ATTACHMENTS_FIELD_ID = "attachments";
	public static final String TEMPLATE_FIELD_ID = "template";

	public static final String NONE_OPTION_ID = "~squashNone"; // the tilde is reserved for WorkItemType prefixes so
																// we are safe (?)
	public static final String DEFAULT_TEMPLATE_OPTION_ID = "~defaultSquashTemplate";

	private final MessageSource messageSource;
	private final AzureDevopsValueCacheManager azureDevopsValueCacheManager;

	/**
	 * This is set again on every buildSchemes call and read by the area and iteration generators.
	 * buildSchemes is synchronized so that concurrent calls on this one bean run one at a time.
	 */
	private Optional<AzureDevopsCachedValues> cachedValues;

	/**
	 * The message source supplies every label, localised through LocaleContextHolder at build
	 * time.
	 */
	SchemeBuilder(@Named("azureDevOpsConnectorMessageSource") MessageSource messageSource,
			AzureDevopsValueCacheManager azureDevopsValueCacheManager) {
		this.messageSource = messageSource;
		this.azureDevopsValueCacheManager = azureDevopsValueCacheManager;
	}

	public static String getPrefixSeparator() {
		return "~";
	}

	public static String buildPrefixedId(WorkItemType wit, String id) {
		return buildPrefixedId(wit.getName(), id);
	}

	/**
	 * Joins the type name and id with the "~" separator, e.g. ("Bug", "System.Title") gives
	 * "Bug~System.Title".
	 */
	public static String buildPrefixedId(String witName, String id) {
		return "%s%s%s".formatted(witName, getPrefixSeparator(), id);
	}

	/**
	 * Replaces the first match of "<workItemType>~" with nothing, e.g. key "Bug~System.Title" with
	 * type "Bug" gives "System.Title"; a key without the prefix comes back unchanged.
	 */
	public static String removeWorkItemTypePrefix(String key, String workItemType) {
		// We use Azure's work item type name as the prefix instead of its ID (
		// reference name )
		String prefix = workItemType + getPrefixSeparator();
		return key.replaceFirst(prefix, "");
	}

	/**
	 * Only a key that splits into exactly two parts is stripped: "Bug~System.Title" gives
	 * "System.Title", while "System.Title" or a key with two separators is returned as given.
	 */
	public static String tryToRemovePrefix(String prefixedFieldId) {
		String[] tokens = prefixedFieldId.split(getPrefixSeparator());

		if (tokens.length == 2) {
			return tokens[1];
		}

		return prefixedFieldId;
	}

	/**
	 * Decides between cached and live data once, then reuses the user and tag arrays for every
	 * work item type so those lookups run once per call rather than once per type. Each scheme key
	 * is "<WorkItemType reference name>:<type name>", so it lines up with the names offered by the
	 * work item type selector.
	 */
	public synchronized Map<String, List<Field>> buildSchemes(final ProjectReferentialData projectReferentialData,
			final AzureDevOpsClient client,
			final BugTracker bugTracker) {

		String projectPath = projectReferentialData.getProjectPath();
		// When caching is disabled for this bug tracker the Optional is empty, and every later
		// branch falls back to the client.
		if (azureDevopsValueCacheManager.isCacheEnabled(bugTracker.getId())) {
			this.cachedValues = azureDevopsValueCacheManager.findCachedValues(bugTracker, projectPath);
		} else {
			this.cachedValues = Optional.empty();
		}

		Map<String, List<Field>> scheme = new HashMap<>();

		// We are still fetching teams because we need them to
		// fetch templates
		GenericListResponse<Team> teams = client.getTeams(projectPath);

		final FieldValue[] possibleUsers;
		if (cachedValues.isPresent()) {
			List<FieldValue> teamMemberCachedValues = new ArrayList<>(cachedValues.get().teamMembers().stream()
					.map(this::teamMemberToFieldValue).toList());

			// The "none" option goes at index 0 in both branches, so the assignee and identity
			// dropdowns always start with it.
			teamMemberCachedValues.addFirst(buildNoneOption());
			possibleUsers = teamMemberCachedValues.toArray(new FieldValue[0]);

		} else {
			possibleUsers = getPossibleTeamMemberValues(client, projectPath, teams).toArray(new FieldValue[0]);
		}

		final FieldValue[] possibleTags;
		if (cachedValues.isPresent()) {
			// Produces the same id/name FieldValue array as the live branch, only sourced from the
			// cached tags.
			possibleTags = List.of(
					cachedValues.get().tags().stream()
							.map(tag -> new FieldValue(tag.getId(), tag.getName())).toArray(FieldValue[]::new))
					.toArray(FieldValue[]::new);
		} else {
			possibleTags = client.findAllTags(projectPath)
					.stream()
					.map(tag -> new FieldValue(tag.getId(), tag.getName()))
					.toArray(FieldValue[]::new);
		}

		// Attachment field is the same for all work item types
		final Field attachmentsField = generateAttachmentsField();

		for (WorkItemType workItemType : projectReferentialData.workItemTypes) {
			Optional<Layout> layout = getOptionalLayout(projectReferentialData, client, workItemType);
			String schemeName = CommonReferenceNames.WorkItemType.value + ":" + workItemType.getName();
			List<Field> fields = new ArrayList<>();

			// The order here is very important, it is the order displayed to the end user
			fields.add(generateWorkItemTypeField(projectReferentialData.workItemTypes));
			fields.add(generateTitleField());
			// hack to put template field first
			fields.addFirst(generateTemplateField(teams, client, workItemType, projectReferentialData));
			fields.add(generateAssigneeField(possibleUsers, workItemType));
			fields.add(generateAreaField(client, projectPath, workItemType));
			fields.add(generateIterationField(client, projectPath, workItemType));
			fields.add(generateTagsFields(possibleTags, workItemType));
			fields.add(attachmentsField);

			fields.addAll(generateWritableFields(projectReferentialData, workItemType, client, layout, possibleUsers));

			scheme.put(schemeName, fields);
		}

		return scheme;
	}

	/**
	 * Collects templates from every team that match this work item type by name, prepends the
	 * default option, and configures the dropdown to ask for confirmation and fire "set_template"
	 * when changed.
	 */
	private Field generateTemplateField(GenericListResponse<Team> teams, AzureDevOpsClient client, WorkItemType wit,
			ProjectReferentialData projectReferentialData) {
		String label = messageSource.getMessage("interface.report.template.label", null,
				LocaleContextHolder.getLocale());
		Field templateField = createDropdownListField(TEMPLATE_FIELD_ID, label);
		InputType inputType = templateField.getRendering().getInputType();

		List<FieldValue> possibleTemplates = new ArrayList<>();

		teams.getValue().forEach(team -> {
			// A remote failure for one team is logged and skipped, so templates from the remaining
			// teams are still offered.
			try {
				GenericListResponse<Template> templates = client.getTemplates(projectReferentialData.organizationName,
						projectReferentialData.project.getId(), team.getId());

				possibleTemplates.addAll(templates.getValue()
						.stream()
						.filter(template -> template.getWorkItemTypeName().equals(wit.getName()))
						.map(template -> new FieldValue(
								DelegateCommands.buildTemplateOptionId(team.getId(), template.getId()),
								template.getName()))
						.collect(Collectors.toList()));

			} catch (BugTrackerRemoteException ex) {
				LOGGER.warn("Could not fetch templates for team " + team.getName(), ex);
			}

		});

		possibleTemplates.addFirst(buildDefaultTemplateOption());
		templateField.setPossibleValues(possibleTemplates.toArray(new FieldValue[0]));

		String confirmMessage = messageSource.getMessage("interface.report.confirm-template-change", null,
				LocaleContextHolder.getLocale());
		inputType.addConfiguration(CommonConfigurationKey.CONFIRM_MESSAGE.value, confirmMessage);
		inputType.addConfiguration(CommonConfigurationKey.ONCHANGE.value, "set_template");

		return templateField;
	}

	/**
	 * Tags use a tag-list input fed by the shared tag array built in buildSchemes.
	 */
	private Field generateTagsFields(FieldValue[] possibleTags, WorkItemType wit) {

		String label = messageSource.getMessage("interface.report.tags.label", null,
				LocaleContextHolder.getLocale());

		Field field = createBasicField(buildPrefixedId(wit, TAG_ID), label, InputType.TypeName.TAG_LIST.value);

		field.setPossibleValues(possibleTags);

		return field;
	}

	private Field generateAssigneeField(FieldValue[] possibleTeamMembers, WorkItemType wit) {
		String label = messageSource.getMessage("interface.report.assignee.label", null,
				LocaleContextHolder.getLocale());
		Field field = createDropdownListField(buildPrefixedId(wit, ASSIGNEE_ID), label);
		field.setPossibleValues(possibleTeamMembers);
		return field;
	}

	private List<FieldValue> getPossibleTeamMemberValues(AzureDevOpsClient client, String projectPath,
			GenericListResponse<Team> teams) {
		List<FieldValue> possibleAssignees = client.findTeamMembers(projectPath, teams)
				.stream()
				.map(this::teamMemberToFieldValue)
				.collect(Collectors.toList());

		possibleAssignees.addFirst(buildNoneOption());
		return possibleAssignees;
	}

	/**
	 * The id combines display and unique name, e.g. "Display Name <unique.name>", while the label
	 * shows only the display name, so two members with the same display name still get distinct
	 * ids.
	 */
	private FieldValue teamMemberToFieldValue(TeamMember teamMember) {
		String fieldId = "%s <%s>".formatted(teamMember.getIdentity().getDisplayName(),
				teamMember.getIdentity().getUniqueName());
		return new FieldValue(fieldId, teamMember.getIdentity().getDisplayName());
	}

	// Fetch areas and build tree select field
	private Field generateAreaField(AzureDevOpsClient client, String projectPath, WorkItemType wit) {
		String label = messageSource.getMessage("interface.report.area.label", null, LocaleContextHolder.getLocale());
		Field field = createTreeSelectField(buildPrefixedId(wit, AREA_ID), label);

		Nodes rootNode;

		if (cachedValues.isPresent()) {
			rootNode = cachedValues.get().areas();
		} else {
			rootNode = client.getProjectAreas(projectPath);
		}
		rootNode.sortTreeByName(); // we need to order the children of the nodes by name so that they appear
		// predictably in the list

		FieldValue value = nodeToFieldValue(rootNode, "");
		// this is a little weird, we have is to wrap the root field in an array
		field.setPossibleValues(new FieldValue[] { value });

		return field;
	}

	/**
	 * Mirrors generateAreaField, but reads the iteration tree from the cache or from the client.
	 */
	private Field generateIterationField(AzureDevOpsClient client, String projectPath, WorkItemType wit) {
		String label = messageSource.getMessage("interface.report.iteration.label", null,
				LocaleContextHolder.getLocale());
		Field field = createTreeSelectField(buildPrefixedId(wit, ITERATION_ID), label);

		Nodes rootNode;

		if (cachedValues.isPresent()) {
			rootNode = cachedValues.get().iterations();
		} else {
			rootNode = client.getProjectIterations(projectPath);
		}
		rootNode.sortTreeByName(); // we need to order the children of the nodes by name so that they appear
		// predictably in the list

		FieldValue value = nodeToFieldValue(rootNode, "");
		// this is a little weird, we have is to wrap the root field in an array
		field.setPossibleValues(new FieldValue[] { value });

		return field;
	}

	/**
	 * Recursively builds ids from the backslash-joined path, e.g. root "Proj", child "Team A",
	 * grandchild "Sprint 1" give ids "Proj", "Proj\Team A" and "Proj\Team A\Sprint 1", while each
	 * label stays the bare node name. Leaf nodes get no composite children.
	 */
	private FieldValue nodeToFieldValue(Nodes node, String path) {
		// firstly we need to build the "path" of the field, which will
		// allow us to resolve name conflicts
		String nodePath;
		if (path.equals("")) { // special case, this means the node is the root "area"
			nodePath = node.getName();
		} else {
			nodePath = path + "\\" + node.getName();
		}

		FieldValue fieldValue = new FieldValue(nodePath, node.getName());

		if (node.hasChildren()) {
			fieldValue.setComposite(
					node.getChildren().stream()
							.map(childNode -> nodeToFieldValue(childNode, nodePath))
							.toArray(FieldValue[]::new));
		}

		return fieldValue;
	}

	private Field generateAttachmentsField() {
		String label = messageSource.getMessage("interface.report.attachments.label", null,
				LocaleContextHolder.getLocale());
		return createBasicField(ATTACHMENTS_FIELD_ID, label, InputType.TypeName.FILE_UPLOAD.value);
	}

	/**
	 * Requests details for the work item type's field list, drops read-only fields, builds each
	 * remaining one, then drops the nulls that stand for invisible or unsupported fields.
	 */
	private List<Field> generateWritableFields(ProjectReferentialData projectReferentialData,
			WorkItemType workItemType,
			AzureDevOpsClient client,
			Optional<Layout> layout,
			FieldValue[] possibleUsers) {
		String organizationName = projectReferentialData.organizationName;
		String projectName = projectReferentialData.project.getName();
		String processTemplateTypeId = projectReferentialData.processTemplateTypeId;

		List<AzureField> writableFields = workItemType.getAzureDevOpsFieldList();

		// Here we use a common "interface" so we don't have to deal with choosing the
		// correct "top field list visibility strategy"
		FieldVisibilityStrategy strategy = layout.isPresent()
				? new FieldVisibilityStrategy.LayoutBased(layout.get())
				: new FieldVisibilityStrategy.Patch();

		// The root process name is passed to the visibility strategy with each field's reference
		// name.
		String processName = projectReferentialData.rootProcessName;

		return client
				.getFieldDetails(organizationName, projectName, writableFields)
				.stream()
				.filter(fieldDetails -> !fieldDetails.isReadOnly())
				.map(fieldDetails -> buildWritableField(workItemType, client, organizationName, processTemplateTypeId,
						fieldDetails, possibleUsers, strategy, processName, layout))
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}

	/**
	 * Returns null when the strategy hides the field or its Azure type matches no case, and the
	 * caller filters these out. The label comes from the layout when one exists, otherwise the
	 * Azure field name.
	 */
	private Field buildWritableField(WorkItemType workItemType,
			AzureDevOpsClient client,
			String organizationName,
			String processTemplateTypeId,
			FieldDetails fieldDetails,
			FieldValue[] possibleUsers,
			FieldVisibilityStrategy fieldVisibilityStrategy,
			String rootProcessName,
			Optional<Layout> optionalLayout) {
		// Return NULL if the field is not visible
		if (!fieldVisibilityStrategy.isFieldVisible(rootProcessName, fieldDetails.getReferenceName(), workItemType)) {
			return null;
		}

		String refName = buildPrefixedId(workItemType, fieldDetails.getReferenceName());

		// Here we use the layout to get the label that the user
		// sees in Azure
		String label = optionalLayout.isPresent() ? findFieldLabelInLayout(fieldDetails.getReferenceName(),
				optionalLayout.get(), fieldDetails.getName()) : fieldDetails.getName();

		return switch (fieldDetails.getType()) {
			case "dateTime" -> createBasicField(refName, label, InputType.TypeName.DATE_TIME.value);
			case "double" ->
				createDropdownOrSimpleField(client, organizationName, processTemplateTypeId, workItemType, refName,
						fieldDetails, InputType.TypeName.DECIMAL, label);
			// Identity strings take the shared user list; picklist strings query Azure pick list
			// values; other strings become a dropdown only if Azure still returns values,
			// otherwise a text field.
			case "string" -> {
				if (fieldDetails.isIdentity()) {
					Field identity = createDropdownListField(refName, label);
					identity.setPossibleValues(possibleUsers);
					yield identity;
				}

				if (fieldDetails.isPicklist()) {
					Field pickList = createDropdownListField(refName, label);
					pickList.setPossibleValues(
							getPickListPossibleValues(client, organizationName, processTemplateTypeId,
									workItemType.getReferenceName(), fieldDetails.getReferenceName())
									.toArray(new FieldValue[0]));

					yield pickList;
				}
				yield createDropdownOrSimpleField(client, organizationName, processTemplateTypeId, workItemType,
						refName,
						fieldDetails, InputType.TypeName.TEXT_FIELD, label);
			}
			case "boolean" -> createBasicField(refName, label, InputType.TypeName.CHECKBOX.value);
			// Integers follow the same picklist-first rule, falling back to an integer input.
			case "integer" -> {
				if (fieldDetails.isPicklist()) {
					Field pickList = createDropdownListField(refName, label);
					pickList.setPossibleValues(
							getPickListPossibleValues(client, organizationName, processTemplateTypeId,
									workItemType.getReferenceName(), fieldDetails.getReferenceName())
									.toArray(new FieldValue[0]));

					yield pickList;
				}
				yield createDropdownOrSimpleField(client, organizationName, processTemplateTypeId, workItemType,
						refName,
						fieldDetails, InputType.TypeName.INTEGER, label);
			}
			case "html" -> createBasicField(refName, label, InputType.TypeName.RICH_TEXT.value);
			// Any other Azure type yields null and is left out of the scheme.
			default -> null;
		};

	}

	/**
	 * Searches pages, sections, groups and controls in that order and returns the label of the
	 * first control whose id equals the reference name, or defaultName when none matches.
	 */
	private String findFieldLabelInLayout(String refName, Layout layout, String defaultName) {
		for (Layout.Page page : layout.getPages()) {
			for (Layout.Section section : page.getSections()) {
				for (Layout.Group group : section.getGroups()) {
					for (Layout.Control control : group.getControls()) {
						if (refName.equals(control.getId())) {
							return control.getLabel();
						}
					}
				}
			}
		}

		return defaultName;
	}

	/**
	 * Chooses the input from the fetched values, e.g. a "double" field with values ["1.5", "2"]
	 * becomes a dropdown of those two, while one with no values becomes a plain decimal input.
	 */
	private Field createDropdownOrSimpleField(AzureDevOpsClient client,
			String organizationName, String processTemplateTypeId,
			WorkItemType workItemType,
			String fieldRefName,
			FieldDetails fieldDetails, InputType.TypeName typeName,
			String label) {
		var maybePossibleValues = getPickListPossibleValues(client,
				organizationName, processTemplateTypeId, workItemType.getReferenceName(),
				fieldDetails.getReferenceName());

		if (maybePossibleValues.size() > 0) {
			var pickList = createDropdownListField(fieldRefName, label);
			pickList.setPossibleValues(maybePossibleValues.toArray(FieldValue[]::new));
			return pickList;
		}

		return createBasicField(fieldRefName, label, typeName.value);
	}

	/**
	 * Each value serves as both id and label. Any exception is logged and an empty list returned,
	 * which makes createDropdownOrSimpleField fall back to the basic input.
	 */
	private List<FieldValue> getPickListPossibleValues(AzureDevOpsClient client, String organizationName,
			String processTemplateTypeId,
			String workItemType,
			String fieldRefName) {
		try {
			return client
					.findPickListValues(organizationName, processTemplateTypeId, workItemType, fieldRefName)
					.stream().map(value -> new FieldValue(value, value)).collect(Collectors.toList());
		} catch (Exception e) {
			// An exception occurs when the pick list doesn't have a specific list
			// of possible values
			LOGGER.error(e.getMessage());
		}
		return Collections.emptyList();
	}

	private Field createTreeSelectField(String id, String label) {
		return createBasicField(id, label, InputType.TypeName.TREE_SELECT.value);
	}

	private FieldValue buildNoneOption() {
		String label = messageSource.getMessage("interface.report.option.none", null, LocaleContextHolder.getLocale());
		return new FieldValue(NONE_OPTION_ID, label);
	}

	private FieldValue buildDefaultTemplateOption() {
		String label = messageSource.getMessage("interface.report.option.default", null,
				LocaleContextHolder.getLocale());
		return new FieldValue(DEFAULT_TEMPLATE_OPTION_ID, label);
	}

	/**
	 * The title is the only field, apart from the work item type, that is marked required.
	 */
	protected Field generateTitleField() {

		String label = messageSource.getMessage("interface.report.title.label", null, LocaleContextHolder.getLocale());
		Field field = generateTextField(TITLE_ID, label);
		field.getRendering().setRequired(true);
		return field;
	}

	private Field generateTextField(String id, String label) {
		return createBasicField(id, label, InputType.TypeName.TEXT_FIELD.value);
	}

	/**
	 * Marked as the scheme selector, so the chosen type name picks the scheme whose key ends with
	 * that same name; values use the name as both id and label.
	 */
	protected Field generateWorkItemTypeField(List<WorkItemType> workItemTypes) {
		String label = messageSource.getMessage("interface.report.work-item-type.label", null,
				LocaleContextHolder.getLocale());
		Field field = createDropdownListField(WORK_ITEM_TYPE_ID, label);
		field.getRendering().setRequired(true);
		field.getRendering().getInputType().setFieldSchemeSelector(true);

		FieldValue[] possibleTypes = workItemTypes.stream()
				.map(type -> new FieldValue(type.getName(), type.getName()))
				.toArray(FieldValue[]::new);

		field.setPossibleValues(possibleTypes);

		return field;
	}

	private Field createDropdownListField(String id, String label) {
		return createBasicField(id, label, InputType.TypeName.DROPDOWN_LIST.value);
	}

	/**
	 * Every field starts with an input type whose second argument is UNKNOWN; only rich-text
	 * fields get the render-as-HTML configuration set to "true".
	 */
	private Field createBasicField(String id, String label, String type) {
		Field field = new Field(id, label);
		Rendering rendering = new Rendering();
		InputType inputType = new InputType(type, InputType.TypeName.UNKNOWN.value);
		rendering.setInputType(inputType);
		field.setRendering(rendering);

		if (InputType.TypeName.RICH_TEXT.value.equals(type)) {
			inputType.addConfiguration(CommonConfigurationKey.RENDER_AS_HTML.value, "true");
		}

		return field;
	}

	/**
	 * An empty result makes generateWritableFields use the Patch visibility strategy and
	 * buildWritableField use Azure field names as labels.
	 */
	public Optional<Layout> getOptionalLayout(final ProjectReferentialData projectReferentialData,
			final AzureDevOpsClient client, WorkItemType workItemType) {
		// The layout is only fetched for non-system processes and non-system work item types
		if (projectReferentialData.isSystemProcess ||
				CustomizationType.SYSTEM.value.equals(workItemType.getCustomization())) {
			return Optional.empty();
		}

		Layout layout = client.getLayout(projectReferentialData.organizationName,
				projectReferentialData.processTemplateTypeId,
				workItemType.getReferenceName());

		return Optional.of(layout);
	}
}
