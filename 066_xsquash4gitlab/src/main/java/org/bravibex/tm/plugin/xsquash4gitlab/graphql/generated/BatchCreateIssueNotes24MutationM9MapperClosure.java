/*
 * Turns each item of a string list in a GraphQL response into a Java String through Apollo's
 * ListReader interface.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes24MutationM9MapperClosure implements ResponseReader.ListReader<String> {
  final BatchCreateIssueNotes24Mutation.M_9.Mapper mapper;

  BatchCreateIssueNotes24MutationM9MapperClosure(final BatchCreateIssueNotes24Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public String read(ResponseReader.ListItemReader listItemReader) {
    // Runs once per list item and reads the item as a plain string value.
    return listItemReader.readString();
  }
}
