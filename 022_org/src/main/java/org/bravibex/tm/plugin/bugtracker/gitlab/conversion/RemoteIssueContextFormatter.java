package org.bravibex.tm.plugin.bugtracker.gitlab.conversion;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;

/**
 * Builds the description that a new issue is prefilled with: the one the program gives for the place the issue is
 * reported from, followed by the project's own additions, a paragraph apart (Markdown).
 */
@Component("bravibex.bugtracker.gitlab.RemoteIssueContextFormatter")
public class RemoteIssueContextFormatter {

	public String buildDefaultDescription(AbstractRemoteIssueContext context, String additionalContent) {
		// A null context and a null default description both give "".
		String description = context == null ? "" : StringUtils.defaultString(context.getDefaultDescription());
		if (StringUtils.isBlank(additionalContent)) {
			return description;
		}
		// Example: "Steps" and "Env" give "Steps\n\nEnv". A blank addition leaves the default
		// alone, and an empty default gives the addition alone.
		return description.isEmpty() ? additionalContent : description + "\n\n" + additionalContent;
	}
}
