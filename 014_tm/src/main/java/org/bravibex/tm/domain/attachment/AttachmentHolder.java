package org.bravibex.tm.domain.attachment;

/** An entity that holds an attachment list. */
public interface AttachmentHolder {
}
