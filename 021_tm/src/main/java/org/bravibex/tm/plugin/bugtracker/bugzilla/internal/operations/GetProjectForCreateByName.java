/*
 * Looks up one project through the client by its name, captured at construction, and returns the
 * Product that the client produces.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Get the project for the given name (also for create)
 */
public class GetProjectForCreateByName extends BugzillaClientOperation<Product> {
		/**
		 * Passed to the client exactly as given, with no trimming or case change.
		 */
		private final String projectName;

		public GetProjectForCreateByName(BugzillaXmlrcpClient client, String projectName) {
			super(client);
			this.projectName = projectName;
		}

		@Override
		public Product doIt() throws BugzillaXmlrpcException {

			return manager.getProductByName(projectName);
		}
	}
