package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_20 by delegating to the given Mapper's m_20FieldMapper. The class suffix 21 is one
 * above index 20.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure21
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_20> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure21(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_20 read(ResponseReader responseReader) {
    // Both mapper and its m_20FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_20FieldMapper.map(responseReader);
  }
}
