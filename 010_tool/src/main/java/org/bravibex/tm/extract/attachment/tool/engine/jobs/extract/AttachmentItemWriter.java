/*
 * Saves each attachment's byte content to the file path the attachment carries, and logs its id,
 * size and target path. An attachment with null content is only logged as a warning, and no file
 * is made for it.
 */
package org.bravibex.tm.extract.attachment.tool.engine.jobs.extract;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.infrastructure.item.Chunk;
import org.springframework.batch.infrastructure.item.ItemWriter;

public class AttachmentItemWriter implements ItemWriter<Attachment> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentItemWriter.class);

    @Override
    public void write(Chunk<? extends Attachment> attachments) throws Exception {

        for (Attachment attach: attachments) {
            // A null array would fail both at the length call and in the stream copy, so it is
            // handled here.
            if (attach.getContent() != null) {

                LOGGER.info("Attachment content : {} Size : {} Path will be {}",
                        attach.getAttachmentContentId(),
                        attach.getContent().length,
                        attach.getPath());

                File file = new File(attach.getPath());
                // Commons IO creates any missing parent directories and overwrites a file that
                // already exists at this path.
                FileUtils.copyInputStreamToFile(new ByteArrayInputStream(attach.getContent()), file);
            }
            else {
                LOGGER.warn("Attachment content : {} has null stream content", attach.getAttachmentContentId());
            }
        }
    }



}
