package org.bravibex.tm.extract.attachment.tool;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.io.file.PathUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.batch.core.job.Job;
import org.springframework.batch.core.job.JobExecution;
import org.springframework.batch.core.job.parameters.JobParameters;
import org.springframework.batch.core.launch.JobOperator;
import org.springframework.batch.core.step.StepExecution;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.context.ActiveProfiles;
import org.bravibex.tm.extract.attachment.tool.config.SpringBatchSchemaHolder;
import org.bravibex.tm.extract.attachment.tool.engine.ExecutionEngine;

/**
 * The in-memory H2 database stays open until the JVM ends (DB_CLOSE_DELAY=-1), so the schema
 * loaded before each test survives across connections.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:h2:mem:tm;DB_CLOSE_DELAY=-1",
        "attachments.output-folder=target/test-attachments"})
@ActiveProfiles("h2")
class ApplicationTest {

    private static final Path OUT = Path.of("target/test-attachments");

    @Autowired JobOperator jobOperator;
    @Autowired Job extractJob;
    @Autowired Job verifyJob;
    @Autowired ExecutionEngine executionEngine;
    @Autowired JdbcTemplate jdbc;
    @Autowired DataSource dataSource;
    @Autowired SpringBatchSchemaHolder schemaHolder;

    @BeforeEach
    void freshDatabaseAndFolder() throws Exception {
        // Before each test the batch schema is dropped, recreated and then filled with the
        // attachments fixture, in that order. Each job therefore starts from the same rows and
        // with no earlier job executions.
        new ResourceDatabasePopulator(schemaHolder.getCleanSchema(), schemaHolder.getPopulateSchema(),
                new ClassPathResource("attachments.sql")).execute(dataSource);
        // Files left by an earlier test would make the existence checks pass or fail wrongly.
        if (Files.exists(OUT)) {
            PathUtils.deleteDirectory(OUT);
        }
    }

    // Empty parameters can be reused because the schema is recreated before each test. Only the
    // first step execution is returned, and a job with no step would throw here.
    private StepExecution run(Job job) throws Exception {
        JobExecution execution = jobOperator.start(job, new JobParameters());
        return execution.getStepExecutions().iterator().next();
    }

    @Test
    void extractWritesEachContentToItsFile() throws Exception {
        run(extractJob);

        assertThat(OUT.resolve("1/10")).hasContent("hello");
        assertThat(OUT.resolve("2/11")).hasContent("world");
        assertThat(OUT.resolve("2/12")).hasContent("again");
        // The file 1/13 is never written; the migration test shows content 13 is the one left in
        // the database.
        assertThat(OUT.resolve("1/13")).doesNotExist();
    }

    @Test
    void verifyReportsMissingAndDifferingFiles() throws Exception {
        run(extractJob);
        Files.delete(OUT.resolve("1/10"));
        Files.writeString(OUT.resolve("2/11"), "changed");

        StepExecution verification = run(verifyJob);

        // The fixture gives three files; after one is deleted and one is changed, the counts are
        // one written and two filtered.
        assertThat(verification.getWriteCount()).isEqualTo(1);
        assertThat(verification.getFilterCount()).isEqualTo(2);
    }

    @Test
    void migrationDeletesExtractedContentsOnceVerified() throws Exception {
        executionEngine.runMainJobMigration();

        assertThat(OUT.resolve("2/11")).hasContent("world");
        List<Long> kept = jdbc.queryForList(
                "select ATTACHMENT_CONTENT_ID from ATTACHMENT_CONTENT where STREAM_CONTENT is not null", Long.class);
        // Only content 13, which extraction never writes to a file, keeps its stream in the
        // database.
        assertThat(kept).containsExactly(13L);
    }
}
