package org.bravibex.tm.web.backend;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.exception.DomainException;

/**
 * Answers a plug-in's refusal of what it was sent (its configuration, a domain rule, an action) with 400 and the
 * plug-in's message: {@code {"message": …}}, with the field at fault and the i18n key of its message for a
 * {@link DomainException} ({@code "field"}, {@code "i18nKey"}). Any other failure goes on (the REST API hands its
 * failures outside its base path here).
 */
@RestControllerAdvice
public class PluginValidationExceptionHandler {

	@ExceptionHandler({PluginValidationException.class, DomainException.class, ActionException.class})
	public ResponseEntity<Map<String, String>> handle(Exception exception) throws Exception {
		// The annotation sends only the three types here, but the parameter is Exception, so this
		// rethrow lets any other one go on unchanged.
		if (!(exception instanceof PluginValidationException || exception instanceof DomainException || exception instanceof ActionException)) {
			throw exception;
		}
		// A HashMap takes null values, so a refusal with no message or field still gets its keys,
		// with null.
		Map<String, String> body = new HashMap<>();
		body.put("message", exception.getMessage());
		// Only a DomainException carries a field and an i18n key; the other refusals send the
		// message alone.
		if (exception instanceof DomainException refusal) {
			body.put("field", refusal.getField());
			body.put("i18nKey", refusal.getI18nKey());
		}
		return ResponseEntity.badRequest().body(body);
	}
}
