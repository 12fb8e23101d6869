package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_3 by delegating to the given Mapper's m_3FieldMapper. The class suffix 4 is one above
 * index 3.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure4
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_3> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure4(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_3 read(ResponseReader responseReader) {
    // Both mapper and its m_3FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_3FieldMapper.map(responseReader);
  }
}
