/*
 * Turns an AdvancedIssue from the report side into what is needed to create an Azure DevOps work
 * item. The organization and project are parsed from the issue's project id, the work item type is
 * read from its field values, and each remaining field becomes a JSON patch add operation. from
 * reads the type before building the operations because asOperations needs it to strip the type
 * prefix from every field key.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion.JsonPatchBuilder;

/**
 * This class represents the definition of an Azure Devops work item: its organization, project, type and the
 * JSON patch operations setting its fields. It is built from an AdvancedIssue of the Squash domain model.
 */
public class WorkItemDefinition {
	public final String organizationName;
	public final String projectName;
	public final String workItemType;
	public final List<JsonPatchBuilder.Operation> operations;
	/**
	 * Field-value keys left out of the patch; the check runs on the raw key, before its
	 * work-item-type prefix is removed.
	 */
	static List<String> ignoredFields = Arrays
		.asList(CommonReferenceNames.WorkItemType.value, "attachments", "template");

	private WorkItemDefinition(
		String organizationName, String projectName, String workItemType,
		List<JsonPatchBuilder.Operation> operations
	) {
		this.organizationName = organizationName;
		this.projectName = projectName;
		this.workItemType = workItemType;
		this.operations = operations;
	}

	/**
	 * Throws a RuntimeException when the issue carries no work-item-type field value, because
	 * extractWorkItemType finds nothing to read.
	 */
	public static WorkItemDefinition from(AdvancedIssue advancedIssue) {
		var projectPath = advancedIssue.getProject().getId();
		var organizationName = Project.extractOrganizationName(projectPath);
		var projectName = Project.extractProjectName(projectPath);
		var workItemType = extractWorkItemType(advancedIssue);
		var operations = asOperations(advancedIssue.getFieldValues(), workItemType);
		return new WorkItemDefinition(organizationName, projectName, workItemType, operations);
	}

	private static List<JsonPatchBuilder.Operation> asOperations(
		Map<String, FieldValue> fieldValues, String workItemType
	) {
		var builder = new JsonPatchBuilder();
		fieldValues
			.entrySet()
			.stream()
			.filter(entry -> !ignoredFields.contains(entry.getKey()))
			.forEach(entry -> {
				// The patch path is /fields/ followed by the key once SchemeBuilder has removed
				// its work-item-type prefix, so the remote side receives bare reference names.
				var referenceName = SchemeBuilder.removeWorkItemTypePrefix(entry.getKey(), workItemType);
				var value = extractValue(referenceName, entry.getValue());
				builder.add("/fields/" + referenceName, value);
			});
		return builder.getOperations();
	}

	/**
	 * Chooses the string sent for a field. Tags join the composite's scalars with commas, so
	 * scalars ui and bug give ui,bug. Area and iteration send the value's id rather than its
	 * scalar. Any other field sends its scalar, or an empty string when its id is the marker
	 * ~squashNone.
	 */
	private static String extractValue(String referenceName, FieldValue value) {
		if (referenceName.equals(CommonReferenceNames.Tags.value)) {
			var compositeScalars = Arrays
				.stream(value.getComposite())
				.map(FieldValue::getScalar)
				.collect(Collectors.toList());
			return String.join(",", compositeScalars);
		} else if (referenceName.equals(CommonReferenceNames.Area.value)) {
			return value.getId();
		} else if (referenceName.equals(CommonReferenceNames.Iteration.value)) {
			return value.getId();
		} else {
			return "~squashNone".equals(value.getId()) ? "" : value.getScalar();
		}
	}

	private static String extractWorkItemType(AdvancedIssue advancedIssue) {
		var value = advancedIssue.getFieldValues().get(CommonReferenceNames.WorkItemType.value);
		if (value != null) {
			return value.getScalar();
		}
		throw new RuntimeException("Cannot find work item type value.");
	}
}
