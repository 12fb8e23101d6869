package org.bravibex.tm.exception;

/**
 * Another entity of the same type already holds the name.
 */
public class NameAlreadyInUseException extends DomainException {

	private static final long serialVersionUID = 1L;

	public enum EntityType {
		BUG_TRACKER,
		CICD_TRIGGER_HEADER,
		CICD_TRIGGER_VARIABLE
	}

	private final String entityType;

	private final String name;

	public NameAlreadyInUseException(String entityType, String name) {
		this(entityType, name, "name");
	}

	public NameAlreadyInUseException(String entityType, String name, String field) {
		super(entityType + " named '" + name + "' already exists", field);
		this.entityType = entityType;
		this.name = name;
	}

	public NameAlreadyInUseException(EntityType entityType, String name) {
		// The constant name, for example BUG_TRACKER, is used as the entity type in the message
		// and the parameters.
		this(entityType.name(), name);
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.error.generic.name-already-in-use";
	}

	@Override
	public Object[] getI18nParams() {
		// The parameters come in a fixed order, entity type then name, matching the placeholders
		// of the key.
		return new Object[] {entityType, name};
	}
}
