/*
 * Fires a CI/CD trigger from an iteration and records the attempt. The preparer builds the HTTP
 * request and the attempt data, the sender performs the call, and the recorder saves the outcome
 * in its own transaction. The returned status is also marked for the current tracing span. No
 * transaction is declared here.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import io.opentelemetry.instrumentation.annotations.AddingSpanAttributes;
import io.opentelemetry.instrumentation.annotations.SpanAttribute;
import io.opentelemetry.instrumentation.annotations.WithSpan;

import java.time.Instant;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerExecutionStatus;
import org.bravibex.tm.service.annotation.ExperimentalFeatureEnabled;
import org.bravibex.tm.service.cicdtrigger.CicdTriggerLauncher;

@Service
public class CicdTriggerLauncherImpl implements CicdTriggerLauncher {

	private static final Logger LOGGER = LoggerFactory.getLogger(CicdTriggerLauncherImpl.class);

	private final CicdTriggerRequestPreparer cicdTriggerRequestPreparer;
	private final CicdTriggerRequestSender cicdTriggerRequestSender;
	private final CicdTriggerExecutionRecorder cicdTriggerExecutionRecorder;

	public CicdTriggerLauncherImpl(CicdTriggerRequestPreparer cicdTriggerRequestPreparer, CicdTriggerRequestSender cicdTriggerRequestSender, CicdTriggerExecutionRecorder cicdTriggerExecutionRecorder) {
		this.cicdTriggerRequestPreparer = cicdTriggerRequestPreparer;
		this.cicdTriggerRequestSender = cicdTriggerRequestSender;
		this.cicdTriggerExecutionRecorder = cicdTriggerExecutionRecorder;
	}

	@Override
	@ExperimentalFeatureEnabled(ExperimentalFeature.PIPELINE_CI_CD)
	@WithSpan("squashtm.cicd-trigger.launch")
	public CicdTriggerExecutionStatus launch(@SpanAttribute("squashtm.iteration.id") long iterationId,
									@SpanAttribute("squashtm.cicd_trigger.id") long cicdTriggerId,
									Map<String, String> publicVariableValues) {
		// Preparation happens before the clock is read and outside the try block, so a failure
		// here propagates with nothing recorded.
		CicdTriggerRequestPreparer.PreparedLaunch launch = cicdTriggerRequestPreparer.prepare(iterationId, cicdTriggerId, publicVariableValues);
		CicdTriggerRequestPreparer.PreparedRequest request = launch.request();

		// The run date is read just before the send, and this same instant is recorded whether the
		// attempt was answered or not.
		Instant runDate = Instant.now();
		CicdTriggerSendOutcome outcome;
		try {
			outcome = cicdTriggerRequestSender.send(request.method(), request.url(), request.headers(), request.body());
		} catch (RuntimeException sendFailed) {
			// the attempt is recorded as unanswered, then the failure propagates to the caller
			recordAttempt(launch.attempt(), CicdTriggerSendOutcome.noAnswer(), runDate, cicdTriggerId);
			throw sendFailed;
		}

		// A status other than ACCEPTED is logged as a warning, then still recorded and returned;
		// it does not make the launch throw.
		if (outcome.status() != CicdTriggerExecutionStatus.ACCEPTED) {
			LOGGER.warn("The trigger {} launched from the iteration {} ended as {}", cicdTriggerId, iterationId, outcome.status());
		}

		recordAttempt(launch.attempt(), outcome, runDate, cicdTriggerId);

		return recordOutcome(outcome.status());
	}

	private void recordAttempt(RecordedAttempt attempt, CicdTriggerSendOutcome outcome, Instant runDate, long cicdTriggerId) {
		// a failure to record the attempt is logged rather than propagated
		try {
			cicdTriggerExecutionRecorder.record(attempt, outcome, runDate);
		} catch (RuntimeException couldNotRecord) {
			// Because the failure is only logged, the launch still returns the send status even
			// when no row was saved.
			LOGGER.error("The {} attempt of the trigger {} could not be recorded", outcome.status(), cicdTriggerId, couldNotRecord);
		}
	}

	/**
	 * Returns its argument unchanged; the annotation marks the status as an attribute for the
	 * current span.
	 */
	@AddingSpanAttributes
	private CicdTriggerExecutionStatus recordOutcome(@SpanAttribute("squashtm.cicd_trigger.status") CicdTriggerExecutionStatus status) {
		return status;
	}

}
