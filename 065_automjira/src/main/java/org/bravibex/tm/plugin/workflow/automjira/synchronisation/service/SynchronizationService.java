package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

/**
 * The synchronisation of automation requests with their Jira issues, both ways.
 */
public interface SynchronizationService {

	/**
	 * Runs every synchronisation of the plug-in.
	 */
	void performFullSynchronization();

	/**
	 * Authenticates the thread of the scheduled synchronisation.
	 */
	void performCronAuthentication();

	/**
	 * Starts the one remote synchronisation it is given; performFullSynchronization is the call
	 * that runs every synchronisation of the plug-in.
	 */
	void startSynchronization(RemoteSynchronisation remoteSynchronisation);

	/**
	 * @return the file where a failed synchronisation writes its error
	 */
	String getSyncErrorLogPath(Long syncId);
}
