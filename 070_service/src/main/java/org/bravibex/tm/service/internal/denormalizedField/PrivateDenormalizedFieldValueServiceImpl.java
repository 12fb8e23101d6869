package org.bravibex.tm.service.internal.denormalizedField;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE;
import static org.jooq.impl.DSL.val;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.testcase.TestCase;

@Service
public class PrivateDenormalizedFieldValueServiceImpl implements PrivateDenormalizedFieldValueService {

	private final DSLContext dsl;

	public PrivateDenormalizedFieldValueServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public void createAllDenormalizedFieldValues(TestCase sourceTestCase, Execution execution) {
		// One insert-select, loading nothing. The label, code and input type are copied so later
		// edits of the field leave the execution unchanged.
		dsl.insertInto(DENORMALIZED_FIELD_VALUE, DENORMALIZED_FIELD_VALUE.CFV_ID, DENORMALIZED_FIELD_VALUE.CODE,
				DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID, DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE,
				DENORMALIZED_FIELD_VALUE.INPUT_TYPE, DENORMALIZED_FIELD_VALUE.LABEL, DENORMALIZED_FIELD_VALUE.POSITION,
				DENORMALIZED_FIELD_VALUE.VALUE, DENORMALIZED_FIELD_VALUE.FIELD_TYPE, DENORMALIZED_FIELD_VALUE.LARGE_VALUE,
				DENORMALIZED_FIELD_VALUE.NUMERIC_VALUE)
			.select(dsl.select(CUSTOM_FIELD_VALUE.CFV_ID, CUSTOM_FIELD.CODE, val(execution.getId()), val(BindableEntity.EXECUTION.name()),
					CUSTOM_FIELD.INPUT_TYPE, CUSTOM_FIELD.LABEL, CUSTOM_FIELD_BINDING.POSITION, CUSTOM_FIELD_VALUE.VALUE,
					CUSTOM_FIELD_VALUE.FIELD_TYPE, CUSTOM_FIELD_VALUE.LARGE_VALUE, CUSTOM_FIELD_VALUE.NUMERIC_VALUE)
				.from(CUSTOM_FIELD_VALUE)
				.join(CUSTOM_FIELD_BINDING).on(CUSTOM_FIELD_BINDING.CFB_ID.eq(CUSTOM_FIELD_VALUE.CFB_ID))
				.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
				.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq(BindableEntity.TEST_CASE.name()))
				.and(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(sourceTestCase.getId())))
			.execute();
	}

	@Override
	public void createAllDenormalizedFieldValuesForSteps(Execution execution) {
		// the steps of an execution are not kept: no step values to keep
	}
}
