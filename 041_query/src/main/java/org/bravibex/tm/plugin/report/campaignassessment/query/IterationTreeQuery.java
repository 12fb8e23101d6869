/*
 * Fills a report's results map for an iteration tree, drawing its data from the injected iteration
 * data object. The order is: an empty "html" list, then the "data" entry, then "fileName" copied
 * from that entry's "generatedFileName" value, all in one read-only transaction.
 */
package org.bravibex.tm.plugin.report.campaignassessment.query;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;
import org.bravibex.tm.plugin.report.campaignassessment.dto.IterationData;

public class IterationTreeQuery implements ReportQuery {
    @Inject
    I18nHelper i18nHelper;

    @PersistenceContext
    EntityManager em;

    @Inject
    IterationData iterationData;

    @Override
    @Transactional(readOnly = true)
    public void executeQuery(Map<String, Criteria> criterias, Map<String, Object> results) {

        results.put("html", new ArrayList<String>());
        // getData is handed the same results map, which already holds the "html" entry from the
        // line above.
        results.put("data", iterationData.getData(criterias, results));
        // The value just stored must be a Map or the cast throws ClassCastException; a missing key
        // gives a null fileName.
        String fileName =
                (String)
                        ((Map<String, Object>) results.get("data")).get("generatedFileName");
        results.put("fileName", fileName);
    }
}
