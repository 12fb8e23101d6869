/*
 * Rewrites a page of issue type fields in place before handing it to the library's page parser. It
 * reads the item array from "fields" if that key exists, else from "values", and filters each
 * field's operations down to names of the StandardOperation enum. It then stores the array back
 * under "values" and writes an isLast flag from the paging numbers. Callers holding the same
 * JSONObject see the rewritten content after parse returns.
 */
package org.bravibex.tm.plugin.workflow.automjira.json;

import java.util.Arrays;
import java.util.Optional;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Page;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.StandardOperation;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.CimFieldsInfoJsonParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.PageJsonParser;
import workflowautomjira.org.codehaus.jettison.json.JSONArray;
import workflowautomjira.org.codehaus.jettison.json.JSONException;
import workflowautomjira.org.codehaus.jettison.json.JSONObject;

/**
 * Parses a page of issue type fields, keeping only the standard operations of each field
 * and computing the isLast flag from the paging values.
 */
public class PageIssueTypeFieldsParser implements JsonObjectParser<Page<CimFieldInfo>> {

    private static final String OPERATIONS = "operations";
    private static final String FIELDS = "fields";
    private static final String VALUES = "values";

    /**
     * Built once per parser instance. By the time parse delegates to it, the item array always
     * sits under "values" and an "isLast" key has been added.
     */
    private final PageJsonParser<CimFieldInfo> pageParser = new PageJsonParser<CimFieldInfo>(new IssueTypeFieldsJsonArrayParser(new CimFieldsInfoJsonParser()));

    @Override
    public Page<CimFieldInfo> parse(JSONObject json) throws JSONException {
        // "fields" wins when both keys exist. If neither exists, optJSONArray gives null, and the
        // object passes on untouched except for the added isLast.
        String arrayKey = json.has(FIELDS) ? FIELDS : VALUES;
        JSONArray dataArray = json.optJSONArray(arrayKey);
        if (dataArray != null) {
            // JIRA might return unsupported operation values
            sanitizeFieldsArray(dataArray);
            // replace the fields with the sanitized values
            json.put(VALUES, dataArray);
        }

        // isLast is derived from the paging values: startAt + maxResults >= total
        ensureIsLastIsPresent(json);

        return pageParser.parse(json);
    }

    private void sanitizeFieldsArray(JSONArray fields) throws JSONException {
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            if (field.has(OPERATIONS)) {
                JSONArray ops = field.getJSONArray(OPERATIONS);
                // Overwrites the key on the same field object. A field whose operations are all
                // unknown keeps an empty array rather than losing the key.
                field.put(OPERATIONS, getValidOperationsOnly(ops));
            }
        }
    }

    private JSONArray getValidOperationsOnly(JSONArray originalOps) throws JSONException {
        JSONArray sanitized = new JSONArray();
        for (int j = 0; j < originalOps.length(); j++) {
            String rawOp = originalOps.getString(j);
            // Adds the enum constant's own spelling, not the input's, so a differently cased match
            // is normalized and an unmatched name is dropped.
            getTrustedOperationName(rawOp).ifPresent(sanitized::put);
        }
        return sanitized;
    }

    private Optional<String> getTrustedOperationName(String rawOp) {
        // A null entry yields no operation instead of failing the whole page.
        if (rawOp == null) {
            return Optional.empty();
        }

        // only names of the standard operations enum are kept
        return Arrays.stream(StandardOperation.values())
            .map(Enum::name)
            .filter(name -> name.equalsIgnoreCase(rawOp))
            .findFirst();
    }

    private void ensureIsLastIsPresent(JSONObject json) throws JSONException{
        // Each missing paging key counts as 0.
        int total = json.optInt("total", 0);
        int maxResults = json.optInt("maxResults", 0);
        int startAt = json.optInt("startAt", 0);
        // total 0 means nothing was found
        if (total == 0) {
            json.put("isLast", true);
        } else {
            // Example: startAt 50, maxResults 50, total 100 gives 100 >= 100, so isLast is true.
            // With startAt 0 and the same values, the sum is 50, so it is false.
            json.put("isLast", startAt + maxResults >= total);
        }
    }
}
