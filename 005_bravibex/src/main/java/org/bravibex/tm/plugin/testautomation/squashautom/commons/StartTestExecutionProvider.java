/*
 * Spring component that builds StartTestExecution objects. It passes every caller argument
 * straight through and adds a request timeout, in seconds, injected from configuration. Apart from
 * that timeout it holds no state, so one shared instance can serve every start request.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.BusClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.WorkflowClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.optimizer.ParamMapOptimizer;
import org.bravibex.tm.service.testautomation.model.SquashAutomExecutionConfiguration;

@Component
public class StartTestExecutionProvider {

	/**
	 * Falls back to 15 seconds when the property is not set.
	 */
	@Value("${squashtm.testautomationserver.timeout:15}")
	private int requestTimeoutSeconds;
	
	/**
	 * Builds a new StartTestExecution on each call; the arguments are forwarded in the same order,
	 * with the injected timeout appended last.
	 */
	public StartTestExecution create(ParamMapOptimizer paramMapOptimizer,
									 BuildDef buildDef,
									 Collection<SquashAutomExecutionConfiguration> configurations,
									 String suiteId,
									 String callbackUrl,
									 String automServerUserLogin,
									 String automServerUserPassword,
									 WorkflowClientFactory workflowClientFactory,
									 BusClientFactory busClientFactory) {
		return new StartTestExecution(paramMapOptimizer, buildDef, configurations, suiteId, callbackUrl,
			automServerUserLogin, automServerUserPassword, workflowClientFactory, busClientFactory, requestTimeoutSeconds);
	}

}
