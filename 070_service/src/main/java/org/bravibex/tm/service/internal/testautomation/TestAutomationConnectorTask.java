package org.bravibex.tm.service.internal.testautomation;

import java.util.concurrent.Callable;

/**
 * This specialisation of {@link Callable} has a method to give the Failed object as a result of
 * a call
 */
public interface TestAutomationConnectorTask<T> extends Callable<T> {
	/**
	 * This method is expected to return a default failed instance of result
	 *
	 * @return the failed instance of the object
	 */
	T buildFailedResult(Exception ex);
}
