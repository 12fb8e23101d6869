package org.bravibex.tm.service.internal.security;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.security.UserContextService;

@Service
public class SpringSecurityUserContextService implements UserContextService {

	@Override
	public String getUsername() {
		return UserContextHolder.getUsername();
	}

	@Override
	public boolean hasRole(String role) {
		// The match is exact and case-sensitive, with no role prefix added, so pass e.g.
		// "ROLE_ADMIN". With no authentication the result is false.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication != null
			&& authentication.getAuthorities().stream().anyMatch(authority -> role.equals(authority.getAuthority()));
	}
}
