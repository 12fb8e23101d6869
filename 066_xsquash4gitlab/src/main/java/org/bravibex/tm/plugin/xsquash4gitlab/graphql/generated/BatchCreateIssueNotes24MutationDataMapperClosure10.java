package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_9 by delegating to the given Mapper's m_9FieldMapper. The class suffix 10 is one
 * above index 9.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure10
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_9> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure10(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_9 read(ResponseReader responseReader) {
    // Both mapper and its m_9FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_9FieldMapper.map(responseReader);
  }
}
