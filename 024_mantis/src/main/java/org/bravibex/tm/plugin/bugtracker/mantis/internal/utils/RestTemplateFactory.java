/*
 * Declares a factory contract that yields a Spring RestTemplate for a given BugTracker.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.utils;

import org.springframework.web.client.RestTemplate;
import org.bravibex.tm.domain.bugtracker.BugTracker;

public interface RestTemplateFactory {
	RestTemplate restTemplate(BugTracker bt);
}
