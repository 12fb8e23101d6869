package org.springframework.security.saml2.provider.service.authentication;

import java.util.Collection;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.AuthenticatedPrincipal;
import org.springframework.security.core.GrantedAuthority;

/**
 * An authentication by a SAML response: the user, the response, the authorities.
 */
public class Saml2Authentication extends AbstractAuthenticationToken {

	private static final long serialVersionUID = 1L;

	private final Object principal;

	private final String saml2Response;

	public Saml2Authentication(AuthenticatedPrincipal principal, String saml2Response,
							   Collection<? extends GrantedAuthority> authorities) {
		this((Object) principal, saml2Response, authorities);
	}

	protected Saml2Authentication(Object principal, String saml2Response, Collection<? extends GrantedAuthority> authorities) {
		// Spring Security refuses a null principal or an empty response here; this stub accepts
		// both.
		super(authorities);
		this.principal = principal;
		this.saml2Response = saml2Response;
		setAuthenticated(true);
	}

	@Override
	public Object getPrincipal() {
		return principal;
	}

	public String getSaml2Response() {
		return saml2Response;
	}

	@Override
	public Object getCredentials() {
		return saml2Response;
	}
}
