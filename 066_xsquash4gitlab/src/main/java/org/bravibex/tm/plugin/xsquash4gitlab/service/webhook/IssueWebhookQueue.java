package org.bravibex.tm.plugin.xsquash4gitlab.service.webhook;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jakarta.annotation.PreDestroy;

import org.springframework.stereotype.Service;

/**
 * The queue of the webhook events: each one is appended (once, while it waits) and handed with those that came with
 * it to the worker, one batch at a time on a thread of its own; the events that the worker gives back wait for the
 * next batch.
 */
@Service
public class IssueWebhookQueue implements IssueWebhookService {

	private final IssueWebhookAsyncWorker worker;

	/**
	 * Insertion order is kept. An event equal to one already waiting is not added twice.
	 */
	private final Set<IssueWebhookEventInfo> waiting = new LinkedHashSet<>();

	private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "xsquash4gitlab-webhooks");
		// As a daemon thread, the worker never keeps the JVM from exiting.
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * Guarded by the monitor. It is true from the hand-off of a batch until batchDone, so only one
	 * batch runs at a time.
	 */
	private boolean processing;

	public IssueWebhookQueue(IssueWebhookAsyncWorker worker) {
		this.worker = worker;
	}

	@Override
	public synchronized void appendToQueue(IssueWebhookEventInfo info) {
		waiting.add(info);
		processNextBatch();
	}

	private synchronized void processNextBatch() {
		if (processing || waiting.isEmpty()) {
			return;
		}
		processing = true;
		// The batch is copied before the clear, so events that arrive while it runs wait for the
		// next batch.
		List<IssueWebhookEventInfo> batch = new ArrayList<>(waiting);
		waiting.clear();
		executor.execute(() -> {
			try {
				worker.processQueue(batch, success -> { }, this::requeue);
			} finally {
				batchDone();
			}
		});
	}

	private synchronized void requeue(IssueWebhookEventInfo info) {
		// The event is not started at once; it goes with the batch that batchDone starts.
		waiting.add(info.withIncrementedAttempt());
	}

	private synchronized void batchDone() {
		processing = false;
		processNextBatch();
	}

	@PreDestroy
	void stop() {
		// Interrupts the running batch; events still waiting are dropped.
		executor.shutdownNow();
	}
}
