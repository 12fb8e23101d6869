package com.taskadapter.redmineapi.internal.comm;

import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpRequest;

/**
 * The handler turns the raw response type K into the caller's result R.
 */
public interface Communicator<K> {

	/**
	 * Sends HTTP request and gives access to response through
	 * {@link ContentHandler}.
	 */
	<R> R sendRequest(HttpRequest request, ContentHandler<K, R> contentHandler)
			throws RedmineException;

}
