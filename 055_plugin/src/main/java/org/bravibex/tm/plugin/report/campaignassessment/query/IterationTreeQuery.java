/*
 * Fills a campaign report's result map, inside a read-only transaction: an empty html list, the
 * data CampaignData builds from the criteria, and that data's generatedFileName as fileName.
 */
package org.bravibex.tm.plugin.report.campaignassessment.query;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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
		// Added before getData is called, so the html entry is already in the results map it
		// receives.
		results.put("html", new ArrayList<>());
		results.put("data", iterationData.getData(criterias, results));
		// The data must be a map; a missing generatedFileName key leaves fileName null rather than
		// failing.
		String fileName = ((Map<String, String>) results.get("data")).get("generatedFileName");
		results.put("fileName", fileName);
	}

}
