/*
 * Holds per-call settings for GraphqlClient. By default top-level GraphQL errors are only logged,
 * and throwTopLevelErrors(true), which returns this for chaining, makes them throw.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

public class GraphqlQueryOptions {

	private boolean throwTopLevelErrors;

	public GraphqlQueryOptions() {
		this.throwTopLevelErrors = false;
	}

	public static GraphqlQueryOptions defaultOptions() {
		return new GraphqlQueryOptions();
	}

	public GraphqlQueryOptions throwTopLevelErrors(boolean shouldThrow) {
		this.throwTopLevelErrors = shouldThrow;
		return this;
	}

	public boolean shouldThrowTopLevelErrors() {
		return this.throwTopLevelErrors;
	}
}
