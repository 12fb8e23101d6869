package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_16 by delegating to the given Mapper's m_16FieldMapper. The class suffix 17 is one
 * above index 16.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure17
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_16> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure17(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_16 read(ResponseReader responseReader) {
    // Both mapper and its m_16FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_16FieldMapper.map(responseReader);
  }
}
