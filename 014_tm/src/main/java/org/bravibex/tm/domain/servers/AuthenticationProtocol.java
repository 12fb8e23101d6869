package org.bravibex.tm.domain.servers;

/**
 * Each Credentials class returns exactly one of these constants.
 */
public enum AuthenticationProtocol {
    BASIC_AUTH, OAUTH_1A, OAUTH_2, TOKEN_AUTH
}
