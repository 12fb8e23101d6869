/*
 * Uploads the bytes read from a stream to Redmine as an attachment under the given file name and
 * returns the resulting Attachment. It always declares the generic application/octet-stream
 * content type, whatever the file is.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.operations;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Attachment;

import java.io.IOException;
import java.io.InputStream;

import org.bravibex.tm.plugin.bugtracker.redmine3.exception.Redmine3UploadFailed;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.Redmine3ExtendedManager;

public class UploadAttachment extends Redmine3RestClientOperation<Attachment> {
	private final String fileName;
	private final InputStream in;

	public UploadAttachment(final Redmine3ExtendedManager manager, final String fileName, final InputStream in) {
		super(manager);
		this.in = in;
		this.fileName = fileName;
	}

	@Override
	public Attachment doIt() throws RedmineException {
		try {
			return manager.uploadAttachment(fileName, "application/octet-stream", in);
		} catch (IOException e) {
			throw new Redmine3UploadFailed(fileName, e);
		}
	}
}
