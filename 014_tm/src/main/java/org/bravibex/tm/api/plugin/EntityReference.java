package org.bravibex.tm.api.plugin;

import org.bravibex.tm.domain.EntityType;

/**
 * The entity that a plug-in is asked about (the project of a configuration page...): the plug-in API's name of
 * {@link org.bravibex.tm.domain.EntityReference}.
 */
public class EntityReference extends org.bravibex.tm.domain.EntityReference {

	/**
	 * The arguments go straight to the domain class, so every instance is also a domain
	 * EntityReference.
	 */
	public EntityReference(EntityType type, Long id) {
		super(type, id);
	}
}
