/*
 * Gives the Azure client a fixed bearer token as a TokenCredential, returning the same token
 * string from both the reactive and the blocking method.
 */
package org.bravibex.tm.service.internal.artificialintelligence.server;

import com.azure.core.credential.AccessToken;
import com.azure.core.credential.TokenCredential;
import com.azure.core.credential.TokenRequestContext;

import java.time.OffsetDateTime;

import reactor.core.publisher.Mono;

final class StaticBearerTokenCredential implements TokenCredential {

    private final String token;

    StaticBearerTokenCredential(String token) {
        this.token = token;
    }

    @Override
    public Mono<AccessToken> getToken(TokenRequestContext request) {
        return Mono.just(buildAccessToken());
    }

    @Override
    public AccessToken getTokenSync(TokenRequestContext request) {
        return buildAccessToken();
    }

    private AccessToken buildAccessToken() {
        // The expiry is set one year after each call, so the token is never reported as close to
        // expiring.
        return new AccessToken(token, OffsetDateTime.now().plusYears(1));
    }
}
