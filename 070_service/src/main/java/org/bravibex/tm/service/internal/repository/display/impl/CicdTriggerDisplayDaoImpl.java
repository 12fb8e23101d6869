/*
 * Reads CI/CD trigger configuration for display. It covers a trigger's own fields, its variables
 * and headers, the triggers linked to or still available for a project, and the names of projects
 * that use given triggers. The two project listings first fetch trigger rows and then pass them to
 * toDtosWithPublicVariables. That method runs one further query for the public variables of all
 * those triggers and attaches them by trigger id. All queries go through the injected DSLContext,
 * and no other state is kept.
 */
package org.bravibex.tm.service.internal.repository.display.impl;

import static org.jooq.impl.DSL.select;
import static org.bravibex.tm.jooq.domain.Tables.CICD_TRIGGER;
import static org.bravibex.tm.jooq.domain.Tables.CICD_TRIGGER_HEADER;
import static org.bravibex.tm.jooq.domain.Tables.CICD_TRIGGER_VARIABLE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT_CICD_TRIGGER;

import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.jooq.Record3;
import org.jooq.Result;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerDto;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerHeaderDto;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerPublicVariableDto;
import org.bravibex.tm.service.internal.display.dto.CicdTriggerVariableDto;
import org.bravibex.tm.service.internal.display.dto.ProjectCicdTriggerDto;
import org.bravibex.tm.service.internal.repository.display.CicdTriggerDisplayDao;

@Repository
public class CicdTriggerDisplayDaoImpl implements CicdTriggerDisplayDao {

	private final DSLContext dsl;

	public CicdTriggerDisplayDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public CicdTriggerDto getCicdTriggerById(long cicdTriggerId) {
		// Returns null when no trigger has this id.
		return dsl
			.select(
				CICD_TRIGGER.CICD_TRIGGER_ID.as("ID"),
				CICD_TRIGGER.NAME,
				CICD_TRIGGER.DESCRIPTION,
				CICD_TRIGGER.HTTP_METHOD,
				CICD_TRIGGER.URL,
				CICD_TRIGGER.REQUEST_BODY
			)
			.from(CICD_TRIGGER)
			.where(CICD_TRIGGER.CICD_TRIGGER_ID.eq(cicdTriggerId))
			.fetchOneInto(CicdTriggerDto.class);
	}

	@Override
	public List<CicdTriggerVariableDto> findVariablesByTriggerId(long cicdTriggerId) {
		// All variables are returned whatever their visibility, ordered by variable id.
		return dsl
			.select(
				CICD_TRIGGER_VARIABLE.CICD_TRIGGER_VARIABLE_ID.as("ID"),
				CICD_TRIGGER_VARIABLE.NAME,
				CICD_TRIGGER_VARIABLE.DEFAULT_VALUE,
				CICD_TRIGGER_VARIABLE.HELP_TEXT,
				CICD_TRIGGER_VARIABLE.VISIBILITY
			)
			.from(CICD_TRIGGER_VARIABLE)
			.where(CICD_TRIGGER_VARIABLE.CICD_TRIGGER_ID.eq(cicdTriggerId))
			.orderBy(CICD_TRIGGER_VARIABLE.CICD_TRIGGER_VARIABLE_ID)
			.fetchInto(CicdTriggerVariableDto.class);
	}

	@Override
	public List<CicdTriggerHeaderDto> findHeadersByTriggerId(long cicdTriggerId) {
		return dsl
			.select(
				CICD_TRIGGER_HEADER.CICD_TRIGGER_HEADER_ID.as("ID"),
				CICD_TRIGGER_HEADER.NAME,
				CICD_TRIGGER_HEADER.VALUE
			)
			.from(CICD_TRIGGER_HEADER)
			.where(CICD_TRIGGER_HEADER.CICD_TRIGGER_ID.eq(cicdTriggerId))
			.orderBy(CICD_TRIGGER_HEADER.CICD_TRIGGER_HEADER_ID)
			.fetchInto(CicdTriggerHeaderDto.class);
	}

	@Override
	public List<ProjectCicdTriggerDto> findTriggersAssociatedToProject(long projectId) {
		// The link table limits the result to triggers attached to this project. Ordering on
		// upper(name) makes the sort case-insensitive, so "alpha" comes before "Beta".
		Result<Record3<Long, String, String>> rows = dsl
			.select(
				CICD_TRIGGER.CICD_TRIGGER_ID,
				CICD_TRIGGER.NAME,
				CICD_TRIGGER.DESCRIPTION
			)
			.from(PROJECT_CICD_TRIGGER)
			.join(CICD_TRIGGER).on(PROJECT_CICD_TRIGGER.CICD_TRIGGER_ID.eq(CICD_TRIGGER.CICD_TRIGGER_ID))
			.where(PROJECT_CICD_TRIGGER.PROJECT_ID.eq(projectId))
			.orderBy(DSL.upper(CICD_TRIGGER.NAME).asc())
			.fetch();

		return toDtosWithPublicVariables(rows);
	}

