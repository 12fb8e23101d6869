package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

public class BusClientFactory {
	/**
	 * Returns a new client per call with the given event bus endpoint, token and timeout.
	 */
	public BusClient getClient(String busEndpoint, String authToken, int timeoutSeconds) {
		return new BusClient(busEndpoint, authToken, timeoutSeconds);
	}
}
