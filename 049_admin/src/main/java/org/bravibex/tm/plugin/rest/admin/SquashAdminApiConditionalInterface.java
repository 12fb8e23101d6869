package org.bravibex.tm.plugin.rest.admin;

/**
 * Marks that the REST admin API is loaded: plug-ins that add admin routes load them only when this type is on the
 * class path.
 */
public interface SquashAdminApiConditionalInterface {
}
