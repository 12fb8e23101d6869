package org.bravibex.tm.api.wizard;

/**
 * A plug-in that keeps the program's entities in sync with a remote server. The program runs its synchronisation on
 * a schedule ({@code squash.external.synchronisation.cron}).
 */
public interface SynchronisationPlugin {

	/**
	 * @return the work of one synchronisation run, which the caller runs
	 */
	Runnable performSynchronisation();

	/**
	 * @return the columns that the synchronisations' supervision screen shows for this plug-in
	 */
	SupervisionScreenData getSupervisionScreenData();

	/**
	 * @return the path of the error log of a synchronisation
	 */
	String getSyncErrorLogPath(Long syncId);
}
