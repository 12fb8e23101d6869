/*
 * Pairs a requirement id with the GitLab issue considered for it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;

public record MoveCandidate(Long requirementId, GitLabIssue issue) {}
