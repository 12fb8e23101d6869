/*
 * Operation that returns the client's getCustomFieldsOnly result as a list of BugzillaField.
 */
package org.bravibex.tm.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Sequence of Bugzilla API calls in order to get the custom fields
 */
public class GetCustomFields extends BugzillaClientOperation<List<BugzillaField>>{

	public GetCustomFields(BugzillaXmlrcpClient manager) {
		super(manager);
	}

	@Override
	public List<BugzillaField> doIt() throws BugzillaXmlrpcException {
		// The operation holds no state besides the client, so doIt can be called repeatedly;
		// client failures propagate as BugzillaXmlrpcException.
		return manager.getCustomFieldsOnly();
	}
}
