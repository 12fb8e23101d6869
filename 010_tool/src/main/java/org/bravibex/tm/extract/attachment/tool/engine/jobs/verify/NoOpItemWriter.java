/*
 * Takes chunks of attachments and discards them, so a chunk step can read and process items
 * without any output.
 */
package org.bravibex.tm.extract.attachment.tool.engine.jobs.verify;

import org.springframework.batch.infrastructure.item.Chunk;
import org.springframework.batch.infrastructure.item.ItemWriter;
import org.bravibex.tm.extract.attachment.tool.engine.jobs.extract.Attachment;

public class NoOpItemWriter implements ItemWriter<Attachment> {

    public void write(Chunk<? extends Attachment> chunk) throws Exception {
        // Items are intentionally discarded.
    }

}
