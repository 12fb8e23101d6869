package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_2 by delegating to the given Mapper's m_2FieldMapper. The class suffix 3 is one above
 * index 2.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure3
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_2> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure3(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_2 read(ResponseReader responseReader) {
    // Both mapper and its m_2FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_2FieldMapper.map(responseReader);
  }
}
