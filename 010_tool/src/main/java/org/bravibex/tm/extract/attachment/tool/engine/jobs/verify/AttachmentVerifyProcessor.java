package org.bravibex.tm.extract.attachment.tool.engine.jobs.verify;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.infrastructure.item.ItemProcessor;
import org.bravibex.tm.extract.attachment.tool.engine.jobs.extract.Attachment;

/**
 * Passes on the attachments whose file holds their content, and reports and filters out those
 * whose file is missing or differs. A content already deleted from the database only needs its file.
 */
public class AttachmentVerifyProcessor implements ItemProcessor<Attachment, Attachment> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentVerifyProcessor.class);

    @Override
    public Attachment process(Attachment attach) throws Exception {
        File file = new File(attach.getPath());
        // isFile is false for a directory as well as for an absent path, and both count as
        // missing.
        if (!file.isFile()) {
            LOGGER.warn("Attachment content : {} file {} is missing", attach.getAttachmentContentId(), attach.getPath());
            return null;
        }
        // The file is read whole into memory only while the database still holds the content.
        // Returning null makes Batch count the item as filtered.
        if (attach.getContent() != null && !Arrays.equals(attach.getContent(), FileUtils.readFileToByteArray(file))) {
            LOGGER.warn("Attachment content : {} file {} differs from the database", attach.getAttachmentContentId(), attach.getPath());
            return null;
        }
        return attach;
    }
}
