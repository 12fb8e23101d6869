package org.bravibex.tm.service.internal.chart;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.chart.ChartDefinition;
import org.bravibex.tm.domain.query.QueryColumnPrototype;
import org.bravibex.tm.domain.query.QueryColumnPrototypeInstance;
import org.bravibex.tm.exception.chart.NonBusinessChartColumnException;
import org.bravibex.tm.service.internal.repository.ColumnPrototypeDao;

/**
 * Validates that a chart definition references business columns only, then rebinds every column to
 * the stored {@link QueryColumnPrototype}.
 */
@Component
public class ChartColumnPrototypeValidator {

	private final ColumnPrototypeDao columnPrototypeDao;

	public ChartColumnPrototypeValidator(ColumnPrototypeDao columnPrototypeDao) {
		this.columnPrototypeDao = columnPrototypeDao;
	}

	/** Replaces each column's prototype with the stored (business) one; throws if any is missing or not business. */
	public void bindStoredBusinessColumns(ChartDefinition definition) {
		// Ids are collected and checked before any column is rebound, so a missing or non-business
		// column leaves the definition untouched.
		Map<Long, QueryColumnPrototype> storedPrototypes = loadStoredBusinessPrototypes(definition);
		// Every id is guaranteed a key here, so no column is ever set to null.
		definition.getAxis().forEach(column -> column.setColumn(storedPrototypes.get(columnIdOf(column))));
		definition.getMeasures().forEach(column -> column.setColumn(storedPrototypes.get(columnIdOf(column))));
		definition.getFilters().forEach(column -> column.setColumn(storedPrototypes.get(columnIdOf(column))));
	}

	/** Loads the stored business prototype for every referenced id; fails closed on absence or non-business. */
	private Map<Long, QueryColumnPrototype> loadStoredBusinessPrototypes(ChartDefinition definition) {
		Set<Long> columnIds = collectColumnIds(definition);
		// An empty definition skips the repository call; the returned map is immutable and empty.
		if (columnIds.isEmpty()) {
			return Map.of();
		}
		// Ids are unique in storage, so toMap cannot hit a duplicate-key clash.
		Map<Long, QueryColumnPrototype> storedPrototypes = columnPrototypeDao.findAllById(columnIds).stream()
			.collect(Collectors.toMap(QueryColumnPrototype::getId, Function.identity()));
		// Each requested id must come back; absence and a non-business prototype raise the same
		// exception, naming the id.
		for (Long columnId : columnIds) {
			QueryColumnPrototype stored = storedPrototypes.get(columnId);
			if (stored == null || !stored.isBusiness()) {
				throw new NonBusinessChartColumnException(columnId);
			}
		}
		return storedPrototypes;
	}

	/** Distinct prototype ids referenced by axis, measure and filter columns. */
	private static Set<Long> collectColumnIds(ChartDefinition definition) {
		// Duplicates collapse to one id; insertion order keeps the first failing id deterministic,
		// e.g. axis before filters.
		Set<Long> columnIds = new LinkedHashSet<>();
		Stream.of(definition.getAxis(), definition.getMeasures(), definition.getFilters())
			.flatMap(List::stream)
			.forEach(column -> columnIds.add(columnIdOf(column)));
		return columnIds;
	}

	/** A column must reference a prototype carrying an id; otherwise it is rejected as non-business. */
	private static Long columnIdOf(QueryColumnPrototypeInstance column) {
		// The client-supplied prototype is used only for its id, never for its other fields.
		QueryColumnPrototype prototype = column.getColumn();
		if (prototype == null || prototype.getId() == null) {
			throw NonBusinessChartColumnException.missingPrototype();
		}
		return prototype.getId();
	}
}
