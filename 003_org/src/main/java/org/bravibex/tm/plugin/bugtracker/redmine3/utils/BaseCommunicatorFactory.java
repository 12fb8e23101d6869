package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import com.taskadapter.redmineapi.internal.comm.BaseCommunicator;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.client.HttpClient;

/**
 * Interface for all strategies to initialize a BaseCommunicator from a BugTrackerConnector.
 * 
 * 
 */
public interface BaseCommunicatorFactory {
	/**
	 * 
	 * Initialize a BaseCommunicator object
	 * 
	 * @return a complete BaseCommunicator
	 */
	public BaseCommunicator initializeBaseCommunicator();
	
	/**
	 * returns the underlying HttpClient object
	 * 
	 * @return the underlying HttpClient
	 */
	public HttpClient getHttpClient();	
}
