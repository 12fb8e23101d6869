package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_21 by delegating to the given Mapper's m_21FieldMapper. The class suffix 22 is one
 * above index 21.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure22
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_21> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure22(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_21 read(ResponseReader responseReader) {
    // Both mapper and its m_21FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_21FieldMapper.map(responseReader);
  }
}
