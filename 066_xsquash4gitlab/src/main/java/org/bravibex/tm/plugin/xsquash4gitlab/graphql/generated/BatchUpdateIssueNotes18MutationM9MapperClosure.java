/*
 * Reads each item of a list in a GraphQL response as a plain string, for use as a list reader
 * within the M_9 mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes18MutationM9MapperClosure implements ResponseReader.ListReader<String> {
  final BatchUpdateIssueNotes18Mutation.M_9.Mapper mapper;

  BatchUpdateIssueNotes18MutationM9MapperClosure(final BatchUpdateIssueNotes18Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public String read(ResponseReader.ListItemReader listItemReader) {
    // Each list element is taken as a string value and returned without conversion.
    return listItemReader.readString();
  }
}
