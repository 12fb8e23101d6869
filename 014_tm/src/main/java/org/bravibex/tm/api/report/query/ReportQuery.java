package org.bravibex.tm.api.report.query;

import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;

/**
 * Gathers a report's data: reads the criteria of the form, keyed by input name, and puts what the view shows into the
 * model.
 */
public interface ReportQuery {

	/**
	 * A criteria's value may be null, e.g. for a radio group that is not required and has no
	 * default.
	 */
	void executeQuery(Map<String, Criteria> criteria, Map<String, Object> model);
}
