package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The body of an error answer of the webhook route: its status and a message for GitLab's hook log.
 */
public record GenericHttpErrorDto(int status, String message) {

	/**
	 * The body repeats the numeric status of the answer, for example 404 for NOT_FOUND.
	 */
	public static ResponseEntity<GenericHttpErrorDto> buildErrorResponse(HttpStatus status, String message) {
		return ResponseEntity.status(status).body(new GenericHttpErrorDto(status.value(), message));
	}
}
