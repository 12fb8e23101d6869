package org.bravibex.tm.service.internal.customfield;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;
import static org.jooq.impl.DSL.val;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Select;
import org.jooq.Table;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.BoundEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.NumericField;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.customfield.RichTextField;
import org.bravibex.tm.domain.execution.ExecutionStep;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.TestStep;

/**
 * Values are written either as JPA entities or by direct SQL. Rows written by SQL are not in the
 * persistence context.
 */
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
		// Returns early so the query never runs with an empty IN list.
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
		// The bindings are read once and used for every step.
		var bindings = dsl.select(CUSTOM_FIELD_BINDING.CFB_ID, CUSTOM_FIELD.CF_ID, CUSTOM_FIELD.DEFAULT_VALUE)
			.from(CUSTOM_FIELD_BINDING)
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(project.getId()))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(TEST_STEP))
			.fetch();
		for (ActionTestStep step : steps) {
			// A step with no entry in the map gets every field's default.
			Map<Long, RawValue> given = rawValues.getOrDefault(step, Map.of());
			for (var binding : bindings) {
				// Raw values are keyed by custom field id, not by binding id.
				RawValue raw = given.get(binding.value2());
				// A raw value given for a field always wins over the default, even when its value
				// is null.
				String value = raw != null ? raw.value() : binding.value3();
				// Every value is stored as a plain "CF" value, whatever the field's type.
				entityManager.persist(new CustomFieldValue(step.getId(), TEST_STEP, binding.value1(), "CF", value));
			}
		}
	}

	@Override
	public void createAllCustomFieldValues(BoundEntity entity, Project project) {
		String entityType = entity.getBoundEntityType().name();
		// New entities get the defaults, stored as plain "CF" values in the VALUE column.
		dsl.select(CUSTOM_FIELD_BINDING.CFB_ID, CUSTOM_FIELD.DEFAULT_VALUE)
			.from(CUSTOM_FIELD_BINDING)
			.join(CUSTOM_FIELD).on(CUSTOM_FIELD.CF_ID.eq(CUSTOM_FIELD_BINDING.CF_ID))
			.where(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID.eq(project.getId()))
			.and(CUSTOM_FIELD_BINDING.BOUND_ENTITY.eq(entityType))
			.forEach(binding -> entityManager.persist(
				new CustomFieldValue(entity.getBoundEntityId(), entityType, binding.value1(), "CF", binding.value2())));
	}

	@Override
	public void createAllCustomFieldValues(Collection<ExecutionStep> steps, Project project) {
		// the steps of an execution are not kept: no step to give a value to
	}

	@Override
	public void cascadeCustomFieldValuesCreation(CustomFieldBinding binding) {
		// The flush writes pending entities, so the INSERT ... SELECT below sees them, since it
		// bypasses the persistence context.
		entityManager.flush();
		CustomField field = binding.getCustomField();
		String fieldType = "CF";
		String value = field.getDefaultValue();
		String largeValue = null;
		BigDecimal numericValue = null;
		// Storage depends on the field type. Rich text goes to LARGE_VALUE. Numeric keeps the text
		// and also parses it, so a default "12.5" gives VALUE "12.5" and NUMERIC_VALUE 12.5.
		// Multi-select stores no value and no options. Other fields go to VALUE.
		if (field instanceof RichTextField) {
			fieldType = "RTF";
			largeValue = value;
			value = null;
		} else if (field instanceof NumericField) {
			fieldType = "NUM";
			// A blank default gives no number. A non-numeric one throws NumberFormatException.
			numericValue = value == null || value.isBlank() ? null : new BigDecimal(value);
		} else if (field instanceof MultiSelectField) {
			fieldType = "TAG";
			value = null;
		}
		Long projectId = binding.getBoundProject().getId();
		// The switch expression has no default, so a new bindable entity type will not compile
		// until it is given a query here.
		Select<Record1<Long>> entityIds = switch (binding.getBoundEntity()) {
			case TEST_CASE -> dsl.select(TEST_CASE.TCLN_ID).from(TEST_CASE)
				.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
				.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId));
			case TEST_STEP -> dsl.select(ACTION_TEST_STEP.TEST_STEP_ID).from(ACTION_TEST_STEP)
				.join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(ACTION_TEST_STEP.TEST_STEP_ID))
				.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE_STEPS.TEST_CASE_ID))
				.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(projectId));
			// Requirement versions reach their project through their requirement.
			case REQUIREMENT_VERSION -> dsl.select(REQUIREMENT_VERSION.RES_ID).from(REQUIREMENT_VERSION)
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT_VERSION.REQUIREMENT_ID))
				.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId));
			case CAMPAIGN -> dsl.select(CAMPAIGN.CLN_ID).from(CAMPAIGN)
				.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN.CLN_ID))
				.where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId));
			// Iterations reach their project through their campaign.
			case ITERATION -> dsl.select(CAMPAIGN_ITERATION.ITERATION_ID).from(CAMPAIGN_ITERATION)
				.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
				.where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId));
			case EXECUTION -> executionsOfProject(projectId);
			// Execution steps reach their project through their execution.
			case EXECUTION_STEP -> dsl.select(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID).from(EXECUTION_EXECUTION_STEPS)
				.where(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.in(executionsOfProject(projectId)));
		};
		// The ids become a derived table so that all the rows go in with one INSERT ... SELECT.
		Table<Record1<Long>> entities = entityIds.asTable("ENTITIES");
		// This inserts one row per entity without looking for existing values. A second call for
		// the same binding adds a second set of rows.
		dsl.insertInto(CUSTOM_FIELD_VALUE, CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE,
				CUSTOM_FIELD_VALUE.CFB_ID, CUSTOM_FIELD_VALUE.CF_ID, CUSTOM_FIELD_VALUE.FIELD_TYPE, CUSTOM_FIELD_VALUE.VALUE,
				CUSTOM_FIELD_VALUE.LARGE_VALUE, CUSTOM_FIELD_VALUE.NUMERIC_VALUE)
			.select(dsl.select(entities.field(0, Long.class), val(binding.getBoundEntity().name()),
					val(binding.getId()), val(field.getId()), val(fieldType),
					val(value), val(largeValue), val(numericValue))
				.from(entities))
			.execute();
	}

	private Select<Record1<Long>> executionsOfProject(Long projectId) {
		// Executions reach their project through test plan item, iteration and campaign.
		return dsl.select(EXECUTION.EXECUTION_ID).from(EXECUTION)
			.join(ITEM_TEST_PLAN_LIST).on(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID.eq(EXECUTION.TEST_PLAN_ITEM_ID))
			.join(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITEM_TEST_PLAN_LIST.ITERATION_ID))
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
			.where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId));
	}

	@Override
	public void cascadeCustomFieldValuesDeletion(List<Long> bindingIds) {
		// With no bindings there is nothing to delete, and no empty IN list is sent.
		if (bindingIds.isEmpty()) {
			return;
		}
		var values = dsl.select(CUSTOM_FIELD_VALUE.CFV_ID).from(CUSTOM_FIELD_VALUE).where(CUSTOM_FIELD_VALUE.CFB_ID.in(bindingIds));
		// Denormalized values are detached and options deleted before the values they refer to.
		// The values subquery must run before the values themselves are gone.
		dsl.update(DENORMALIZED_FIELD_VALUE).setNull(DENORMALIZED_FIELD_VALUE.CFV_ID).where(DENORMALIZED_FIELD_VALUE.CFV_ID.in(values)).execute();
		dsl.deleteFrom(CUSTOM_FIELD_VALUE_OPTION).where(CUSTOM_FIELD_VALUE_OPTION.CFV_ID.in(values)).execute();
		dsl.deleteFrom(CUSTOM_FIELD_VALUE).where(CUSTOM_FIELD_VALUE.CFB_ID.in(bindingIds)).execute();
	}
}
