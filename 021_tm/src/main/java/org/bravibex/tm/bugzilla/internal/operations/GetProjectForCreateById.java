package org.bravibex.tm.bugzilla.internal.operations;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get a {@link Product} by its id
 */
public class GetProjectForCreateById extends BugzillaClientOperation<Product> {

	final private int id;

	public GetProjectForCreateById(BugzillaXmlrcpClient manager, int id) {
		super(manager);
		this.id = id;
	}

	@Override
	public Product doIt() throws BugzillaXmlrpcException {
		// Looks up by numeric product id held as an int. The result is returned as the client
		// gives it.
		return manager.getProductById(id);
	}
}
