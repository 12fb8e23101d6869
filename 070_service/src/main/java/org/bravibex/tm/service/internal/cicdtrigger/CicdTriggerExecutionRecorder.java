/*
 * Saves one row describing a CI/CD trigger attempt: the trigger, project and user involved, the
 * send outcome, the run date and the variable values as JSON. Each subject is stored both as an
 * entity looked up by id and as the name or login carried in the attempt, so the row keeps
 * readable subjects when a lookup finds nothing. The launcher calls this after each send, whether
 * or not the send answered.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.time.Instant;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerExecution;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.CicdTriggerExecutionDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.UserDao;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.json.JsonMapper;

/**
 * Persists a trigger attempt in its own transaction. {@code REQUIRES_NEW} suspends any active
 * transaction, so a rollback of the enclosing one still keeps the attempt.
 */
@Service
class CicdTriggerExecutionRecorder {

	private static final Logger LOGGER = LoggerFactory.getLogger(CicdTriggerExecutionRecorder.class);

	/**
	 * One mapper with default settings, shared by every call.
	 */
	private static final JsonMapper JSON_MAPPER = JsonMapper.builder().build();

	private final CicdTriggerExecutionDao cicdTriggerExecutionDao;
	private final CicdTriggerDao cicdTriggerDao;
	private final ProjectDao projectDao;
	private final UserDao userDao;

	public CicdTriggerExecutionRecorder(CicdTriggerExecutionDao cicdTriggerExecutionDao, CicdTriggerDao cicdTriggerDao, ProjectDao projectDao, UserDao userDao) {
		this.cicdTriggerExecutionDao = cicdTriggerExecutionDao;
		this.cicdTriggerDao = cicdTriggerDao;
		this.projectDao = projectDao;
		this.userDao = userDao;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void record(RecordedAttempt attempt, CicdTriggerSendOutcome outcome, Instant runDate) {
		// Each lookup falls back to null when its id matches no row, for instance a trigger
		// deleted after the launch began, so a missing entity does not stop the recording.
		CicdTriggerExecution.Subjects subjects = new CicdTriggerExecution.Subjects(
			cicdTriggerDao.findById(attempt.cicdTriggerId()).orElse(null),
			attempt.cicdTriggerName(),
			projectDao.findById(attempt.projectId()).orElse(null),
			attempt.projectName(),
			userDao.findById(attempt.userId()).orElse(null),
			attempt.userLogin());
		// The JSON column is null when the variable values could not be serialized.
		cicdTriggerExecutionDao.save(new CicdTriggerExecution(subjects, outcome.status(), outcome.httpStatusCode(), runDate, toJson(attempt.publicVariableValues())));
	}

	/**
	 * Turns the variable map into a JSON object string, so a map of env to prod becomes
	 * {"env":"prod"}.
	 */
	private String toJson(Map<String, String> publicVariableValues) {
		try {
			return JSON_MAPPER.writeValueAsString(publicVariableValues);
		} catch (JacksonException cannotSerialize) {
			// the loss of the values is logged and the attempt is still recorded, without them
			LOGGER.warn("Could not record the variable values of a CI/CD trigger attempt", cannotSerialize);
			return null;
		}
	}

}
