package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_19 by delegating to the given Mapper's m_19FieldMapper. The class suffix 20 is one
 * above index 19.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure20
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_19> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure20(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_19 read(ResponseReader responseReader) {
    // Both mapper and its m_19FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_19FieldMapper.map(responseReader);
  }
}
