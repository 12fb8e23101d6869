/*
 * Fetches every user from the client on each call and keeps those whose name begins with the given
 * prefix. Server order is preserved.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class GetAssignableUser extends BugzillaClientOperation<List<User>> {
  private final String name;

  public GetAssignableUser(BugzillaXmlrcpClient client, String name) {
    super(client);
    this.name = name;
  }

  @Override
  public List<User> doIt() throws BugzillaXmlrpcException {
    List<User> result = new ArrayList<>();
    for (User u : manager.getUsers()) {
      // The match is case-sensitive: prefix "jo" keeps "john" but not "Joe". An empty prefix keeps
      // every user, and a null name or prefix throws NullPointerException.
      if (u.getName().startsWith(name)) {
        result.add(u);
      }

    }
    return result;
  }

}
