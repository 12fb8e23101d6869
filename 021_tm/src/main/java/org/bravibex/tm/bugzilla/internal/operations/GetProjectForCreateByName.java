package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get a {@link Product} by its name
 */
public class GetProjectForCreateByName extends BugzillaClientOperation<Product> {

	final private String projectName;

	public GetProjectForCreateByName(BugzillaXmlrcpClient manager, String projectName) {
		super(manager);
		this.projectName = projectName;
	}

	@Override
	public Product doIt() throws BugzillaXmlrpcException{
		// Looks up by product name exactly as given, with no trimming or case change, and returns
		// the client's result unchanged.
		return manager.getProductByName(projectName);
	}
}