	@Override
	public List<ProjectCicdTriggerDto> findTriggersAvailableForProject(long projectId) {
		// Excludes only triggers already linked to this project, so a trigger linked solely to
		// other projects is still offered.
		Result<Record3<Long, String, String>> rows = dsl
			.select(
				CICD_TRIGGER.CICD_TRIGGER_ID,
				CICD_TRIGGER.NAME,
				CICD_TRIGGER.DESCRIPTION
			)
			.from(CICD_TRIGGER)
			.where(CICD_TRIGGER.CICD_TRIGGER_ID.notIn(
				select(PROJECT_CICD_TRIGGER.CICD_TRIGGER_ID)
					.from(PROJECT_CICD_TRIGGER)
					.where(PROJECT_CICD_TRIGGER.PROJECT_ID.eq(projectId))))
			.orderBy(DSL.upper(CICD_TRIGGER.NAME).asc())
			.fetch();

		return toDtosWithPublicVariables(rows);
	}

	private List<ProjectCicdTriggerDto> toDtosWithPublicVariables(Result<Record3<Long, String, String>> rows) {
		// Returns early so that no variables query runs when there are no triggers.
		if (rows.isEmpty()) {
			return List.of();
		}

		// A single query covers every trigger id, rather than one query per trigger.
		Map<Long, List<CicdTriggerPublicVariableDto>> publicVariables = findPublicVariables(rows.getValues(CICD_TRIGGER.CICD_TRIGGER_ID));

		// The DTOs keep the row order, and a trigger with no public variables gets an empty list.
		return rows.map(row -> new ProjectCicdTriggerDto(
			row.get(CICD_TRIGGER.CICD_TRIGGER_ID),
			row.get(CICD_TRIGGER.NAME),
			row.get(CICD_TRIGGER.DESCRIPTION),
			publicVariables.getOrDefault(row.get(CICD_TRIGGER.CICD_TRIGGER_ID), List.of())));
	}

	@Override
	public List<String> findProjectNamesAssociatedToTriggers(List<Long> cicdTriggerIds) {
		// The IN subquery means each matching project appears once, even if it is linked to
		// several of the given triggers.
		return dsl
			.select(PROJECT.NAME)
			.from(PROJECT)
			.where(PROJECT.PROJECT_ID.in(
				select(PROJECT_CICD_TRIGGER.PROJECT_ID)
					.from(PROJECT_CICD_TRIGGER)
					.where(PROJECT_CICD_TRIGGER.CICD_TRIGGER_ID.in(cicdTriggerIds))))
			.orderBy(DSL.upper(PROJECT.NAME).asc())
			.fetchInto(String.class);
	}

	/**
	 * Only variables whose visibility equals the PUBLIC enum's name are read. Ordering by variable
	 * id before fetchGroups keeps each trigger's list in id order, and the map is keyed by trigger
	 * id.
	 */
	private Map<Long, List<CicdTriggerPublicVariableDto>> findPublicVariables(List<Long> cicdTriggerIds) {
		return dsl
			.select(
				CICD_TRIGGER_VARIABLE.CICD_TRIGGER_ID,
				CICD_TRIGGER_VARIABLE.NAME,
				CICD_TRIGGER_VARIABLE.DEFAULT_VALUE,
				CICD_TRIGGER_VARIABLE.HELP_TEXT
			)
			.from(CICD_TRIGGER_VARIABLE)
			.where(CICD_TRIGGER_VARIABLE.CICD_TRIGGER_ID.in(cicdTriggerIds)
				.and(CICD_TRIGGER_VARIABLE.VISIBILITY.eq(CicdTriggerVariableVisibility.PUBLIC.name())))
			.orderBy(CICD_TRIGGER_VARIABLE.CICD_TRIGGER_VARIABLE_ID)
			.fetchGroups(CICD_TRIGGER_VARIABLE.CICD_TRIGGER_ID,
				record -> new CicdTriggerPublicVariableDto(
					record.get(CICD_TRIGGER_VARIABLE.NAME),
					record.get(CICD_TRIGGER_VARIABLE.DEFAULT_VALUE),
					record.get(CICD_TRIGGER_VARIABLE.HELP_TEXT)));
	}
}
