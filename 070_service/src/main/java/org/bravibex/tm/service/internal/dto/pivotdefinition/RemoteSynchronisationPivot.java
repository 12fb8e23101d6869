package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A remote synchronisation of a project (a sprint or requirement synchronisation with a bug tracker). */
public class RemoteSynchronisationPivot extends AbstractPivotObject {
	@Override
	public String getBasePivotId() {
		// Ids read "RS" followed by the id, for example "RS2".
		return "RS";
	}
}
