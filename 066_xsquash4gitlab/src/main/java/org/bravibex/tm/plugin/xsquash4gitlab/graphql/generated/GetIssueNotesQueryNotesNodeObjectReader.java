/*
 * Reads one notes-list Node by handing the response reader to the node field mapper held in the
 * closure's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryNotesNodeObjectReader implements ResponseReader.ObjectReader<GetIssueNotesQuery.Node> {
  final GetIssueNotesQueryNotesMapperClosure nodeListReader;

  GetIssueNotesQueryNotesNodeObjectReader(
      GetIssueNotesQueryNotesMapperClosure nodeListReader) {
    this.nodeListReader = nodeListReader;
  }

  @Override
  public GetIssueNotesQuery.Node read(ResponseReader reader) {
    // The result, including any null, is returned unchanged from the mapper.
    return nodeListReader.mapper.nodeFieldMapper.map(reader);
  }
}
