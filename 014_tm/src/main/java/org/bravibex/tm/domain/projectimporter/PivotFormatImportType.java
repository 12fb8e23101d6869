package org.bravibex.tm.domain.projectimporter;

/** What a pivot format import reads: a pivot archive, or an Xray export converted to one. */
public enum PivotFormatImportType {
	PIVOT,
	XRAY
}
