package org.bravibex.tm.service.internal.display.dto;

/**
 * A trigger with the HTTP call it makes: method, URL and body.
 */
public record CicdTriggerDto(Long id, String name, String description, String httpMethod, String url, String requestBody) {
}
