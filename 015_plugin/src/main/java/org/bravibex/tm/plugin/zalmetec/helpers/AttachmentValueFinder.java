package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * See {@link PredefinedValueFinder}. The custom fields managed by this class are attachments. We propose for now to
 * unconditionally return an empty string.
 * 
 *
 */
class AttachmentValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public AttachmentValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		// Attachment content is ignored; every input, including null, maps to a single empty
		// string.
		return JiraValue.fromStrings("");
	}

}
