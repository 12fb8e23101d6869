package org.bravibex.tm.plugin.rest.admin.validators;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.plugin.rest.jackson.model.ApiTokenRestDto;

/**
 * A new API token needs a name (at most 255 characters), READ or READ_WRITE permissions, and an expiry date
 * (yyyy-MM-dd) that has not passed.
 */
@Component
public class ApiTokenValidator implements Validator {

	/**
	 * The match is exact and case-sensitive, so "read" or "ALL" is refused.
	 */
	private static final Set<String> PERMISSIONS = Set.of("READ", "READ_WRITE");

	@Override
	public boolean supports(Class<?> clazz) {
		return ApiTokenRestDto.class.equals(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		ApiTokenRestDto token = (ApiTokenRestDto) target;
		// Whitespace-only names count as blank. The field checks collect every error rather than
		// stopping at the first.
		if (StringUtils.isBlank(token.getName())) {
			errors.rejectValue("name", "required", "The name of the token is required");
		} else if (token.getName().length() > 255) {
			errors.rejectValue("name", "max size", "The name of the token is longer than 255 characters");
		}
		// Null and any unknown value get the same error.
		if (token.getPermissions() == null || !PERMISSIONS.contains(token.getPermissions())) {
			errors.rejectValue("permissions", "invalid value", "The permissions must be READ or READ_WRITE");
		}
		if (token.getExpiryDate() == null) {
			errors.rejectValue("expiryDate", "required", "The expiry date is required");
			// Returning here keeps null away from LocalDate.parse.
			return;
		}
		try {
			// ISO yyyy-MM-dd only. Today's date is accepted, since only earlier dates fail. now()
			// uses the default time zone.
			if (LocalDate.parse(token.getExpiryDate()).isBefore(LocalDate.now())) {
				errors.rejectValue("expiryDate", "invalid value", "The expiry date has passed");
			}
		} catch (DateTimeParseException e) {
			errors.rejectValue("expiryDate", "invalid format", "The expiry date must be written yyyy-MM-dd");
		}
	}
}
