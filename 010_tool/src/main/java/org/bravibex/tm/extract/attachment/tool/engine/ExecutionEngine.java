package org.bravibex.tm.extract.attachment.tool.engine;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.job.Job;
import org.springframework.batch.core.job.JobExecution;
import org.springframework.batch.core.job.JobExecutionException;
import org.springframework.batch.core.job.parameters.JobParameters;
import org.springframework.batch.core.launch.JobOperator;
import org.springframework.batch.core.step.StepExecution;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.stereotype.Component;
import org.bravibex.tm.extract.attachment.tool.config.SpringBatchSchemaHolder;

/**
 * Runs the migration: extract the contents to files, verify the files, then delete the contents
 * from the database, only when every file was verified.
 */
@Component
public class ExecutionEngine {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionEngine.class);

    private final JobOperator jobOperator;
    private final DataSource dataSource;
    private final SpringBatchSchemaHolder schemaHolder;
    private final Job extractJob;
    private final Job verifyJob;
    private final Job deletionJob;

    public ExecutionEngine(JobOperator jobOperator, DataSource dataSource, SpringBatchSchemaHolder schemaHolder,
                           @Qualifier("extractJob") Job extractJob,
                           @Qualifier("verifyJob") Job verifyJob,
                           @Qualifier("deletionJob") Job deletionJob) {
        this.jobOperator = jobOperator;
        this.dataSource = dataSource;
        this.schemaHolder = schemaHolder;
        this.extractJob = extractJob;
        this.verifyJob = verifyJob;
        this.deletionJob = deletionJob;
    }

    /**
     * Extract, verify, then delete, strictly in that order. A job that does not complete stops the
     * chain, so contents are never deleted after a failed extract or verify.
     */
    public void runMainJobMigration() throws JobExecutionException {
        // Each run starts from fresh Batch metadata tables, so the jobs run with no parameters.
        new ResourceDatabasePopulator(schemaHolder.getCleanSchema(), schemaHolder.getPopulateSchema())
                .execute(dataSource);

        // Null means the job ended with a status other than COMPLETED. Run has logged why, so
        // returning here leaves the database untouched.
        if (run(extractJob) == null) {
            return;
        }
        StepExecution verification = run(verifyJob);
        if (verification == null) {
            return;
        }
        LOGGER.info("Verification: {} attachments verified, {} missing or differing",
                verification.getWriteCount(), verification.getFilterCount());
        // The filter count is the number of attachments the processor dropped as missing or
        // differing. Even one of them blocks the deletion of every content.
        if (verification.getFilterCount() > 0) {
            LOGGER.error("Some files are missing or differ: the contents are not deleted from the database");
            return;
        }
        // The deletion job's outcome is only logged inside run; its return value is not used.
        run(deletionJob);
    }

    /**
     * Runs the job and returns its step's execution, or null when the job did not complete.
     */
    private StepExecution run(Job job) throws JobExecutionException {
        JobExecution execution = jobOperator.start(job, new JobParameters());
        if (execution.getStatus() != BatchStatus.COMPLETED) {
            LOGGER.error("{} ended with status {}: {}", job.getName(), execution.getStatus(),
                    execution.getAllFailureExceptions());
            return null;
        }
        // The extract and verify jobs are built with a single step, so the first step execution is
        // their only one.
        return execution.getStepExecutions().iterator().next();
    }
}
