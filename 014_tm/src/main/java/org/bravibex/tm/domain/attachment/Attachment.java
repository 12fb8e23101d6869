package org.bravibex.tm.domain.attachment;

/** A file attached to an entity, in its attachment list. */
public class Attachment {
}
