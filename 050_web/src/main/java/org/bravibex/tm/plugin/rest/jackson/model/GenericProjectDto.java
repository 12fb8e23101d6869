package org.bravibex.tm.plugin.rest.jackson.model;

/**
 * A project or project template sent to the REST API.
 */
public class GenericProjectDto {
}
