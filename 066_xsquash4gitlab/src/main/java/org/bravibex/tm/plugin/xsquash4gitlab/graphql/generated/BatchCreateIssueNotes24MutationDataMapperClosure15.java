package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_14 by delegating to the given Mapper's m_14FieldMapper. The class suffix 15 is one
 * above index 14.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure15
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_14> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure15(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_14 read(ResponseReader responseReader) {
    // Both mapper and its m_14FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_14FieldMapper.map(responseReader);
  }
}
