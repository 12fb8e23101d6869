package org.bravibex.tm.service.security;

import java.time.Instant;

/**
 * A single-use password just issued; the plaintext is only ever held here.
 */
public record GeneratedSingleUsePassword(long userId, String login, String plaintext, Instant issuedOn, Instant expiresOn) {
}
