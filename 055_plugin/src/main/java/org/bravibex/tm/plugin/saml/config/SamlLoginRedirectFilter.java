/*
 * Servlet filter that sends requests for the plain login page to the SAML login endpoint of one
 * relying-party registration. It strips the context path from the request URI, compares the rest
 * to /login, and either redirects or passes the request down the chain untouched.
 */
package org.bravibex.tm.plugin.saml.config;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

public class SamlLoginRedirectFilter implements Filter {
	private static final String BASIC_AUTH_LOGIN_URL = "/login";
	private final String samlLoginUrl;

	public SamlLoginRedirectFilter(String registrationId) {
		// Built once from the registration id, e.g. 'idp1' gives /auth/saml/login/idp1.
		this.samlLoginUrl = "/auth/saml/login/" + registrationId;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
		ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		String uriWithoutContextPath = getUriWithoutContextPath(httpRequest);

		// Exact match only: /login/ or /login/x pass through, while /login?error still redirects
		// because getRequestURI leaves out the query string.
		if (BASIC_AUTH_LOGIN_URL.equals(uriWithoutContextPath)) {
			String samlLoginUriWithContextPath = getSamlLoginUriWithContextPath(httpRequest.getContextPath());
			// The redirect ends the request here; the rest of the chain is not called.
			httpResponse.sendRedirect(samlLoginUriWithContextPath);
		} else {
			chain.doFilter(request, response);
		}
	}

	/**
	 * Example: context path /app and URI /app/login give /login; with a root context the URI is
	 * returned whole.
	 */
	private String getUriWithoutContextPath(HttpServletRequest httpRequest) {
		String uri = httpRequest.getRequestURI();
		String contextPath = httpRequest.getContextPath();

		if (contextPath != null && !contextPath.isEmpty() && !"/".equals(contextPath)) {
			return uri.substring(contextPath.length());
		}
		return uri;
	}

	/**
	 * Prefixes the context path so the redirect stays inside the application, e.g. /app plus
	 * /auth/saml/login/idp1.
	 */
	private String getSamlLoginUriWithContextPath(String contextPath) {
		if (contextPath.isEmpty() || "/".equals(contextPath)) {
			return samlLoginUrl;
		}
		return String.format("%s%s", contextPath, samlLoginUrl);
	}
}
