/*
 * Fills a report's results map for a campaign tree: an empty "html" list, the data built by the
 * injected campaign data object, and a "fileName" read back from that data, all within one
 * read-only transaction.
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
import org.bravibex.tm.plugin.report.campaignassessment.dto.CampaignData;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;

public class CampaignTreeQuery implements ReportQuery{

	@Inject
    I18nHelper i18nHelper;

	@PersistenceContext
	EntityManager em;

	@Inject
	CampaignData campaignData;

	@Override
	@Transactional(readOnly = true)
	public void executeQuery(Map<String, Criteria> criterias, Map<String, Object> results){

		// Put in before getData runs, so the results map passed to it already holds the "html"
		// entry.
		results.put("html", new ArrayList<String>());
		results.put("data", this.campaignData.getData(criterias, results));

		// The cast requires the stored data to be a Map; if it has no "generatedFileName" key,
		// fileName is null.
		String fileName = (String) ((Map<String, Object>) results.get("data")).get("generatedFileName");

		results.put("fileName",fileName);

	}
}
