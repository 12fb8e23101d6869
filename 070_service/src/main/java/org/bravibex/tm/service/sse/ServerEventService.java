package org.bravibex.tm.service.sse;

import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/** Server-sent events, by topic and stream id. */
public interface ServerEventService {

	/** Opens a stream for the current user, once the topic's access checker allows it. */
	SseEmitter subscribe(String topic, String streamId);

	/**
	 * Sends on the stream without closing it; sendLastEvent is the call that ends it.
	 */
	void sendEvent(String topic, String streamId, Object payload);

	/** Sends the last event of a stream and closes it. */
	void sendLastEvent(String topic, String streamId, Object payload);
}
