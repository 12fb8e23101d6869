/*
 * Spring service, created only when plugin.bugtracker.bugzilla.cache.enable is "true", that drives
 * loading and refreshing of Bugzilla field data. At startup it schedules one immediate task that
 * runs GlobalCacheServiceImpl.refreshOrEmptyCache for each well-formed URL in configuration. If a
 * valid cron expression is configured, it also schedules a recurring task that does the same for
 * each URL key in the static map. That map is exposed through a static getter.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronExpression;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

@Service("org.bravibex.tm.plugin.bugtracker.bugzilla.BugzillaFieldsCache")
@ConditionalOnProperty(name = "plugin.bugtracker.bugzilla.cache.enable", havingValue = "true")
public class BugzillaGlobalFieldsCache {

	private static final Logger LOGGER = LoggerFactory.getLogger(BugzillaGlobalFieldsCache.class);

	/**
	 * Static, so every instance and every caller of the getter share one map; this class reads
	 * only its key set.
	 */
	private final static Map<String, List<Map<String, Object>>> bugTrackerUrlToFieldsMap = new HashMap<>();

	@Inject
	private Environment environment;

	@Inject
	@Named("bravibex.tm.service.ThreadPoolTaskScheduler")
	private TaskScheduler taskScheduler;

	public static Map<String, List<Map<String, Object>>> getBugTrackerUrlToFieldsMap() {
		return bugTrackerUrlToFieldsMap;
	}

	@PostConstruct
	private void loadFieldsCacheAtStart() {
		List<String> bugTrackerUrlsToCacheAtStart = getBugTrackerUrlsToCacheAtStart();
		// new Date() runs the task as soon as the scheduler can, so startup does not wait for the
		// Bugzilla servers to answer.
		taskScheduler.schedule(createLoadFieldsCacheAtStartTask(bugTrackerUrlsToCacheAtStart), new Date());
	}

	/**
	 * Returns an empty list when the property is absent or empty. Each entry must parse as a
	 * java.net.URL; otherwise it is logged and dropped, so "bugzilla.local" without a scheme is
	 * rejected.
	 */
	private List<String> getBugTrackerUrlsToCacheAtStart() {
		List bugtrackerUrlsToCacheAtStart = environment
				.getProperty("plugin.bugtracker.bugzilla.cache-at-start.bugtracker-urls", List.class);
		if (Objects.isNull(bugtrackerUrlsToCacheAtStart) || bugtrackerUrlsToCacheAtStart.isEmpty()) {
			LOGGER.info("Found no property 'plugin.bugtracker.bugzilla.cache-at-start.bugtracker-urls'. No bug tracker will be cached at start");
			return new ArrayList<>();
		}
		return ((List<String>) bugtrackerUrlsToCacheAtStart).stream().filter(url -> {
			try {
				new URL(url);
				return true;
			} catch (MalformedURLException e) {
				LOGGER.info("Bugzilla url "+url
					+" defined in property 'plugin.bugtracker.bugzilla.cache-at-start.bugtracker-urls' is malformed. It will be ignored.");
				return false;
			}
		}).collect(Collectors.toList());
	}

	private Runnable createLoadFieldsCacheAtStartTask(List<String> bugTrackerUrlsToCacheAtStart) {
		return () -> {
			for (String bugTrackerUrl : bugTrackerUrlsToCacheAtStart) {
				try {
					// Each URL gets its own service object, and a BugzillaXmlrpcException is
					// caught per URL so one failing server does not stop the others.
					GlobalCacheServiceImpl globalFieldsCacheService = new GlobalCacheServiceImpl(bugTrackerUrl);
					globalFieldsCacheService.refreshOrEmptyCache();
				} catch (BugzillaXmlrpcException e) {
					LOGGER.info("Could not load cache for bugzilla bug tracker at url " + bugTrackerUrl);
				}
			}
		};
	}

	@PostConstruct
	private void scheduleRefreshFieldsCache() {
		String cronExpressionProperty = getCronExpressionProperty();
		// Without a valid expression, no recurring refresh is scheduled here.
		if (Objects.nonNull(cronExpressionProperty)) {
			CronTrigger cronTrigger = new CronTrigger(cronExpressionProperty);
			taskScheduler.schedule(createRefreshFieldsCacheTask(), cronTrigger);
			LOGGER.info("Created scheduled task to refresh bugzilla fields cache");
		}
	}

	/**
	 * Returns null when the property is blank or fails CronExpression validation. Spring expects
	 * six fields, so "0 0 * * * *" runs hourly.
	 */
	private String getCronExpressionProperty() {
		String cronExpressionProperty = environment
				.getProperty("plugin.bugtracker.bugzilla.cache-refresh.cron-expression");
		if (StringUtils.isNotBlank(cronExpressionProperty)) {
			if (CronExpression.isValidExpression(cronExpressionProperty)) {
				LOGGER.info("Found property 'plugin.bugtracker.bugzilla.cache-refresh.cron-expression' to schedule bugzilla cache refresh");
				return cronExpressionProperty;
			}
			LOGGER.info("Found invalid property 'plugin.bugtracker.bugzilla.cache-refresh.cron-expression'. No cache refresh will be scheduled");
			return null;
		}
		LOGGER.info("Found no property 'plugin.bugtracker.bugzilla.cache-refresh.cron-expression'. No cache refresh will be scheduled");
		return null;
	}

	private Runnable createRefreshFieldsCacheTask() {
		return () -> {
			LOGGER.info("Running scheduled task to refresh bugzilla fields");
			// Only URLs already present as keys are refreshed, so a tracker is included only once
			// something has put it in the map. Exceptions are not caught here.
			for (String bugTrackerUrl : bugTrackerUrlToFieldsMap.keySet()) {
				LOGGER.trace(
						"#createRefreshFieldsCacheTask() - Retrieving fields from bugzilla for bug tracker url " + bugTrackerUrl);
				GlobalCacheServiceImpl globalFieldsCacheService = new GlobalCacheServiceImpl(bugTrackerUrl);
				globalFieldsCacheService.refreshOrEmptyCache();
				LOGGER.debug(
						"#createRefreshFieldsCacheTask() - Retrieved fields from bugzilla for bug tracker url " + bugTrackerUrl);
			}
		};
	}

}
