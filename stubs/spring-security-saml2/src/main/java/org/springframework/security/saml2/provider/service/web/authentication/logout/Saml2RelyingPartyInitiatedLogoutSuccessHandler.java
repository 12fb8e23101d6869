package org.springframework.security.saml2.provider.service.web.authentication.logout;

import java.io.IOException;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): once the user is logged out
 * of the program, no logout request goes to the identity provider; the browser goes to the login page.
 */
public final class Saml2RelyingPartyInitiatedLogoutSuccessHandler implements LogoutSuccessHandler {

	/**
	 * The resolver is ignored, unlike Spring Security, which builds the logout request with it.
	 */
	public Saml2RelyingPartyInitiatedLogoutSuccessHandler(Saml2LogoutRequestResolver logoutRequestResolver) {
	}

	@Override
	public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
		throws IOException {
		response.sendRedirect(request.getContextPath() + "/login?logout");
	}

	public void setLogoutRequestRepository(Saml2LogoutRequestRepository logoutRequestRepository) {
	}
}
