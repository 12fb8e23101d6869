package org.bravibex.tm.extract.attachment.tool.engine.jobs.extract;

/**
 * One attachment content read from the database, with the path of the file it is extracted to.
 */
public class Attachment {

    private final long attachmentContentId;
    private final byte[] content;
    private final String path;

    public Attachment(long attachmentContentId, byte[] content, String path) {
        this.attachmentContentId = attachmentContentId;
        this.content = content;
        this.path = path;
    }

    public long getAttachmentContentId() {
        return attachmentContentId;
    }

    /** Null once the deletion job has removed the content from the database. */
    public byte[] getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }
}
