/*
 * Turns a related-task object into a JiraValue that holds only its summary text.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import zalmetec.com.atlassian.jira.rest.client.api.domain.RelativeTask;

class SubtaskValueFinder extends AbstractValueFinder implements JiraValueFinder {

    public SubtaskValueFinder() {}

    @Override
    public JiraValue getValue(Object object) {
        // The caller must pass a RelativeTask; any other type makes this cast throw
        // ClassCastException.
        RelativeTask jiraIssue = (RelativeTask) object;
        return JiraValue.fromStrings(jiraIssue.getSummary());
    }

}
