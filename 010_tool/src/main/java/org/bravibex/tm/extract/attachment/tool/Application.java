/*
 * Starts the Spring Boot context, then takes the ExecutionEngine bean from it and runs the main
 * migration job in the same thread.
 */
package org.bravibex.tm.extract.attachment.tool;

import org.springframework.batch.core.job.JobExecutionException;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.extract.attachment.tool.engine.ExecutionEngine;

/**
 * Entry point to launch the jobs.
 */
@SpringBootApplication
public class Application {

	public static void main(String[] args) throws JobExecutionException {
		ConfigurableApplicationContext context = SpringApplication.run(Application.class, args);
		final ExecutionEngine executionEngine = context.getBean(ExecutionEngine.class);
		// This runs only after the context has fully started, so every batch bean is wired before
		// the job launches.
		executionEngine.runMainJobMigration();
	}

}
