package org.bravibex.tm.service.user;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.users.ApiToken;
import org.bravibex.tm.service.internal.dto.ApiTokenDto;

/**
 * The API tokens with which user accounts call the REST API.
 */
public interface ApiTokenService {

	/**
	 * Records a token for the user and signs its token string (a JWT naming the user, the token's uuid, its
	 * permissions and its expiry date), which is returned this once and not kept.
	 */
	ApiTokenDto generateApiToken(long userId, String name, String expiryDate, String permissions);

	/**
	 * Lists the stored token records only; the token strings cannot be among them, since they are
	 * not kept.
	 */
	Page<ApiToken> findAllByUserId(long userId, Pageable pageable);

	void deleteApiToken(long tokenId);
}
