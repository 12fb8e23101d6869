package org.springframework.security.saml2.provider.service.web;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.saml2.provider.service.metadata.Saml2MetadataResponse;
import org.springframework.security.saml2.provider.service.metadata.Saml2MetadataResponseResolver;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Answers the service provider's metadata, as a file to download, for the requests that the resolver answers.
 */
public final class Saml2MetadataFilter extends OncePerRequestFilter {

	private final Saml2MetadataResponseResolver metadataResolver;

	public Saml2MetadataFilter(Saml2MetadataResponseResolver metadataResolver) {
		this.metadataResolver = metadataResolver;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
		throws ServletException, IOException {
		Saml2MetadataResponse metadata = metadataResolver.resolve(request);
		if (metadata == null) {
			chain.doFilter(request, response);
			return;
		}
		response.setContentType("application/samlmetadata+xml");
		response.setCharacterEncoding(StandardCharsets.UTF_8.name());
		// Only the plain filename is sent; Spring Security also adds an encoded filename*
		// parameter.
		response.setHeader("Content-Disposition", "attachment; filename=\"" + metadata.getFileName() + "\"");
		response.getWriter().write(metadata.getMetadata());
	}
}
