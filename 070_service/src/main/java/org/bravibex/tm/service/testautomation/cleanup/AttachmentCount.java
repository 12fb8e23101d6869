package org.bravibex.tm.service.testautomation.cleanup;

/** A number of attachments and their total size. */
public record AttachmentCount(long count, long sizeInBytes) {

	public static final AttachmentCount EMPTY = new AttachmentCount(0, 0);

	/**
	 * Adds count to count and size to size; EMPTY leaves the other unchanged.
	 */
	public AttachmentCount plus(AttachmentCount other) {
		return new AttachmentCount(count + other.count, sizeInBytes + other.sizeInBytes);
	}
}
