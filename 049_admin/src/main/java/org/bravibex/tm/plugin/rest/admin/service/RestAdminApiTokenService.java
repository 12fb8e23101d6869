package org.bravibex.tm.plugin.rest.admin.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.users.ApiToken;
import org.bravibex.tm.plugin.rest.jackson.model.ApiTokenRestDto;
import org.bravibex.tm.service.internal.dto.ApiTokenDto;

/**
 * API tokens of technical accounts as an administrator manages them: created and listed per user,
 * deleted by token id.
 */
public interface RestAdminApiTokenService {

	ApiTokenDto addToken(long userId, ApiTokenRestDto apiTokenRestDto);

	void deleteTechnicalAccountApiToken(long tokenId);

	Page<ApiToken> getAllTokensByTechnicalAccount(Pageable pageable, long userId);
}
