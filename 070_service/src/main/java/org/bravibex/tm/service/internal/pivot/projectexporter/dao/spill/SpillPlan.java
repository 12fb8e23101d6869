package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

import java.util.function.Function;

import org.jooq.Record;
import org.jooq.ResultQuery;

/** How one stream of child rows of a slice is fetched and tagged. */
public record SpillPlan<T>(SpillKey<T> key, Class<T> type, ResultQuery<? extends Record> query,
						   Function<Record, SpillRow<T>> mapper) {
}
