package org.bravibex.tm.plugin.workflow.automjira.service;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.workflow.automjira.domain.CustomFieldInfo;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import workflowautomjira.org.codehaus.jettison.json.JSONException;

/**
 *  This interface {@code JiraClientService}
 *  defines methods that retrieve and transform field information from Jira.
 */

public interface JiraClientService {



    /**
     * Merges the fields of all given issue types into one map keyed by field id.
     */
    Map<String, CimFieldInfo> getIssueTypeWithAllFields(Iterable<CimIssueType> listCimIssueType);

    /**
     * Keeps only required fields other than the standard ones filled by the plugin itself.
     */
    Map<String, CimFieldInfo>  getIssueTypeWithMandatoryCufs(Map<String, CimFieldInfo> mapIssueType);

    /**
     * Converts each field into the structure shown in the ticket creation form.
     */
    List<CustomFieldInfo> getListCufInfo(Map<String, CimFieldInfo> mapIssueTypeWithMandatoryCuf);

    List<Object> getNewListAllowedValues (String itemType,Iterable<Object> allowedValues) throws JSONException;

    CustomFieldInfo createNewCustomFieldInfo (CimFieldInfo cimFieldInfo) throws JSONException;


    /**
     * The fields that an issue must be given, other than those that the plug-in sets itself.
     */
    List<CimFieldInfo> getRequiredCimFieldInfos(List<CimFieldInfo> cimFieldInfos);

    List<CustomFieldInfo> getListCufInfo(List<CimFieldInfo> requiredFields);
}
