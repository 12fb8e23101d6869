/*
 * Result of one trigger send: the execution status and, when a response came back, its HTTP status
 * code. The no-answer outcome carries a null code, hence the Integer type.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerExecutionStatus;

public record CicdTriggerSendOutcome(CicdTriggerExecutionStatus status, Integer httpStatusCode) {

	static CicdTriggerSendOutcome accepted(int httpStatusCode) {
		return new CicdTriggerSendOutcome(CicdTriggerExecutionStatus.ACCEPTED, httpStatusCode);
	}

	static CicdTriggerSendOutcome rejected(int httpStatusCode) {
		return new CicdTriggerSendOutcome(CicdTriggerExecutionStatus.REJECTED, httpStatusCode);
	}

	static CicdTriggerSendOutcome noAnswer() {
		return new CicdTriggerSendOutcome(CicdTriggerExecutionStatus.NO_ANSWER, null);
	}
}
