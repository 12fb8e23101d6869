package org.bravibex.tm.service.importer;

/** What an import does with an entity: create it, or update the one that exists. */
public enum ImportMode {
	CREATE,
	UPDATE
}
