package org.bravibex.tm.service.internal.customfield;

import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.TestStep;

@Service
public class PrivateCustomFieldValueServiceImpl implements PrivateCustomFieldValueService {

	private static final String TEST_STEP = "TEST_STEP";

	private final EntityManager entityManager;
	private final DSLContext dsl;

	public PrivateCustomFieldValueServiceImpl(EntityManager entityManager, DSLContext dsl) {
		this.entityManager = entityManager;
		this.dsl = dsl;
	}

	@Override
	public List<CustomFieldValue> findAllCustomFieldValues(Collection<ActionTestStep> steps) {
		if (steps.isEmpty()) {
			return List.of();
		}
		return entityManager.createQuery(
				"select v from CustomFieldValue v where v.boundEntityType = :type and v.boundEntityId in :ids",
				CustomFieldValue.class)
			.setParameter("type", TEST_STEP)
			.setParameter("ids", steps.stream().map(TestStep::getId).toList())
			.getResultList();
	}

	@Override
	public void createAllCustomFieldValues(List<ActionTestStep> steps, Project project,
		Map<ActionTestStep, Map<Long, RawValue>> rawValues, Object unused) {
		var bindings = dsl.select(CUSTOM_FIELD_BINDING.CFB_ID, CUSTOM_FIELD.CF_ID, CUSTOM_FIELD.DEFAULT_VALUE)
			.from(CUSTOM_FIELD_BINDING)
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(project.getId()))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(TEST_STEP))
			.fetch();
		for (ActionTestStep step : steps) {
			Map<Long, RawValue> given = rawValues.getOrDefault(step, Map.of());
			for (var binding : bindings) {
				RawValue raw = given.get(binding.value2());
				String value = raw != null ? raw.value() : binding.value3();
				entityManager.persist(new CustomFieldValue(step.getId(), TEST_STEP, binding.value1(), "CF", value));
			}
		}
	}
}
