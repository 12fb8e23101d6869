package org.bravibex.tm.service.internal.dto.projectimporterxray.model;

/** The outcome of the import of one Xray item. */
public enum XrayItemStatus {
	SUCCESS,
	WARNING,
	FAILURE
}
