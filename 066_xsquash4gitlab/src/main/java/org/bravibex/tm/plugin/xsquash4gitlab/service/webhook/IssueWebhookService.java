package org.bravibex.tm.plugin.xsquash4gitlab.service.webhook;

/**
 * Accepts GitLab issue webhook events and appends them to a queue for processing.
 */
public interface IssueWebhookService {
	/**
	 * Events are only queued here; they are processed in batches by the async worker.
	 */
	void appendToQueue(IssueWebhookEventInfo info);
}
