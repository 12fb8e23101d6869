package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion;

import org.springframework.stereotype.Component;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;

/**
 * Writes the description that a new work item starts with, from where it is reported. Azure DevOps descriptions are
 * HTML: the text is escaped and its lines are kept apart.
 */
@Component
public class RemoteIssueContextFormatter {

	public String buildDescription(AbstractRemoteIssueContext context) {
		String description = context == null ? null : context.getDefaultDescription();
		// The text is escaped before newlines become tags, or the inserted <br/> would itself be
		// escaped. A null context or description gives "".
		return description == null ? "" : HtmlUtils.htmlEscape(description).replace("\n", "<br/>");
	}
}
