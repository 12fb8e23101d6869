/*
 * Marshals the issues node list by casting each item to a Node and writing it with that node's own
 * marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class NodeListWriter implements ResponseWriter.ListWriter {

	final GetBoardListIssueIdsQueryIssuesClosure issuesMarshaller;

	NodeListWriter(final GetBoardListIssueIdsQueryIssuesClosure issuesMarshaller) {
		this.issuesMarshaller = issuesMarshaller;
	}

	@Override
	public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
		for (final Object $item : items) {
			// Any item that is not a Node fails the cast with ClassCastException.
			listItemWriter.writeObject(((GetBoardListIssueIdsQuery.Node) $item).marshaller());
		}
	}
}
