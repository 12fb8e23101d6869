package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

/**
 *	Exception to signal that an upload attempt went wrong.
 */
public class Redmine3UploadFailed extends RuntimeException {




	/**
	 * Generated serial uid
	 */
	private static final long serialVersionUID = -1730281011101456469L;
	private String fileName;

	/**
	 *	Default constructor
	 */
	public Redmine3UploadFailed() {
		super();
	}

	/**
	 *	Constructor that takes the name of the file that could not be uploaded
	 *
	 * @param fileName
	 */
	public Redmine3UploadFailed(final String fileName, final Exception ex) {
		super();
		this.fileName = fileName;
		// Only the stack trace is copied; the exception is not kept as cause and the message stays
		// empty.
		this.setStackTrace(ex.getStackTrace());
	}

	/**
	 * @return the file name that triggered the exception
	 */
	public String getFileName() {
		return fileName;
	}
}
