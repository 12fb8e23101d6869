/*
 * Spring validator for RestServerOAuth2ConfigurationDto that hands every check to the injected
 * HelpValidator, which reports problems into the shared Errors object. Seven fields are checked by
 * name, and the three URL fields also have their values passed to a URL check.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestServerOAuth2ConfigurationDto;

/**
 * Validates instances of {@link RestServerOAuth2ConfigurationDto}.
 *
 */
@Component
public class ServerOAuth2ConfigurationValidator implements Validator {

	@Inject
	private HelpValidator helpValidator;

	@Override
	public boolean supports(Class<?> clazz) {
		// Uses equals rather than isAssignableFrom, so only this exact class is supported and
		// subclasses are rejected.
		return RestServerOAuth2ConfigurationDto.class.equals(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// The cast assumes callers checked supports first; any other target type throws
		// ClassCastException here.
		RestServerOAuth2ConfigurationDto serverOAuth2Configuration = (RestServerOAuth2ConfigurationDto) target;
        // The fields named here are passed as strings only, never read from the DTO.
        helpValidator.validateAttributes("grantType", errors);
        helpValidator.validateAttributes("clientId", errors);
        helpValidator.validateAttributes("clientSecret", errors);
        helpValidator.validateAttributes("authorizationUrl", errors);
        // Each URL field gets its named attribute check and then a check on its actual value.
        helpValidator.validateUrl(serverOAuth2Configuration.getAuthorizationUrl(), errors);
        helpValidator.validateAttributes("requestTokenUrl", errors);
        helpValidator.validateUrl(serverOAuth2Configuration.getRequestTokenUrl(), errors);
        helpValidator.validateAttributes("callbackUrl", errors);
        helpValidator.validateUrl(serverOAuth2Configuration.getCallbackUrl(), errors);
        helpValidator.validateAttributes("scope", errors);
	}
}
