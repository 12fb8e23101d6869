/*
 * Wires a Spring Batch job named DeletionJob with one step, DeletionStep, which runs a
 * DeletionTasklet under the given transaction manager. Spring resolves the tasklet bean into the
 * step bean and the step bean into the job bean through method parameters. The step may start
 * again even after it has completed, so relaunching the job runs the deletion again.
 */
package org.bravibex.tm.extract.attachment.tool.engine.jobs.deletion;

import org.springframework.batch.core.job.Job;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.step.Step;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.batch.core.step.builder.TaskletStepBuilder;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.PlatformTransactionManager;

@Configuration
public class DeletionJobConfig {

    @Bean
    public Job deletionJob(JobRepository jobRepository,
                           Step deletionStep
    ) {
        return new JobBuilder("DeletionJob", jobRepository)
                .start(deletionStep)
                .build();
    }

    @Bean
    public Step deletionStep(JobRepository jobRepository,
                             PlatformTransactionManager transactionManager,
                             Tasklet deletionTasklet) {
        TaskletStepBuilder builder = new StepBuilder("DeletionStep", jobRepository)
                .tasklet(deletionTasklet, transactionManager)
                .allowStartIfComplete(true);
        return builder.build();
    }

    @Bean
    Tasklet deletionTasklet() {
        return new DeletionTasklet();
    }
}
