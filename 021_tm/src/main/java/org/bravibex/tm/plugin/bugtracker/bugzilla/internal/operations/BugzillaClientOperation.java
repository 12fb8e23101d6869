package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * So as to simplify the subclasses, the methods {@link #doIt()} will throw a {@link BugzillaXmlrpcException}, and it is the caller's
 * job to handle and convert it.
 *
 *
 * @param <RESULT> the type of the operation result
 */
public abstract class BugzillaClientOperation<RESULT> {
    /**
     * the reference on the bugzilla rpc client
     */
    protected final BugzillaXmlrcpClient manager;

    /**
     * Constructor
     *
     * @param client : the bugzilla rpc client to use
     */
    public BugzillaClientOperation(BugzillaXmlrcpClient client) {
        // Subclasses use this shared client for their single remote call; it is never replaced
        // after construction.
        this.manager = client;
    }

    /**
     * Do the operation
     *
     * @return an object of type RESULT according to the operation type
     * @throws BugzillaXmlrpcException : if anything wrong happened
     */
    public abstract RESULT doIt() throws BugzillaXmlrpcException;

    /**
     * Extract the simple class name of this operation, for printing purpose
     *
     * @return the class name of the current operation
     */
    public String getName() {
        // Uses the runtime subclass, so GetIssue reports "GetIssue", not the base class name.
        return this.getClass().getSimpleName();
    }
}
