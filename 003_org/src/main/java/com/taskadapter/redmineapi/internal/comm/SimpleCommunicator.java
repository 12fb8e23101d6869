/*
 * Sends one HTTP request and returns its outcome as a single value of type T.
 */
package com.taskadapter.redmineapi.internal.comm;

import com.taskadapter.redmineapi.RedmineException;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpRequest;

public interface SimpleCommunicator<T> {
	T sendRequest(HttpRequest request) throws RedmineException;
}
