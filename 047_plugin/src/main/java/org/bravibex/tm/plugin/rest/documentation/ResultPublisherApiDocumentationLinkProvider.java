/*
 * Supplies one documentation link for the result publisher REST API. Its label is looked up in the
 * MessageSource for the current request locale, and its URL is a fixed relative path.
 */
package org.bravibex.tm.plugin.rest.documentation;

import java.util.Collections;
import java.util.List;

import jakarta.inject.Inject;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.documentation.DocumentationLinkProvider;

@Component
public class ResultPublisherApiDocumentationLinkProvider implements DocumentationLinkProvider {

	private static final String DOC_LABEL_KEY = "squash.tm.plugin.resultpublisher.documentation.link.label";
	private static final String DOC_URL = "/api/rest/latest/docs/result-publisher-api-documentation.html";
	@Inject
	private MessageSource messageSource;

	@Override
	public List<Link> getDocumentationLinks() {
		// The key is looked up with no arguments, and Spring's MessageSource throws
		// NoSuchMessageException when the key has no message in any fallback.
		return Collections.singletonList(new Link(this.messageSource.getMessage(DOC_LABEL_KEY, null, LocaleContextHolder.getLocale()), DOC_URL));
	}

}
