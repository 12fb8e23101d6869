package org.bravibex.tm.extract.attachment.tool.engine.jobs.deletion;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.StepContribution;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.infrastructure.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Deletes from the database the contents that the extract job wrote to files: the stream content
 * of each content an attachment refers to is set to null; the rows and their ids stay.
 */
public class DeletionTasklet implements Tasklet {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeletionTasklet.class);

    /**
     * Only contents referenced by an attachment are cleared, the same set the extract job joins
     * on. Contents already null are skipped, so a second run updates 0 rows.
     */
    private static final String DELETE_EXTRACTED_CONTENTS =
            "update ATTACHMENT_CONTENT set STREAM_CONTENT = null"
            + " where STREAM_CONTENT is not null"
            + " and ATTACHMENT_CONTENT_ID in (select CONTENT_ID from ATTACHMENT)";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) {
        int deleted = jdbcTemplate.update(DELETE_EXTRACTED_CONTENTS);
        // Recording the count as the step's write count keeps the number of cleared contents in
        // the Batch metadata.
        contribution.incrementWriteCount(deleted);
        LOGGER.info("Deleted the content of {} attachment contents from the database", deleted);
        return RepeatStatus.FINISHED;
    }
}
