package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_12 by delegating to the given Mapper's m_12FieldMapper. The class suffix 13 is one
 * above index 12.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure13
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_12> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure13(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_12 read(ResponseReader responseReader) {
    // Both mapper and its m_12FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_12FieldMapper.map(responseReader);
  }
}
