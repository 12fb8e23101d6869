package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * The operation that return all the User known to the Bugzilla server
 */
public class GetAllUser extends BugzillaClientOperation<List<User>> {
    /**
     * The constructor
     *
     * @param client : the bugzilla rpc client to use
     */
    public GetAllUser(BugzillaXmlrcpClient client) {
        super(client);
    }

    @Override
    public List<User> doIt() throws BugzillaXmlrpcException {
        // Returns the client's list directly, with no filtering or copying.
        return manager.getUsers();
    }
}
