/*
 * Asks the client for the server's version string each time doIt runs. Nothing is cached, and any
 * client exception propagates to the caller.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Get the version of the bugtracker
 */
public class GetBugzillaVersion extends BugzillaClientOperation<String> {

  public GetBugzillaVersion(BugzillaXmlrcpClient op) {
    super(op);
  }

  @Override
  public String doIt() throws BugzillaXmlrpcException {
      // Returned as-is, without any parsing or comparison.
      return manager.getBugzillaVersion();
  }
}
