package org.bravibex.tm.service.internal.sse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;
import org.bravibex.tm.service.sse.ServerEventService;
import org.bravibex.tm.service.sse.SseStreamAccessChecker;

/** Keeps the open emitters in memory and sends each event to the emitters of its topic and stream. */
@Service
public class ServerEventServiceImpl implements ServerEventService {

	/**
	 * Keyed by topic and stream id. Copy-on-write lists let a send loop over a list while emitters
	 * remove themselves from it.
	 */
	private final Map<String, List<SseEmitter>> emitters = new ConcurrentHashMap<>();
	// read at subscription time: the checkers call services that send events through this one
	private final ObjectProvider<SseStreamAccessChecker> accessCheckers;

	public ServerEventServiceImpl(ObjectProvider<SseStreamAccessChecker> accessCheckers) {
		this.accessCheckers = accessCheckers;
	}

	@Override
	public SseEmitter subscribe(String topic, String streamId) {
		// Checkers run before anything is registered, so a checker that throws refuses the
		// subscription. A topic with no checker is open to all.
		accessCheckers.orderedStream().filter(checker -> checker.topic().equals(topic)).forEach(checker -> checker.checkAccess(streamId));
		// A timeout of 0 means the emitter never times out. It ends only on completion or error.
		SseEmitter emitter = new SseEmitter(0L);
		String key = key(topic, streamId);
		emitters.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(emitter);
		// The key may already be gone after a last event, hence getOrDefault. An emptied list
		// stays in the map.
		Runnable remove = () -> emitters.getOrDefault(key, List.of()).remove(emitter);
		emitter.onCompletion(remove);
		emitter.onTimeout(remove);
		emitter.onError(error -> remove.run());
		return emitter;
	}

	@Override
	public void sendEvent(String topic, String streamId, Object payload) {
		send(key(topic, streamId), payload, false);
	}

	@Override
	public void sendLastEvent(String topic, String streamId, Object payload) {
		send(key(topic, streamId), payload, true);
	}

	private void send(String key, Object payload, boolean last) {
		// A last event takes the whole list out first, so a later subscriber starts a new list and
		// is not completed by this send.
		List<SseEmitter> streams = last ? emitters.remove(key) : emitters.get(key);
		if (streams == null) {
			return;
		}
		for (SseEmitter emitter : streams) {
			try {
				emitter.send(payload);
				if (last) {
					emitter.complete();
				}
			} catch (IOException | IllegalStateException e) {
				emitter.completeWithError(e);
			}
		}
	}

	private static String key(String topic, String streamId) {
		// Topic "a/b" with stream "c" and topic "a" with stream "b/c" both give the key "a/b/c".
		return topic + "/" + streamId;
	}
}
