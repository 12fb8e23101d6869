/*
 * Runs the query stored under "allProjects" for the given milestone IDs and returns the first
 * column of each row as a string, through the base class's loader and converters.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuaCoverageProjectProcess extends AbstractQuaCoverageItemProcess {
	private Collection<String> projectIds;

	public Collection<String> getProjectIds(QueryContext ctx, Collection<Integer> milestoneIds) {
		// A new list per call, which the helper then fills.
		projectIds = new ArrayList<>();
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("milestoneIds", milestoneIds);

		List<Object[]> result = ctx.getRunner().executeSelect(loadQuery(ctx.get("allProjects")), parameters);
		convertResultToProjectIds(result);
		return projectIds;
	}

	private void convertResultToProjectIds(List<Object[]> result) {
		for (Object[] row : result) {
			// A null cell becomes an empty string.
			projectIds.add(this.evaluateExpressionToString(row[0]));
		}
	}
}
