/*
 * Holds a GitLab global id string with one value of a caller-chosen type, both fixed once built.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

public class GitLabWildcardGlobalId<WILDCARD> {
	public final String globalId;
	public final WILDCARD wildcardValue;

	private GitLabWildcardGlobalId(String globalId, WILDCARD wildcardValue) {
		this.globalId = globalId;
		this.wildcardValue = wildcardValue;
	}

	/**
	 * Sole way to build an instance, as the constructor is private; neither argument is
	 * null-checked.
	 */
	public static <WILDCARD> GitLabWildcardGlobalId<WILDCARD> of(String globalId, WILDCARD wildcardValue) {
		return new GitLabWildcardGlobalId<>(globalId, wildcardValue);
	}
}
