package org.bravibex.tm.extract.attachment.tool.engine.jobs.verify;

import org.springframework.batch.core.job.Job;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.step.Step;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.batch.infrastructure.item.database.JdbcCursorItemReader;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;
import org.bravibex.tm.extract.attachment.tool.engine.jobs.extract.Attachment;
import org.bravibex.tm.extract.attachment.tool.engine.jobs.extract.ExtractJobConfig;

/**
 * Verify job: reads the same attachments as the extract job and checks their files. The step's
 * write count is the number of verified attachments, its filter count those missing or differing.
 */
@Configuration
public class VerifyJobConfig {

    @Bean
    public Job verifyJob(JobRepository jobRepository, Step verifyStep) {
        return new JobBuilder("VerifyJob", jobRepository)
                .start(verifyStep)
                .build();
    }

    @Bean
    public Step verifyStep(JobRepository jobRepository,
                           PlatformTransactionManager transactionManager,
                           JdbcCursorItemReader<Attachment> attachmentReader) {
        // Same chunk size and the same step-scoped reader as the extract step. Each step gets a
        // fresh cursor over the attachments in the same order.
        return new StepBuilder("VerifyStep", jobRepository)
                .<Attachment, Attachment>chunk(ExtractJobConfig.CHUNK_SIZE)
                .transactionManager(transactionManager)
                .reader(attachmentReader)
                .processor(new AttachmentVerifyProcessor())
                .writer(new NoOpItemWriter())
                .build();
    }
}
