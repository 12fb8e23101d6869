/*
 * Hands out Redmine3Client instances by asking the Spring context for Redmine3ClientImpl. That
 * bean is prototype-scoped, so each create() call returns a new client that has not yet been
 * initialised.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class Redmine3ClientFactory {

	private final ApplicationContext applicationContext;

	public Redmine3ClientFactory(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public Redmine3Client create() {
		return applicationContext.getBean(Redmine3ClientImpl.class);
	}
}
