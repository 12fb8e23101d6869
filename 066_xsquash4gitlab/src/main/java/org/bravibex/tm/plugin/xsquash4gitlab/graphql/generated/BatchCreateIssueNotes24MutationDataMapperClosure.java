package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_0 by delegating to the given Mapper's m_0FieldMapper. The class suffix 1 is one above
 * index 0.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_0> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_0 read(ResponseReader responseReader) {
    // Both mapper and its m_0FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_0FieldMapper.map(responseReader);
  }
}
