/*
 * Builds a GitLab4J client for a server URL from token credentials, with request and response
 * logging switched on. A null URL or null credentials fail with NullPointerException, and
 * non-token credentials fail with a RuntimeException.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.client;

import selsavan.org.gitlab4j.api.GitLabApi;

import java.util.Objects;

import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;

public class GitLabApiProvider {
    public static GitLabApi createGitLabApi(String url, Credentials credentials) {
        GitLabApi gitLabApi = authenticateWithToken(Objects.requireNonNull(url), Objects.requireNonNull(credentials));
        gitLabApi.enableRequestResponseLogging();
        return gitLabApi;
    }

    private static GitLabApi authenticateWithToken(String url, Credentials credentials) {
        if (!(credentials instanceof TokenAuthCredentials token)) {
            throw new RuntimeException("Expect TokenAuthCredentials.");
        }

        return new GitLabApi(url, token.getToken());
    }
}
