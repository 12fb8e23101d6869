package org.bravibex.tm.extract.attachment.tool.config;

import org.springframework.batch.core.configuration.annotation.EnableBatchProcessing;
import org.springframework.batch.core.configuration.annotation.EnableJdbcJobRepository;
import org.springframework.context.annotation.Configuration;

/**
 * Enables Spring Batch infrastructure such as the JDBC job repository used by the job configurations.
 */
@Configuration
@EnableBatchProcessing
@EnableJdbcJobRepository
public class BatchConfig {

}
