package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_13 by delegating to the given Mapper's m_13FieldMapper. The class suffix 14 is one
 * above index 13.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure14
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_13> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure14(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_13 read(ResponseReader responseReader) {
    // Both mapper and its m_13FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_13FieldMapper.map(responseReader);
  }
}
