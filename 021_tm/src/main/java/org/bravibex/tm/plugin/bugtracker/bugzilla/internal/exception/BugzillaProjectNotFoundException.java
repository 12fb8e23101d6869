/*
 * Signals a missing Bugzilla project and hands the project name to the BugzillaXmlrpcException
 * constructor.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class BugzillaProjectNotFoundException extends BugzillaXmlrpcException{
  private static final long serialVersionUID = 1L;

  public BugzillaProjectNotFoundException(String projectName) {
    super(projectName);
  }
}
