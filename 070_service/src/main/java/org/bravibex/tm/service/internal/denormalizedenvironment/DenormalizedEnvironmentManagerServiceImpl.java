package org.bravibex.tm.service.internal.denormalizedenvironment;

import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_ENVIRONMENT_TAG;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_ENVIRONMENT_VARIABLE;

import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.testautomation.AutomatedExecutionExtender;
import org.bravibex.tm.service.denormalizedenvironment.DenormalizedEnvironmentTagManagerService;
import org.bravibex.tm.service.denormalizedenvironment.DenormalizedEnvironmentVariableManagerService;

/**
 * The environment tags and variables of an automated execution, held by its extender (holder type
 * AUTOMATED_EXECUTION_EXTENDER); a tag or a variable name is kept once.
 */
@Service
public class DenormalizedEnvironmentManagerServiceImpl
	implements DenormalizedEnvironmentTagManagerService, DenormalizedEnvironmentVariableManagerService {

	/**
	 * The holder type written on every tag and variable row.
	 */
	static final String HOLDER_TYPE = "AUTOMATED_EXECUTION_EXTENDER";

	private final DSLContext dsl;

	public DenormalizedEnvironmentManagerServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public void createAllDenormalizedEnvironmentTagsForAutomatedExecution(List<String> environmentTags, AutomatedExecutionExtender extender) {
		// Distinct, so a tag repeated in the list is inserted once. There is one insert per tag,
		// and an empty list inserts nothing.
		environmentTags.stream().distinct().forEach(tag -> dsl.insertInto(DENORMALIZED_ENVIRONMENT_TAG)
			.set(DENORMALIZED_ENVIRONMENT_TAG.HOLDER_ID, extender.getId()).set(DENORMALIZED_ENVIRONMENT_TAG.HOLDER_TYPE, HOLDER_TYPE)
			.set(DENORMALIZED_ENVIRONMENT_TAG.VALUE, tag).execute());
	}

	@Override
	public void createAllDenormalizedEnvironmentVariablesForAutomatedExecution(Map<String, String> environmentVariables,
			AutomatedExecutionExtender extender) {
		// Map keys are unique, so each variable name is inserted once, one insert per entry.
		environmentVariables.forEach((name, value) -> dsl.insertInto(DENORMALIZED_ENVIRONMENT_VARIABLE)
			.set(DENORMALIZED_ENVIRONMENT_VARIABLE.HOLDER_ID, extender.getId())
			.set(DENORMALIZED_ENVIRONMENT_VARIABLE.HOLDER_TYPE, HOLDER_TYPE)
			.set(DENORMALIZED_ENVIRONMENT_VARIABLE.NAME, name).set(DENORMALIZED_ENVIRONMENT_VARIABLE.VALUE, value).execute());
	}
}
