package org.bravibex.tm.plugin.report.campaignassessment.query;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.plugin.report.campaignassessment.dto.I18nHelper;
import org.bravibex.tm.plugin.report.campaignassessment.dto.IterationData;

/**
 * This query will feed the iteration assessment report.
 *
 */
public class IterationTreeQuery implements ReportQuery {

	@Inject
	I18nHelper i18nHelper;

	@PersistenceContext
	EntityManager em;

	@Inject
	IterationData iterationData;


	/**
	 * Fills the result model with an empty 'html' list, the 'data' map built by {@link IterationData}
	 * and the 'fileName' taken from that map's 'generatedFileName' entry.
	 */
	@Override
	public void executeQuery(Map<String, Criteria> criterias, Map<String, Object> results) {
		// The 'html' entry is always an empty list, put in first so it exists even if building the
		// data throws.
		results.put("html", new ArrayList<String>());

		// The results map is passed in, so the data builder can read or add to what is already
		// there.
		results.put("data", iterationData.getData(criterias, results));
		// The data map must hold a String under 'generatedFileName'; a missing key yields a null
		// file name, another value type throws ClassCastException.
		String fileName = (String) ((Map<String, Object>) results.get("data")).get("generatedFileName");
		results.put("fileName", fileName);

	}

}
