/*
 * Defines the Mantis operations the plugin relies on: looking up known issues, searching for one
 * issue, building a report template, creating an issue and uploading attachments. Every method
 * after init takes credentials explicitly.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.service;

import java.util.List;
import java.util.Optional;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueSearchRequest;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.CredentialHolder;

public interface MantisService {

    /**
     * Prepares a {@link MantisService} for use.
     * @param bugTracker the bugtracker this service gets prepared for usage.
     * @param holder the credentials.
     */
    void init(BugTracker bugTracker, CredentialHolder holder);

    /**
     * Resolves the given issue identifiers into full issues, using the supplied credentials.
     */
    List<AdvancedIssue> findKnownIssues(List<String> issuesIds, CredentialHolder credentials);

    /**
     * The Optional lets a search that matches nothing return empty instead of null.
     */
    Optional<AdvancedIssue> searchIssue(RemoteIssueSearchRequest query, CredentialHolder credentials);

    RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context, CredentialHolder holder, BugTracker bugTracker);

    AdvancedIssue createIssue(RemoteIssue remoteIssue, CredentialHolder credentials);

    /**
     * The attachments are sent to the issue identified by remoteKey.
     */
    void forwardAttachments(String remoteKey, List<Attachment> attachments, CredentialHolder holder);
}
