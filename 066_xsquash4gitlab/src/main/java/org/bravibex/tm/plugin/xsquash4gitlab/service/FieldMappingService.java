package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.springframework.stereotype.Service;

import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabField;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ValueMappings;

/**
 * Fills a requirement version from a GitLab issue along the project's field mappings: the locked built-in ones
 * (reference, label, description), then those the project adds (built-in attributes or custom fields by their code),
 * each GitLab value first passed through the project's value mappings.
 */
@Service
public class FieldMappingService {

	private final UserConfigurationService userConfigurationService;

	public FieldMappingService(UserConfigurationService userConfigurationService) {
		this.userConfigurationService = userConfigurationService;
	}

	/** The issue's reference as GitLab writes it: its project's path, then # and its number in the project. */
	public static String formatReference(GitLabIssue gitLabIssue) {
		// Project path "group/app" and iid 12 give "group/app#12"; a null path gives "#12".
		return Objects.requireNonNullElse(gitLabIssue.getProjectPath(), "") + "#" + gitLabIssue.getIid();
	}

	/**
	 * The description, with the links that GitLab writes relative to its project (uploaded files, "/uploads/...")
	 * made absolute on the synchronisation's server.
	 */
	public static String checkAndUpdateDescriptionForGitLabInternalLinksAndFiles(GitLabRemoteSynchronisation synchronisation,
																				  String description) {
		// A null description becomes an empty string, not null.
		if (description == null) {
			return "";
		}
		// Trailing slashes are stripped so the join gives a single slash: server "S/" and
		// perimeter "g/p" turn "](/uploads/x" into "](S/g/p/uploads/x".
		String serverUrl = synchronisation.getRemoteSynchronisation().getServer().getUrl().replaceAll("/+$", "");
		String perimeter = Objects.requireNonNullElse(synchronisation.getPerimeter(), "");
		return description.replace("](/uploads/", "](" + serverUrl + "/" + perimeter + "/uploads/");
	}

	public void processFieldMappings(GitLabRemoteSynchronisation synchronisation, Long projectId, RequirementVersion version,
									 GitLabIssue gitLabIssue, RequirementImporter.CustomFieldValueCollection customFieldValues) {
		UserConfiguration configuration = userConfigurationService.getUserConfiguration(projectId);
		ValueMappings valueMappings = userConfigurationService.getValueMappings(configuration.getYamlFieldValueMapping());
		Map<String, String> gitLabFieldBySquashField = new LinkedHashMap<>();
		// The locked mappings go in first. A project mapping for the same Squash field replaces
		// the GitLab field but keeps the locked entry's place in the LinkedHashMap.
		FieldMapping.getLockedBuiltinMapping().forEach(mapping -> gitLabFieldBySquashField.put(mapping.getSquashField(), mapping.getGitLabField()));
		configuration.getFieldMappings().forEach(mapping -> gitLabFieldBySquashField.put(mapping.getSquashField(), mapping.getGitLabField()));

		gitLabFieldBySquashField.forEach((squashField, gitLabField) -> {
			// An unknown GitLab field name gives null.
			String gitLabValue = GitLabField.fromRawValue(gitLabField).map(field -> readField(synchronisation, gitLabIssue, field)).orElse(null);
			// A value without a mapping passes through unchanged. A null value is still written,
			// which clears reference, label, description and custom fields.
			String value = gitLabValue == null ? null : valueMappings.map(squashField, gitLabValue).orElse(gitLabValue);
			writeField(version, squashField, value, customFieldValues);
		});
	}

	/** The codes of the requirement categories that the project offers. */
	public List<String> getAvailableCategoryValues(GenericProject project) {
		return project.getRequirementCategories().getItems().stream().map(InfoListItem::getCode).toList();
	}

	private static String readField(GitLabRemoteSynchronisation synchronisation, GitLabIssue issue, GitLabField field) {
		return switch (field) {
			case IID -> formatReference(issue);
			case TITLE -> issue.getTitle();
			case DESCRIPTION -> checkAndUpdateDescriptionForGitLabInternalLinksAndFiles(synchronisation, issue.getDescription());
			case STATE -> issue.getState() == null ? null : issue.getState().rawValue();
			// Labels are joined with ", "; an issue with no labels gives an empty string, not
			// null.
			case LABELS -> String.join(", ", issue.getLabels());
			case MILESTONE -> issue.getMilestone() == null ? null : issue.getMilestone().getTitle();
			case ITERATION -> issue.getIteration() == null ? null : issue.getIteration().getTitle();
			case WEIGHT -> issue.getWeight() == null ? null : issue.getWeight().toString();
			case EPIC -> issue.getEpic();
			case ASSIGNEES -> String.join(", ", issue.getAssignees());
			case AUTHOR -> issue.getAuthor();
			// yyyy-MM-dd in the JVM's default time zone. A new formatter is made on each call
			// because SimpleDateFormat is not thread-safe.
			case DUE_DATE -> issue.getDueDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(issue.getDueDate());
			case CONFIDENTIAL -> Boolean.toString(issue.isConfidential());
			case URL -> issue.getWebUrl();
		};
	}

	private static void writeField(RequirementVersion version, String squashField, String value,
								   RequirementImporter.CustomFieldValueCollection customFieldValues) {
		// Matched on the exact enum constant name; any other name is treated as a custom field
		// code.
		Optional<BuiltinSquashField> builtin = Arrays.stream(BuiltinSquashField.values())
			.filter(field -> field.name().equals(squashField)).findFirst();
		if (builtin.isEmpty()) {
			customFieldValues.setValue(squashField, value);
			return;
		}
		switch (builtin.get()) {
			case REFERENCE -> version.setReference(value);
			case LABEL -> version.setName(value);
			case DESCRIPTION -> version.setDescription(value);
			case CRITICALITY -> enumValue(RequirementCriticality.class, value).ifPresent(version::setCriticality);
			case STATUS -> enumValue(RequirementStatus.class, value).ifPresent(version::setStatus);
			case CATEGORY -> {
				// not written: the version takes its project's default category when it is imported
			}
		}
	}

	private static <E extends Enum<E>> Optional<E> enumValue(Class<E> type, String value) {
		// Case-insensitive on the constant name. Null or an unmatched value gives an empty
		// Optional, so criticality or status keeps its current value.
		return Arrays.stream(type.getEnumConstants()).filter(constant -> constant.name().equalsIgnoreCase(value)).findFirst();
	}
}
