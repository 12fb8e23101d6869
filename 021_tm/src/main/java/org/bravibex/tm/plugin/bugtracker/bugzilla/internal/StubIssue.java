/*
 * Builds a placeholder bug for an issue key, titled with a localized error message and carrying no
 * real product or detail fields.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal;

import java.util.ArrayList;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;

public class StubIssue extends Bug {

	/**
	 * One instance shared by every stub: id -1, empty name, empty list.
	 */
	private static Product productStub = new Product(-1, "", new ArrayList<>());

	public StubIssue(final String key, final MessageSource msgSource, final Locale locale) {

		// The key must parse as an int, or Integer.valueOf throws NumberFormatException.
		super(productStub, msgSource.getMessage("interface.table.bug-in-error", null, locale), Integer.valueOf(key));

		// Set to null so the stub holds nothing beyond its title and id.
		setComponent(null);
		setDescription(null);
		setAssignee(null);
		setSeverity(null);
		setStatus(null);
		setPriority(null);

	}



}
