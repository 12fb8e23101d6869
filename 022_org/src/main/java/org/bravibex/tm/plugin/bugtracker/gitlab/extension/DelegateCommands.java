package org.bravibex.tm.plugin.bugtracker.gitlab.extension;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.Issue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.ScopedLabelHelper;
import org.bravibex.tm.plugin.bugtracker.gitlab.conversion.RemoteIssueContextFormatter;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.DeepSchemeBuilder;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.FieldIds;

/**
 * The commands that the report and search forms send as their fields change (the onchange configuration of a field):
 * <ul>
 *     <li>{@code set-labels:<project path>}, argument the labels chosen: keeps one label of each scope;</li>
 *     <li>{@code set-issue-title}, argument the values of the search form: the issues whose title matches;</li>
 *     <li>{@code set-description-template}, argument the template chosen: the description it gives.</li>
 * </ul>
 */
public final class DelegateCommands {

	public static final String SET_LABELS_COMMAND = "set-labels";

	public static final String SET_ISSUE_TITLE_COMMAND = "set-issue-title";

	public static final String SET_DESCRIPTION_TEMPLATE_COMMAND = "set-description-template";

	private static final String COMMAND_SEPARATOR = ":";

	private DelegateCommands() {
	}

	public static DelegateCommand buildSetLabelsCommand(String projectPath) {
		return new DelegateCommand(SET_LABELS_COMMAND + COMMAND_SEPARATOR + projectPath, null);
	}

	public static boolean isSetLabelsCommand(DelegateCommand command) {
		return command.getCommand().startsWith(SET_LABELS_COMMAND + COMMAND_SEPARATOR);
	}

	/**
	 * GitLab keeps one label of each scope on an issue (scoped labels {@code scope::value}): of the labels chosen, the
	 * last one of each scope stays, with the labels that have no scope.
	 *
	 * @return the labels that stay, as the composite value of the labels field
	 */
	public static FieldValue executeSetLabelsCommand(DelegateCommand command) {
		Map<String, FieldValue> labelByScope = new LinkedHashMap<>();
		for (FieldValue label : ((FieldValue) command.getArgument()).getComposite()) {
			String name = label.getScalar();
			String scope = ScopedLabelHelper.isScopedLabel(name) ? ScopedLabelHelper.extractLabelScope(name) : name;
			labelByScope.remove(scope);
			labelByScope.put(scope, label);
		}
		FieldValue labels = new FieldValue(FieldIds.LABELS_FIELD_ID, null);
		labels.setComposite(labelByScope.values().toArray(FieldValue[]::new));
		return labels;
	}

	public static boolean isSetIssueTitleCommand(DelegateCommand command) {
		return SET_ISSUE_TITLE_COMMAND.equals(command.getCommand());
	}

	/**
	 * Searches the issues of the search form's project by the title typed ({@code issueTitle}), open ones only unless
	 * {@code issueTitleCheckClosedIssues} is true, leaving out those already linked.
	 *
	 * @param alreadyLinkedIssueIds GitLab global ids of the issues already recorded on the entity
	 * @return the issues found, each with its iid as id and {@code #iid title} as text
	 */
	public static FieldValue executeSetIssueTitleCommand(DelegateCommand command, GitLabApiWrapper gitLabApi,
														 List<Long> alreadyLinkedIssueIds, int maxResultsPerSearch)
		throws GitLabApiException {
		Map<?, ?> searchForm = (Map<?, ?>) command.getArgument();
		try (gitLabApi) {
			List<Issue> issues = gitLabApi.getIssuesWithTitle(
				String.valueOf(searchForm.get(FieldIds.PROJECT_PATH_FIELD_ID)),
				String.valueOf(searchForm.get(FieldIds.ISSUE_TITLE_FIELD_ID)),
				Boolean.parseBoolean(String.valueOf(searchForm.get(FieldIds.ISSUE_TITLE_CHECK_CLOSED_ISSUES_FIELD_ID))),
				maxResultsPerSearch);
			FieldValue found = new FieldValue(FieldIds.ISSUE_KEY_FIELD_ID, null);
			found.setComposite(issues.stream()
				.filter(issue -> !alreadyLinkedIssueIds.contains(issue.getId()))
				.map(issue -> new FieldValue(String.valueOf(issue.getIid()), "#%d %s".formatted(issue.getIid(), issue.getTitle())))
				.toArray(FieldValue[]::new));
			return found;
		}
	}

	public static boolean isSetDescriptionTemplateCommand(DelegateCommand command) {
		return SET_DESCRIPTION_TEMPLATE_COMMAND.equals(command.getCommand());
	}

	/**
	 * @return the description that the template chosen gives: the program's own (built from where the issue is
	 * reported), a description template of the GitLab project ({@code .gitlab/issue_templates}), or none
	 */
	public static FieldValue executeSetDescriptionTemplateCommand(DelegateCommand command, GitLabApiWrapper gitLabApi,
																  RemoteIssueContextFormatter remoteIssueContextFormatter)
		throws GitLabApiException {
		String template = (String) command.getArgument();
		AdvancedIssueReportForm reportForm = command.getContext().getReportForm();
		try (gitLabApi) {
			String description;
			if (DeepSchemeBuilder.SQUASH_DESCRIPTION_TEMPLATE_ID.equals(template)) {
				description = remoteIssueContextFormatter.buildDefaultDescription(reportForm.getRemoteIssueContext(), null);
			} else if (template == null || template.isEmpty()) {
				description = "";
			} else {
				description = gitLabApi.getDescriptionTemplateContent(reportForm.getProject().getId(), template);
			}
			return new FieldValue(FieldIds.DESCRIPTION_FIELD_ID, description);
		}
	}
}
