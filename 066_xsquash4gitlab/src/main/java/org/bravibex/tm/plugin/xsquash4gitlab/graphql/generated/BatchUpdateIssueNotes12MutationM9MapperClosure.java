/*
 * Turns each item of a response list into a Java string by reading it with readString, and keeps
 * the M_9 mapper it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

@SuppressWarnings({"unchecked", "rawtypes", "cast"})
class BatchUpdateIssueNotes12MutationM9MapperClosure implements ResponseReader.ListReader<String> {
  final BatchUpdateIssueNotes12Mutation.M_9.Mapper mapper;

  BatchUpdateIssueNotes12MutationM9MapperClosure(
      final BatchUpdateIssueNotes12Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public String read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readString();
  }
}
