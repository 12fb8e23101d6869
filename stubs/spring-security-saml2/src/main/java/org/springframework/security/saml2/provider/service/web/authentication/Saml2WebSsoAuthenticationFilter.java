package org.springframework.security.saml2.provider.service.web.authentication;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.saml2.core.Saml2Error;
import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;
import org.springframework.security.saml2.provider.service.authentication.Saml2AuthenticationException;
import org.springframework.security.saml2.provider.service.web.HttpSessionSaml2AuthenticationRequestRepository;
import org.springframework.security.saml2.provider.service.web.Saml2AuthenticationRequestRepository;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;
import org.springframework.security.web.authentication.AuthenticationConverter;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;

/**
 * The assertion consumer service: a SAML response posted to it is read by the converter and authenticated by the
 * authentication manager; the authentication request kept for it is then dropped.
 */
public class Saml2WebSsoAuthenticationFilter extends AbstractAuthenticationProcessingFilter {

	private final AuthenticationConverter authenticationConverter;

	private Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository =
		new HttpSessionSaml2AuthenticationRequestRepository();

	public Saml2WebSsoAuthenticationFilter(AuthenticationConverter authenticationConverter) {
		super(PathPatternRequestMatcher.withDefaults().matcher("/login/saml2/sso/{registrationId}"));
		this.authenticationConverter = authenticationConverter;
		setAllowSessionCreation(true);
	}

	@Override
	protected boolean requiresAuthentication(HttpServletRequest request, HttpServletResponse response) {
		return super.requiresAuthentication(request, response) && request.getParameter("SAMLResponse") != null;
	}

	/**
	 * Unlike Spring Security, which sets details only on an AbstractAuthenticationToken, this stub
	 * casts the converted token without a check, so any other Authentication type throws
	 * ClassCastException.
	 */
	@Override
	public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response)
		throws AuthenticationException {
		Authentication authentication = authenticationConverter.convert(request);
		if (authentication == null) {
			throw new Saml2AuthenticationException(new Saml2Error("relying_party_registration_not_found",
				"No relying party registration found"));
		}
		((AbstractAuthenticationToken) authentication).setDetails(authenticationDetailsSource.buildDetails(request));
		authenticationRequestRepository.removeAuthenticationRequest(request, response);
		return getAuthenticationManager().authenticate(authentication);
	}

	public void setAuthenticationRequestRepository(
		Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository) {
		this.authenticationRequestRepository = authenticationRequestRepository;
	}
}
