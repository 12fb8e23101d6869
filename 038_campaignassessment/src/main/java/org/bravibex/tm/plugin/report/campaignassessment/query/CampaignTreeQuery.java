package org.bravibex.tm.plugin.report.campaignassessment.query;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.plugin.report.campaignassessment.dto.CampaignData;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;

/**
 * This query will feed the campaign assessment report.
 *
 */
public class CampaignTreeQuery implements ReportQuery {

	@Inject
	I18nHelper i18nHelper;

	@PersistenceContext
	EntityManager em;

	@Inject
	CampaignData campaignData;

	/**
	 * Fills the result model with an empty 'html' list, the 'data' map built by {@link CampaignData}
	 * and the 'fileName' taken from that map's 'generatedFileName' entry.
	 */
	@Override
	public void executeQuery(Map<String, Criteria> criterias, Map<String, Object> results) {
		// The 'html' entry is always an empty list, put in first so it exists even if building the
		// data throws.
		results.put("html", new ArrayList<String>());

		// The results map is passed in, so the data builder can read or add to what is already
		// there.
		results.put("data", campaignData.getData(criterias, results));
		// The data map must hold a String under 'generatedFileName'; a missing key yields a null
		// file name, another value type throws ClassCastException.
		String fileName = (String) ((Map<String, Object>) results.get("data")).get("generatedFileName");
		results.put("fileName", fileName);

	}

}
