package org.springframework.security.saml2.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The outcome of a check of a SAML response or assertion: no error is a success.
 */
public final class Saml2ResponseValidatorResult {

	private static final Saml2ResponseValidatorResult NO_ERRORS = new Saml2ResponseValidatorResult(List.of());

	private final List<Saml2Error> errors;

	private Saml2ResponseValidatorResult(Collection<Saml2Error> errors) {
		this.errors = List.copyOf(errors);
	}

	public static Saml2ResponseValidatorResult success() {
		return NO_ERRORS;
	}

	public static Saml2ResponseValidatorResult failure(Saml2Error... errors) {
		return failure(Arrays.asList(errors));
	}

	public static Saml2ResponseValidatorResult failure(Collection<Saml2Error> errors) {
		return errors.isEmpty() ? NO_ERRORS : new Saml2ResponseValidatorResult(errors);
	}

	public boolean hasErrors() {
		return !errors.isEmpty();
	}

	public Collection<Saml2Error> getErrors() {
		return errors;
	}

	public Saml2ResponseValidatorResult concat(Saml2Error error) {
		List<Saml2Error> all = new ArrayList<>(errors);
		all.add(error);
		return failure(all);
	}

	public Saml2ResponseValidatorResult concat(Saml2ResponseValidatorResult result) {
		List<Saml2Error> all = new ArrayList<>(errors);
		all.addAll(result.getErrors());
		return failure(all);
	}
}
