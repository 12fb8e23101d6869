package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes each issue node of the issues list as a nested object through that node's own marshaller.
 */
class GetProjectIssueIdsCommunityQueryNodeListWriter implements ResponseWriter.ListWriter {
  final GetProjectIssueIdsCommunityQueryIssuesClosure fieldMarshaller;

  GetProjectIssueIdsCommunityQueryNodeListWriter(final GetProjectIssueIdsCommunityQueryIssuesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
    // Items are written in list order, one nested object per node; an empty list writes no items
    // at all.
    for (Object item : items) {
      // Every item is cast to Node, so the list must hold only Node values; a null item throws
      // before anything is written.
      listItemWriter.writeObject(((GetProjectIssueIdsCommunityQuery.Node) item).marshaller());
    }
  }
}
