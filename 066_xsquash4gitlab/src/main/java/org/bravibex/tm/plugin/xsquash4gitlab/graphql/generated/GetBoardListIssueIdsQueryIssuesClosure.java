/*
 * Writes an issues object in field order: its type name, then its page info object, then its node
 * list. NodeListWriter marshals each item of that list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsQueryIssuesClosure implements ResponseFieldMarshaller {

	final GetBoardListIssueIdsQuery.Issues issues;

	GetBoardListIssueIdsQueryIssuesClosure(final GetBoardListIssueIdsQuery.Issues issues) {
		this.issues = issues;
	}

	@Override
	public void marshal(final ResponseWriter writer) {
		writer.writeString(GetBoardListIssueIdsQuery.Issues.$responseFields[0], this.issues.__typename);
		// pageInfo is dereferenced directly, so marshalling requires it to be non-null.
		writer.writeObject(GetBoardListIssueIdsQuery.Issues.$responseFields[1], this.issues.pageInfo.marshaller());
		// The writer receives this closure, and the nodes list is handed to it by writeList.
		writer.writeList(GetBoardListIssueIdsQuery.Issues.$responseFields[2], this.issues.nodes, new NodeListWriter(this));
	}
}
