/*
 * Lets a lambda use a GitLabApiWrapper and throw the checked GitLabApiException, which a plain
 * Consumer cannot.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.utils;

import selsavan.org.gitlab4j.api.GitLabApiException;

import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;

@FunctionalInterface
public interface GitLabCheckedConsumer {
	void accept(GitLabApiWrapper wrapper) throws GitLabApiException;
}
