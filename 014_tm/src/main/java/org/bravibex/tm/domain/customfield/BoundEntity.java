package org.bravibex.tm.domain.customfield;

/** An entity that custom field values are bound to. */
public interface BoundEntity {

	/**
	 * Used together with getBoundEntityType to name the entity the values belong to.
	 */
	Long getBoundEntityId();

	BindableEntity getBoundEntityType();
}
