package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_10 by delegating to the given Mapper's m_10FieldMapper. The class suffix 11 is one
 * above index 10.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure11
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_10> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure11(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_10 read(ResponseReader responseReader) {
    // Both mapper and its m_10FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_10FieldMapper.map(responseReader);
  }
}
