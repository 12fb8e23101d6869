/*
 * Sets the protocol rules shared by the git connectors: basic and token authentication are
 * accepted, OAuth 1.0a is refused, and the supported list names the same two protocols.
 */
package org.bravibex.tm.plugin.scm.git.internal;

import org.bravibex.tm.core.scm.spi.ScmConnector;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;

public abstract class BasicGitConnector implements ScmConnector {

	//*************************** PRIVATE CONSTANTS *************************
	private static final String GIVEN_PROTOCOL_NOT_SUPPORTED = "The given protocol %s is not supported.";

	@Override
	public boolean supports(AuthenticationProtocol authenticationProtocol) {
		// Any constant without a case here throws rather than returning false, so a protocol added
		// to the enum throws until it gets its own case; a null argument fails in the switch with
		// a NullPointerException.
		switch (authenticationProtocol) {
			case BASIC_AUTH:
				return true;
			case TOKEN_AUTH:
				return true;
            case OAUTH_1A:
                return false;
			default:
				throw new IllegalArgumentException(String.format(GIVEN_PROTOCOL_NOT_SUPPORTED, authenticationProtocol.toString()));
		}
	}

	@Override
    public AuthenticationProtocol[] getSupportedProtocols() {
        return new AuthenticationProtocol[]{
            AuthenticationProtocol.BASIC_AUTH,
			AuthenticationProtocol.TOKEN_AUTH
        };
    }
}
