/*
 * Checks a REST server's OAuth 1.0a settings as a Spring Validator. It passes field names and the
 * three URL values to the injected HelpValidator, which receives the same Errors object for every
 * check.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestServerOAuth1aConfigurationDto;

@Component
public class ServerOAuth1aConfigurationValidator implements Validator {

	@Inject
	private HelpValidator helpValidator;

	@Override
	public boolean supports(Class<?> clazz) {
		// Uses an exact class match, so subclasses of the DTO are not supported.
		return RestServerOAuth1aConfigurationDto.class.equals(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// The cast relies on supports having accepted the target; any other type throws
		// ClassCastException.
		RestServerOAuth1aConfigurationDto serverOAuth1aConfiguration = (RestServerOAuth1aConfigurationDto) target;
		// Attributes are named by string, so these names must stay in step with the DTO's
		// properties.
		helpValidator.validateAttributes("consumerKey", errors);
		helpValidator.validateAttributes("requestTokenHttpMethod", errors);
		helpValidator.validateAttributes("requestTokenUrl", errors);
		// Each URL gets a check by field name followed by a check of its value.
		helpValidator.validateUrl(serverOAuth1aConfiguration.getRequestTokenUrl(), errors);
		helpValidator.validateAttributes("accessTokenHttpMethod", errors);
		helpValidator.validateAttributes("accessTokenUrl", errors);
		helpValidator.validateUrl(serverOAuth1aConfiguration.getAccessTokenUrl(), errors);
		helpValidator.validateAttributes("userAuthorizationUrl", errors);
		helpValidator.validateUrl(serverOAuth1aConfiguration.getUserAuthorizationUrl(), errors);
		helpValidator.validateAttributes("clientSecret", errors);
	}
}
