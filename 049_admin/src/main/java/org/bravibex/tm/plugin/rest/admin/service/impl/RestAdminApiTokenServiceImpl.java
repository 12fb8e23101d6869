package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.users.ApiToken;
import org.bravibex.tm.plugin.rest.admin.service.RestAdminApiTokenService;
import org.bravibex.tm.plugin.rest.jackson.model.ApiTokenRestDto;
import org.bravibex.tm.service.internal.dto.ApiTokenDto;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.user.ApiTokenService;

/**
 * Every method requires ROLE_ADMIN and runs in a transaction.
 */
@Service
@Transactional
public class RestAdminApiTokenServiceImpl implements RestAdminApiTokenService {

	@Inject
	private ApiTokenService apiTokenService;

	@Inject
	private UserDao userDao;

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public ApiTokenDto addToken(long userId, ApiTokenRestDto apiTokenRestDto) {
		// The name, expiry date and permissions are passed to ApiTokenService as they stand; this
		// class checks none of them.
		return apiTokenService.generateApiToken(userId, apiTokenRestDto.getName(), apiTokenRestDto.getExpiryDate(),
			apiTokenRestDto.getPermissions());
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void deleteTechnicalAccountApiToken(long tokenId) {
		apiTokenService.deleteApiToken(tokenId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public Page<ApiToken> getAllTokensByTechnicalAccount(Pageable pageable, long userId) {
		// The user is checked first so that an unknown id fails with EntityNotFoundException
		// instead of returning an empty page.
		if (!userDao.existsById(userId)) {
			throw new EntityNotFoundException("No user with id " + userId);
		}
		return apiTokenService.findAllByUserId(userId, pageable);
	}
}
