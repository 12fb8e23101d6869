/*
 * Contract for building a RestTemplate that targets a given bug tracker using the supplied
 * credentials.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils;

import org.springframework.web.client.RestTemplate;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;

public interface RestTemplateFactory {

	RestTemplate restTemplate(BugTracker bugTracker, Credentials credentials);

}
