/*
 * Writes a page of group labels through an Apollo ResponseWriter, one field at a time in the order
 * of the Labels response-field array. The nested page info and each label node are written by the
 * marshallers they supply.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupLabelsQueryLabelsClosure implements ResponseFieldMarshaller {

	final GetGroupLabelsQuery.Labels labels;

	GetGroupLabelsQueryLabelsClosure(final GetGroupLabelsQuery.Labels labels) {
		this.labels = labels;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		writer.writeString(GetGroupLabelsQuery.Labels.$responseFields[0], labels.__typename);
		// Page info is written as a nested object, and its own marshaller fills in the object's
		// fields.
		writer.writeObject(GetGroupLabelsQuery.Labels.$responseFields[1], labels.pageInfo.marshaller());
		writer.writeInt(GetGroupLabelsQuery.Labels.$responseFields[2], labels.count);
		writer.writeList(GetGroupLabelsQuery.Labels.$responseFields[3], labels.nodes, new ResponseWriter.ListWriter() {
			@Override
			public void write(final List items, final xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
				for (Object item : items) {
					// Each item is cast to Node, so a list entry of any other type throws
					// ClassCastException here.
					listItemWriter.writeObject(((GetGroupLabelsQuery.Node) item).marshaller());
				}
			}
		});
	}
}
