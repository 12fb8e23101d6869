/*
 * Base for factories that wrap one shared HTTP client in Redmine communicators; subclasses build
 * that client when Spring calls afterPropertiesSet.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.utils;

import com.taskadapter.redmineapi.internal.comm.BaseCommunicator;

import org.apache.http.impl.client.CloseableHttpClient;
import org.springframework.beans.factory.InitializingBean;

public abstract class BaseCommunicatorAbstractFactory implements BaseCommunicatorFactory, InitializingBean {

	protected CloseableHttpClient closeableHttpClient;

	@Override
	public BaseCommunicator initializeBaseCommunicator(){
		// The client is only set after afterPropertiesSet, so each call before then passes null,
		// and each call after wraps the same client.
		return new BaseCommunicator(closeableHttpClient);
	}
	protected abstract void initSpringRequestFactory();

	@Override
	public void afterPropertiesSet() {
		initSpringRequestFactory();
	}
}
