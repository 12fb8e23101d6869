package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception;

/**
 * Thrown when an attachment could not be uploaded.
 */
public class BugzillaUploadFailed extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	//the name of the file whose upload failed
	private String fileName;

	/**
	 * Leaves fileName null; getFileName then returns null.
	 */
	public BugzillaUploadFailed(){
		super();
	}
	
	/**
	 * 
	 * Takes the target filename and the exception, and copies the stack trace of that exception into this one.
	 * 
	 * @param fileName : the name of the file that raised an IOexception
	 * @param ex : the IOException that occured while reading the file
	 */
	public BugzillaUploadFailed(String fileName, Exception ex){
		// The cause itself is not chained and no message is set; only the stack trace is copied,
		// so getMessage returns null.
		this.fileName = fileName;
		setStackTrace(ex.getStackTrace());
	}
	
	
	public String getFileName(){
		return fileName;
	}
	
}
