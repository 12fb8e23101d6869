/*
 * Gives M_9.Mapper a per-item reader that turns each entry of a string list in the response into a
 * Java String, with one call per list item.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes10MutationM9MapperClosure implements ResponseReader.ListReader<String> {
  final BatchCreateIssueNotes10Mutation.M_9.Mapper mapper;

  BatchCreateIssueNotes10MutationM9MapperClosure(final BatchCreateIssueNotes10Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public String read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readString();
  }
}
