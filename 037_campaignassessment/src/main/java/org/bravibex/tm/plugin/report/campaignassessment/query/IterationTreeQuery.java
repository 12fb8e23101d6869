/*
 * Fills a report result map for iteration reports: an empty "html" list is set first, then the
 * builder gets the criteria and the same map, and its returned map plus that map's generated file
 * name are stored.
 */
package org.bravibex.tm.plugin.report.campaignassessment.query;

import java.util.ArrayList;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.plugin.report.campaignassessment.data.IterationReportDataBuilder;

public class IterationTreeQuery implements ReportQuery {

    private final IterationReportDataBuilder iterationReportDataBuilder;


    public IterationTreeQuery(IterationReportDataBuilder iterationReportDataBuilder) {
        this.iterationReportDataBuilder = iterationReportDataBuilder;
    }

    @Override
    @Transactional(readOnly = true)
    public void executeQuery(Map<String, Criteria> criteria, Map<String, Object> result) {

        // for UI display
        result.put("html", new ArrayList<String>());

        // for export
        Map<String,Object> reportData = iterationReportDataBuilder.build(criteria, result);
        // The builder was handed result after "html" was put, so that entry is already visible to
        // it.
        result.put("data", reportData);
        result.put("fileName", this.getFileName(reportData));
    }

    private String getFileName(Map<String,Object> reportData){
        // A missing "generatedFileName" entry gives a null "fileName"; a non-String value fails
        // the cast.
        return (String)reportData.get("generatedFileName");
    }

}
