package org.bravibex.tm.service.testautomation.cleanup;

import java.time.Instant;

/** One thing a cleanup within a budget removes: a whole suite, or one attachment of a suite. */
public sealed interface CleanupUnit {

	long projectId();

	Instant suiteCreatedOn();

	long suiteId();

	long sizeInBytes();

	/** Orders the units of one suite. */
	long tieBreaker();

	record DeletedSuite(long projectId, Instant suiteCreatedOn, long suiteId, long executionCount, long attachmentCount, long sizeInBytes)
			implements CleanupUnit {
		@Override
		public long tieBreaker() {
			return 0;
		}
	}

	/**
	 * Units of one suite are told apart by the attachment id; the whole-suite unit itself takes 0.
	 */
	record PrunedAttachment(long projectId, Instant suiteCreatedOn, long suiteId, long attachmentId, long sizeInBytes)
			implements CleanupUnit {
		@Override
		public long tieBreaker() {
			return attachmentId;
		}
	}
}
