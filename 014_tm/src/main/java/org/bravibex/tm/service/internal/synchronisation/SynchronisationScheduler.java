package org.bravibex.tm.service.internal.synchronisation;

import java.util.List;

import jakarta.inject.Named;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.wizard.SynchronisationPlugin;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

/**
 * Runs the synchronisation of each loaded {@link SynchronisationPlugin} on the cron of the setting
 * {@code squash.external.synchronisation.cron} (every five minutes by default; {@code -} runs none). A run is asked of
 * the plug-in at each firing, on the scheduler's thread, and a run does not overlap the previous one of its plug-in.
 */
@Component
public class SynchronisationScheduler implements SmartInitializingSingleton {

	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronisationScheduler.class);

	private static final String DISABLED = "-";

	private final ObjectProvider<SynchronisationPlugin> plugins;

	private final TaskScheduler taskScheduler;

	private final String cron;

	public SynchronisationScheduler(ObjectProvider<SynchronisationPlugin> plugins,
			@Named("bravibex.tm.service.ThreadPoolTaskScheduler") TaskScheduler taskScheduler,
			@Value("${squash.external.synchronisation.cron:0 */5 * * * *}") String cron) {
		this.plugins = plugins;
		this.taskScheduler = taskScheduler;
		this.cron = cron;
	}

	/**
	 * Runs after all singletons exist, so the provider sees every loaded plug-in bean.
	 */
	@Override
	public void afterSingletonsInstantiated() {
		List<SynchronisationPlugin> synchronisationPlugins = plugins.orderedStream().toList();
		// This check comes before the CronTrigger is built, because the trigger would reject "-".
		if (DISABLED.equals(cron) || synchronisationPlugins.isEmpty()) {
			return;
		}
		// One trigger is shared by all plug-ins. An invalid cron throws IllegalArgumentException
		// here.
		CronTrigger trigger = new CronTrigger(cron);
		for (SynchronisationPlugin plugin : synchronisationPlugins) {
			taskScheduler.schedule(() -> plugin.performSynchronisation().run(), trigger);
			LOGGER.info("Synchronisation of {} scheduled on the cron '{}'", plugin.getClass().getSimpleName(), cron);
		}
	}
}
