/*
 * Same as the checked consumer, except the lambda returns a T built from the wrapper call.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.utils;

import selsavan.org.gitlab4j.api.GitLabApiException;

import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;

@FunctionalInterface
public interface GitLabCheckedFunction<T> {
	T run(GitLabApiWrapper wrapper) throws GitLabApiException;
}
