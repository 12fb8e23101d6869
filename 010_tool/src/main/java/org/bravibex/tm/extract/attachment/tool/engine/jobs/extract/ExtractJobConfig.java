package org.bravibex.tm.extract.attachment.tool.engine.jobs.extract;

import java.nio.file.Paths;

import javax.sql.DataSource;

import org.springframework.batch.core.configuration.annotation.StepScope;
import org.springframework.batch.core.job.Job;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.step.Step;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.batch.infrastructure.item.database.JdbcCursorItemReader;
import org.springframework.batch.infrastructure.item.database.builder.JdbcCursorItemReaderBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Extract job: reads each attachment with its content and writes the content to
 * {@code <attachments.output-folder>/<ATTACHMENT_LIST_ID>/<ATTACHMENT_CONTENT_ID>}.
 */
@Configuration
public class ExtractJobConfig {

    /**
     * The verify step uses this size too. Each chunk of 10 attachments is read and written in one
     * transaction.
     */
    public static final int CHUNK_SIZE = 10;

    /**
     * Ordering by attachment id makes extract and verify read the rows in the same order. Rows
     * whose STREAM_CONTENT is already null are read as well, and verify then only checks that
     * their file exists.
     */
    private static final String SELECT_ATTACHMENTS =
            "select a.ATTACHMENT_LIST_ID, c.ATTACHMENT_CONTENT_ID, c.STREAM_CONTENT"
            + " from ATTACHMENT a join ATTACHMENT_CONTENT c on c.ATTACHMENT_CONTENT_ID = a.CONTENT_ID"
            + " order by a.ATTACHMENT_ID";

    @Bean
    public Job extractJob(JobRepository jobRepository, Step extractStep) {
        return new JobBuilder("ExtractJob", jobRepository)
                .start(extractStep)
                .build();
    }

    @Bean
    public Step extractStep(JobRepository jobRepository,
                            PlatformTransactionManager transactionManager,
                            JdbcCursorItemReader<Attachment> attachmentReader) {
        return new StepBuilder("ExtractStep", jobRepository)
                .<Attachment, Attachment>chunk(CHUNK_SIZE)
                .transactionManager(transactionManager)
                .reader(attachmentReader)
                .writer(new AttachmentItemWriter())
                .build();
    }

    /**
     * Step scoped, so that the extract and verify steps each read from their own cursor.
     */
    @Bean
    @StepScope
    public JdbcCursorItemReader<Attachment> attachmentReader(DataSource dataSource,
            @Value("${attachments.output-folder}") String outputFolder) {
        // Path example: with output folder /data, list id 12 and content id 345, the file is
        // /data/12/345.
        return new JdbcCursorItemReaderBuilder<Attachment>()
                .name("attachmentReader")
                .dataSource(dataSource)
                .sql(SELECT_ATTACHMENTS)
                .rowMapper((rs, rowNum) -> new Attachment(
                        rs.getLong("ATTACHMENT_CONTENT_ID"),
                        rs.getBytes("STREAM_CONTENT"),
                        Paths.get(outputFolder, rs.getString("ATTACHMENT_LIST_ID"),
                                rs.getString("ATTACHMENT_CONTENT_ID")).toString()))
                .build();
    }
}
