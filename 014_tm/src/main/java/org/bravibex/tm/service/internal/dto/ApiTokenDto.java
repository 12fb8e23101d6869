package org.bravibex.tm.service.internal.dto;

import org.bravibex.tm.domain.users.ApiToken;

/**
 * A token just created, with the token string that is shown to its owner this once.
 */
public record ApiTokenDto(ApiToken squashApiToken, String generatedJwtToken) {
}
