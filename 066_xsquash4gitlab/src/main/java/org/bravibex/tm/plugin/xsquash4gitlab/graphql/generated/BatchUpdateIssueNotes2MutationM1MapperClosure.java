/*
 * Supplies a list reader that turns each item of a GraphQL response list into a String by reading
 * the item as a string scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes2MutationM1MapperClosure implements ResponseReader.ListReader<String> {
  final BatchUpdateIssueNotes2Mutation.M_1.Mapper mapper;

  BatchUpdateIssueNotes2MutationM1MapperClosure(final BatchUpdateIssueNotes2Mutation.M_1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public String read(ResponseReader.ListItemReader listItemReader) {
    // Handles one list element per call.
    return listItemReader.readString();
  }
}
