/*
 * Fetches the hardware values from the server through the client on each doIt call and returns the
 * list unchanged.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Retrieves hardware values from Bugzilla server
 *
 */
public class GetHardware extends BugzillaClientOperation<List<String>> {

  public GetHardware(BugzillaXmlrcpClient client) {
    super(client);
  }

  @Override
  public List<String> doIt() throws BugzillaXmlrpcException {
    return manager.getHardware();
  }
}
