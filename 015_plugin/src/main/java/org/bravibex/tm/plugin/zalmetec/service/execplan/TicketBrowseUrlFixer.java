/*
 * Sets an issue's browse URL from its bug tracker's base URL by stripping a single trailing slash
 * and then appending "/browse/" and the issue key. For example, base "tracker/" with key "K-1"
 * gives "tracker/browse/K-1".
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;

class TicketBrowseUrlFixer {

    private static final String ISSUE_URL_SUFFIX = "/browse/";

    private final BugTracker bugTracker;

    public TicketBrowseUrlFixer(BugTracker tracker){
        this.bugTracker = tracker;
    }

    void setBrowseUrl(ExecplanIssue toFix){
        String key = toFix.getKey();
        String url = bugTracker.getUrl();
        // remove trailing slash if any, then append the /browse/ + key
        String browseUrl = url.replaceAll("\\/$", "") + ISSUE_URL_SUFFIX + key;
        toFix.setBrowseUrl(browseUrl);
    }
}
