/*
 * Converts a sprint JSON object into a JiraSprint. id, name and state are required, and an unknown
 * state throws IllegalArgumentException from JiraSprint.setState. completeDate and startDate are
 * optional and are parsed as ISO 8601 by the parseDate helper, which returns null instead of
 * failing the whole sprint.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.text.ParseException;
import java.util.Date;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.core.foundation.lang.DateUtils;

public class JiraSprintParser implements JsonObjectParser<JiraSprint> {

    private static final Logger LOGGER = LoggerFactory.getLogger(JiraSprintParser.class);

    @Override
    public JiraSprint parse(JSONObject json) throws JSONException {
        JiraSprint jiraSprint = new JiraSprint();
        jiraSprint.setId(json.getLong("id"));
        jiraSprint.setName(json.getString("name"));
        // Name and id are set before the dates so that parseDate's debug message can show them.
        jiraSprint.setState(json.getString("state"));

        Date completeDate = parseDate(jiraSprint, json, "completeDate");
        jiraSprint.setCompleteDate(completeDate);

        Date startDate = parseDate(jiraSprint, json, "startDate");
        jiraSprint.setStartDate(startDate);

        return jiraSprint;
    }

    /**
     * Returns null for a missing, blank or unparsable date. A ParseException is only logged at
     * debug level and is not rethrown.
     */
    private Date parseDate(JiraSprint sprint, JSONObject json, String pptName) {
        String strDate = null;
        Date res = null;
        try {
            strDate = json.optString(pptName);
            // Blank covers an absent key, since optString then returns an empty string, and also
            // covers text that is only whitespace.
            if (StringUtils.isBlank(strDate)) {
                res = null;
            } else {
                res = DateUtils.parseIso8601Date(strDate);
            }
        } catch (ParseException e) {
            LOGGER.debug("date for sprint {}({}) is incorrect : {}", sprint.getName(), sprint.getId(), strDate);
            res = null;
        }

        return res;
    }
}
