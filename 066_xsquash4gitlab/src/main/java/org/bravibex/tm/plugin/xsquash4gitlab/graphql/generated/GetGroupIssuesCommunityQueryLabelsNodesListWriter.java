package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes label nodes in list order, one object per element.
 */
class GetGroupIssuesCommunityQueryLabelsNodesListWriter implements ResponseWriter.ListWriter {
  final GetGroupIssuesCommunityQueryLabelsClosure labelsMarshaller;

  GetGroupIssuesCommunityQueryLabelsNodesListWriter(final GetGroupIssuesCommunityQueryLabelsClosure labelsMarshaller) {
    this.labelsMarshaller = labelsMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    for (Object item : items) {
      // Elements are cast to Node1; an element of another type fails after earlier items were
      // written.
      listItemWriter.writeObject(((GetGroupIssuesCommunityQuery.Node1) item).marshaller());
    }
  }
}
