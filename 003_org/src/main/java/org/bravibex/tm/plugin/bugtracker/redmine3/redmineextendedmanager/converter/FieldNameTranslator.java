package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * Translates field names and values of Redmine into the user's language, from the connector's messages; a name with
 * no message stays as it is.
 */
@Component
public class FieldNameTranslator {

	@Inject
	@Named("redmine3ConnectorMessageSource")
	private MessageSource messageSource;

	public String translate(String key) {
		// The key is its own default, so a name without a message comes back unchanged instead of
		// throwing. The locale is the one bound to the current thread.
		return messageSource.getMessage(key, null, key, LocaleContextHolder.getLocale());
	}

	/**
	 * @return the subject of the issue that stands for one that Redmine no longer holds
	 */
	public String getFakeIssueSubject() {
		return translate("exception.squash.notfound.issue");
	}

	/**
	 * @return the subject of the issue that stands for one that the user may not see
	 */
	public String getNotAuthorizedIssueSubject() {
		return translate("exception.squash.accessdenied");
	}
}
