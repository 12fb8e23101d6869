package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_22 by delegating to the given Mapper's m_22FieldMapper. The class suffix 23 is one
 * above index 22.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure23
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_22> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure23(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_22 read(ResponseReader responseReader) {
    // Both mapper and its m_22FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_22FieldMapper.map(responseReader);
  }
}
