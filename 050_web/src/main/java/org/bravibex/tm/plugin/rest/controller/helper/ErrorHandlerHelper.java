package org.bravibex.tm.plugin.rest.controller.helper;

import java.util.List;

import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public final class ErrorHandlerHelper {

	private ErrorHandlerHelper() {
	}

	/**
	 * Throws one BindException holding every error of the validations, if any failed; the REST API
	 * answers it with 400 and the fields at fault.
	 */
	public static void throwIfError(Object target, List<Errors> errors, String objectName) throws BindException {
		// An empty list, or a list of validations without errors, throws nothing.
		if (errors.stream().noneMatch(Errors::hasErrors)) {
			return;
		}
		// All the validations' errors are gathered in list order into the one exception.
		BindException exception = new BindException(target, objectName);
		errors.forEach(validation -> validation.getAllErrors().forEach(exception::addError));
		throw exception;
	}
}
