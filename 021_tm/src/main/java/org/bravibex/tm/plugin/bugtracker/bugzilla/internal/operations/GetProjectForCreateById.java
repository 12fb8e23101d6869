/*
 * Looks up one project through the client by its numeric id, captured at construction, and returns
 * the Product that the client produces.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Get the project for the given id (also for create)
 */
public class GetProjectForCreateById extends BugzillaClientOperation<Product> {
  /**
   * A primitive int, so a missing id can't be passed; any int reaches the client as given.
   */
  private final int id;

  public GetProjectForCreateById(BugzillaXmlrcpClient client, int id) {
    super(client);
    this.id = id;
  }

  @Override
  public Product doIt() throws BugzillaXmlrpcException {

    return manager.getProductById(id);
  }
}
