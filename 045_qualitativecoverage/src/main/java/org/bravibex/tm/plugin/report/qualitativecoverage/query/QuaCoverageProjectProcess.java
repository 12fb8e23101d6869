/*
 * Runs the query that the context holds under "allProjects", with the given milestone ids bound as
 * "milestoneIds". It then turns the first column of each returned row into a string project id.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuaCoverageProjectProcess extends AbstractItemProcess {
    /**
     * Replaced with a new list at the start of each getProjectIds call, before
     * convertResultToProjectIds adds to it.
     */
    private Collection<String> projectIds;

    public Collection<String> getProjectIds(QueryContext ctx, Collection<Integer> milestoneIds) {
        projectIds = new ArrayList<>();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("milestoneIds", milestoneIds);
        List<Object[]> result = ctx.getRunner()
                .executeSelect(loadQuery(ctx.get("allProjects")), parameters);
        convertResultToProjectIds(result);
        return projectIds;
    }

    private void convertResultToProjectIds(List<Object[]> result) {
        for (Object[] row : result) {
            projectIds.add(evaluateExpressionToString(row[0]));
        }
    }
}
