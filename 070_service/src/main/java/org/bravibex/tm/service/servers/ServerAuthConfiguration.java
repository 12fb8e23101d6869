package org.bravibex.tm.service.servers;

/**
 * How the program authenticates on a server as a client of it (an OAuth 2 client configuration).
 */
public interface ServerAuthConfiguration {
}
