package org.bravibex.tm.service.internal.configuration;

import org.springframework.boot.task.ThreadPoolTaskSchedulerBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

/**
 * The program's task scheduler, which runs the scheduled methods, also under the name that plug-ins ask for it by
 * ({@code bravibex.tm.service.ThreadPoolTaskScheduler}). Built as Spring Boot builds it, from the
 * {@code spring.task.scheduling.*} settings.
 */
@Configuration
public class TaskSchedulerConfig {

	/**
	 * Both names give the one scheduler; Spring's scheduling looks for the name taskScheduler when
	 * several schedulers exist.
	 */
	@Bean(name = { "taskScheduler", "bravibex.tm.service.ThreadPoolTaskScheduler" })
	public ThreadPoolTaskScheduler taskScheduler(ThreadPoolTaskSchedulerBuilder builder) {
		// The builder applies the pool size, thread prefix and shutdown settings from
		// spring.task.scheduling.*.
		return builder.build();
	}
}
