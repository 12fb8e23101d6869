package org.bravibex.tm.domain.servers;

/**
 * The type of ThirdPartyServer's authenticationPolicy, which queries can filter on.
 */
public enum AuthenticationPolicy {
    APP_LEVEL, USER
}
