package org.bravibex.tm.web.backend;

import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.bravibex.tm.api.plugin.PluginValidationException;

/**
 * Answers a plug-in's refusal of what it was sent (its configuration) with 400 and the plug-in's message:
 * {@code {"message": …}}.
 */
@RestControllerAdvice
public class PluginValidationExceptionHandler {

	@ExceptionHandler(PluginValidationException.class)
	public ResponseEntity<Map<String, String>> handle(PluginValidationException exception) {
		return ResponseEntity.badRequest().body(Map.of("message", exception.getMessage()));
	}
}
