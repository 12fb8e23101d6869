/*
 * Writes one label node as three fields in the order of the Node response-field array: type name,
 * id and title.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupLabelsQueryNodeClosure implements ResponseFieldMarshaller {

	final GetGroupLabelsQuery.Node node;

	GetGroupLabelsQueryNodeClosure(final GetGroupLabelsQuery.Node node) {
		this.node = node;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetGroupLabelsQuery.Node.$responseFields[0], node.__typename);
		// writeCustom needs a CustomTypeField, so array entry 1 is cast to one, and the cast
		// throws ClassCastException if that entry is a different field kind.
		writer.writeCustom((ResponseField.CustomTypeField) GetGroupLabelsQuery.Node.$responseFields[1], node.id);
		writer.writeString(GetGroupLabelsQuery.Node.$responseFields[2], node.title);
	}
}
