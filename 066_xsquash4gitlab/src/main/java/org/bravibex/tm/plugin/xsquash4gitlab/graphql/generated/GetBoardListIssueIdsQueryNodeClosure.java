/*
 * Writes one issue node as its type name followed by its id.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsQueryNodeClosure implements ResponseFieldMarshaller {

	final GetBoardListIssueIdsQuery.Node node;

	GetBoardListIssueIdsQueryNodeClosure(final GetBoardListIssueIdsQuery.Node node) {
		this.node = node;
	}

	@Override
	public void marshal(final ResponseWriter writer) {
		writer.writeString(GetBoardListIssueIdsQuery.Node.$responseFields[0], this.node.__typename);
		// The id is written as a custom scalar, so the field at index 1 must be a
		// ResponseField.CustomTypeField, or the cast throws ClassCastException.
		writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssueIdsQuery.Node.$responseFields[1], this.node.id);
	}
}
