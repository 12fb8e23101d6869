package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_4 by delegating to the given Mapper's m_4FieldMapper. The class suffix 5 is one above
 * index 4.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure5
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_4> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure5(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_4 read(ResponseReader responseReader) {
    // Both mapper and its m_4FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_4FieldMapper.map(responseReader);
  }
}
