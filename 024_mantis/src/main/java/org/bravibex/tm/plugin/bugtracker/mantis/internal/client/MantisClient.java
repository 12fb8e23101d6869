/*
 * Declares the remote calls the plugin makes against a Mantis server: reading issues, projects and
 * the severity, priority and reproducibility configs, creating issues and uploading files. Every
 * operation takes the CredentialHolder explicitly, and results come back as response wrapper
 * objects rather than plugin domain types.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.client;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Issue;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.MantisFiles;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisConfigsResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisIssueResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisIssuesResponse;
import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response.MantisProjectsResponse;

public interface MantisClient {
    /**
     * Receives the bug tracker and credentials before the other calls are made.
     */
    void init(BugTracker bugTracker, CredentialHolder credentialHolder);

    MantisIssuesResponse findIssues(Long ids, CredentialHolder credentialHolder);

    MantisProjectsResponse findProjectById(String id, CredentialHolder credentialHolder);

    MantisProjectsResponse findAllProjects(CredentialHolder credentialHolder);

    MantisConfigsResponse getSeverities(CredentialHolder credentialHolder);

    MantisConfigsResponse getPriorities(CredentialHolder credentialHolder);

    MantisConfigsResponse getReproducibilities(CredentialHolder credentialHolder);

    MantisIssueResponse createIssue(Issue issue, CredentialHolder credentialHolder);

    /**
     * Uploads the given files to the issue identified by id and returns an issues response.
     */
    MantisIssuesResponse uploadFiles(
            String id, MantisFiles mantisFiles, CredentialHolder credentialHolder);
}
