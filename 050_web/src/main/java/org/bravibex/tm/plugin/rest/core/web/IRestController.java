package org.bravibex.tm.plugin.rest.core.web;

/**
 * A controller of the REST API.
 */
public interface IRestController {
}
