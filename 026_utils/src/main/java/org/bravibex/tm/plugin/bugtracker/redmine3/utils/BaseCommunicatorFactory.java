/*
 * Contract for supplying a Redmine BaseCommunicator to its callers.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import com.taskadapter.redmineapi.internal.comm.BaseCommunicator;

public interface BaseCommunicatorFactory {

	BaseCommunicator initializeBaseCommunicator();

}
