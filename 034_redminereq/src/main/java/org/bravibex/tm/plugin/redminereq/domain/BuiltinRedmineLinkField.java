/*
 * Six link kinds as plain enum constants, carrying no data or behavior.
 */
package org.bravibex.tm.plugin.redminereq.domain;

public enum BuiltinRedmineLinkField {
	PARENT,
	RELATES,
	DUPLICATES,
	BLOCKS,
	PRECEDES, 
	COPIED;
}
