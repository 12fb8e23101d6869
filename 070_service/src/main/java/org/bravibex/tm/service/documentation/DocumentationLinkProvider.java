package org.bravibex.tm.service.documentation;

import java.util.List;

/**
 * A plug-in's links to its documentation.
 */
public interface DocumentationLinkProvider {

	/**
	 * The plug-in's links, each shown under its label.
	 */
	List<Link> getDocumentationLinks();

	/** A link: its label and its URL. */
	record Link(String label, String url) {
	}
}
