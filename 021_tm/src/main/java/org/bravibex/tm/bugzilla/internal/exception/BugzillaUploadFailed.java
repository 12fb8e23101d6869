/*
 * Unchecked exception naming the file whose upload failed.
 */
package org.bravibex.tm.bugzilla.internal.exception;

public class BugzillaUploadFailed extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	private String fileName;
		
	public BugzillaUploadFailed(){
		super();
	}
	
	/**
	 * Keeps the given exception's stack trace but sets neither message nor cause.
	 */
	public BugzillaUploadFailed(String fileName, Exception ex){
		this.fileName = fileName;
		setStackTrace(ex.getStackTrace());
	}

	public String getFileName() {
		return fileName;
	}

}
