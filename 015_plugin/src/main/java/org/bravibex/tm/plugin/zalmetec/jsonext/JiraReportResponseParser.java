/*
 * Parses a response whose issues array holds issue objects, turning each into a JiraReport through
 * a JiraReportParser bound to one reporting configuration. The inner parser is set only by
 * createParserForConfiguration; the no-argument constructor leaves it null. parse therefore
 * depends on instances built through that factory.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.bravibex.tm.plugin.zalmetec.client.JiraReport;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;

public class JiraReportResponseParser implements JsonObjectParser<JiraReportResponse> {

	/**
	 * Assigned only in createParserForConfiguration, and reused for every parse call on this
	 * instance.
	 */
	private JiraReportParser jiraReportParser;

	@Override
	public JiraReportResponse parse(JSONObject json) throws JSONException {
		JiraReportResponse response = new JiraReportResponse();

		JSONArray jsonArray = json.getJSONArray("issues");
		// Applies the same report parser, and so the same configuration, to every issue in the
		// array.
		GenericJsonArrayParser<JiraReport> arrayParser = GenericJsonArrayParser.create(jiraReportParser);
		Iterable<JiraReport> jiraReports = arrayParser.parse(jsonArray);

		response.setJiraReports(jiraReports);
		return response;
	}

	/**
	 * Returns a JiraReportResponseParser configured to have its internal  JiraReportParser
	 * take the <code>JiraReportingEffectiveConfiguration</code> into account.
	 * @param configuration
	 * @return JiraReportResponseParser configured
	 */
	public static JiraReportResponseParser createParserForConfiguration(JiraReportingEffectiveConfiguration configuration){
		JiraReportResponseParser responseParser = new JiraReportResponseParser();
		// Assigns the private field directly, which works because the factory is inside the class
		// and no setter exists.
		responseParser.jiraReportParser = new JiraReportParser(configuration);
		return responseParser;
	}

}
