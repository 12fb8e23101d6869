package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_11 by delegating to the given Mapper's m_11FieldMapper. The class suffix 12 is one
 * above index 11.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure12
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_11> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure12(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_11 read(ResponseReader responseReader) {
    // Both mapper and its m_11FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_11FieldMapper.map(responseReader);
  }
}
