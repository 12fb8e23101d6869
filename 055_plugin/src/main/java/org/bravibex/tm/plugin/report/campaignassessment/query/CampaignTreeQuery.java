/*
 * Fills an iteration report's result map, inside a read-only transaction: an empty html list, the
 * data IterationData builds from the criteria, and that data's generatedFileName as fileName.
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
import org.bravibex.tm.plugin.report.campaignassessment.dto.CampaignData;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;

public class CampaignTreeQuery implements ReportQuery {

	@Inject
	I18nHelper i18nHelper;

	@PersistenceContext
	EntityManager em;

	@Inject
	CampaignData campaignData;

	@Override
	@Transactional(readOnly = true)
	public void executeQuery(Map<String, Criteria> criterias, Map<String, Object> results) {
		// Set before getData runs, because getData is handed this same results map and can see the
		// entry.
		results.put("html", new ArrayList<>());
		results.put("data", campaignData.getData(criterias, results));
		// Casting only checks Map, so a non-map result fails here; a missing key gives a null
		// fileName.
		String fileName = ((Map<String, String>) results.get("data")).get("generatedFileName");
		results.put("fileName", fileName);
	}

}
