/*
 * Turns each element of a GraphQL response list into a String by asking the list item reader for
 * its string value, one call to read per list element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationM9MapperClosure implements ResponseReader.ListReader<String> {

  BatchUpdateIssueNotes60MutationM9MapperClosure(BatchUpdateIssueNotes60Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  final BatchUpdateIssueNotes60Mutation.M_9.Mapper mapper;

  @Override public String read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readString();
  }
}
