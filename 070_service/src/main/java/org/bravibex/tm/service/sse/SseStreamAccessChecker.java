package org.bravibex.tm.service.sse;

/** Decides who may follow the event streams of one topic. */
public interface SseStreamAccessChecker {

	/**
	 * The topic whose streams this checker guards, as passed to subscribe.
	 */
	String topic();

	/** Throws when the current user may not follow the stream. */
	void checkAccess(String streamId);
}
