package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_1 by delegating to the given Mapper's m_1FieldMapper. The class suffix 2 is one above
 * index 1.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure2
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_1> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure2(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_1 read(ResponseReader responseReader) {
    // Both mapper and its m_1FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_1FieldMapper.map(responseReader);
  }
}
