package org.bravibex.tm.plugin.rest.core.web;

import jakarta.persistence.EntityNotFoundException;
import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.ErrorResponse;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.exception.DomainException;
import org.bravibex.tm.plugin.rest.core.configuration.RestApiConfiguration;
import org.bravibex.tm.plugin.rest.core.web.exceptionhandler.response.DetailedJsonError;
import org.bravibex.tm.plugin.rest.core.web.exceptionhandler.response.DetailedJsonError.FieldValidationError;
import org.bravibex.tm.web.backend.PluginValidationExceptionHandler;

/**
 * Answers every failure of a request under the REST API's base path with a {@link DetailedJsonError}:
 * an unknown route, an unknown entity, a refused body or parameter, a refused access, an error.
 * Failures elsewhere go to the core's answer of a plug-in's refusal, and the others on to the program's usual error
 * handling: Spring asks no other advice once this one, the first, has thrown.
 */
@RestControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class RestApiExceptionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestApiExceptionHandler.class);

	private final PluginValidationExceptionHandler pluginRefusals;

	public RestApiExceptionHandler(PluginValidationExceptionHandler pluginRefusals) {
		this.pluginRefusals = pluginRefusals;
	}

	@ExceptionHandler(Exception.class)
	public ResponseEntity<?> handle(Exception exception, HttpServletRequest request) throws Exception {
		// The path inside the application, checked like links are: equal to the base path, or the
		// base path followed by "/".
		String path = request.getRequestURI().substring(request.getContextPath().length());
		if (!path.startsWith(RestApiConfiguration.BASE_PATH + "/") && !path.equals(RestApiConfiguration.BASE_PATH)) {
			// Outside the API, the core handler's answer, or the exception it throws, stands for
			// this request.
			return pluginRefusals.handle(exception);
		}
		HttpStatusCode status = statusOf(exception);
		// Only server errors are logged; client errors are answered without a trace.
		if (status.is5xxServerError()) {
			LOGGER.error("REST API request {} {} failed", request.getMethod(), path, exception);
		}
		// A status with no HttpStatus constant, e.g. 599, gets its number as its error name.
		String error = status instanceof HttpStatus known ? known.getReasonPhrase() : String.valueOf(status.value());
		return ResponseEntity.status(status).body(new DetailedJsonError(status.value(), error, messageOf(exception), fieldErrorsOf(exception)));
	}

	private static HttpStatusCode statusOf(Exception exception) {
		return switch (exception) {
			// The first matching case wins, so Spring's web exceptions keep their own status. A
			// MethodArgumentNotValidException is also a BindingResult but matches here first.
			case ErrorResponse response -> response.getStatusCode();
			case EntityNotFoundException e -> HttpStatus.NOT_FOUND;
			case ObjectRetrievalFailureException e -> HttpStatus.NOT_FOUND;
			case AccessDeniedException e -> HttpStatus.FORBIDDEN;
			// Bind failures, whose field errors also go into the body.
			case BindingResult e -> HttpStatus.BAD_REQUEST;
			case HttpMessageNotReadableException e -> HttpStatus.BAD_REQUEST;
			case MethodArgumentTypeMismatchException e -> HttpStatus.BAD_REQUEST;
			case IllegalArgumentException e -> HttpStatus.BAD_REQUEST;
			case DomainException e -> HttpStatus.BAD_REQUEST;
			case ActionException e -> HttpStatus.BAD_REQUEST;
			// Any other failure is a 500, which is logged above.
			default -> HttpStatus.INTERNAL_SERVER_ERROR;
		};
	}

	private static String messageOf(Exception exception) {
		// The client-facing detail of an ErrorResponse comes first. Otherwise the message is used;
		// a null message is left out of the body.
		if (exception instanceof ErrorResponse response && response.getBody().getDetail() != null) {
			return response.getBody().getDetail();
		}
		return exception.getMessage();
	}

	private static List<FieldValidationError> fieldErrorsOf(Exception exception) {
		if (!(exception instanceof BindingResult result)) {
			// Returns null rather than an empty list, so the body has no field_validation_errors
			// entry.
			return null;
		}
		return result.getFieldErrors().stream()
			.map(error -> new FieldValidationError(error.getObjectName(), error.getField(), error.getRejectedValue(), messageOf(error)))
			.toList();
	}

	private static String messageOf(FieldError error) {
		// With no default message, the error code is sent instead.
		return error.getDefaultMessage() != null ? error.getDefaultMessage() : error.getCode();
	}
}
