/*
 * Wraps the Data mapper so read can serve as an ObjectReader for slot m_10, handing the reader
 * straight to m_10FieldMapper. Suffix 11 is one above that slot index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_10> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure11(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_10 read(ResponseReader reader) {
    return this.mapper.m_10FieldMapper.map(reader);
  }
}
