package org.bravibex.tm.plugin.rest.core.web.exceptionhandler.response;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The REST API's error body: the HTTP status, a short error name, a message and, for a rejected
 * request body, the fields at fault.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"status", "error", "message"})
public class DetailedJsonError {

	private final int status;

	private final String error;

	private final String message;

	// This field is filled only for bind failures. When it is null, NON_NULL keeps it out of the
	// body, and it always comes after status, error and message.
	@JsonProperty("field_validation_errors")
	private final List<FieldValidationError> fieldValidationErrors;

	// A body with no field errors.
	public DetailedJsonError(int status, String error, String message) {
		this(status, error, message, null);
	}

	public DetailedJsonError(int status, String error, String message, List<FieldValidationError> fieldValidationErrors) {
		this.status = status;
		this.error = error;
		this.message = message;
		this.fieldValidationErrors = fieldValidationErrors;
	}

	public int getStatus() {
		return status;
	}

	public String getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public List<FieldValidationError> getFieldValidationErrors() {
		return fieldValidationErrors;
	}

	/**
	 * One field of the request body refused by a validator.
	 */
	public record FieldValidationError(@JsonProperty("object_name") String objectName,
									   @JsonProperty("field_name") String fieldName,
									   @JsonProperty("field_rejected_value") Object fieldRejectedValue,
									   @JsonProperty("field_message") String fieldMessage) {
	}
}
