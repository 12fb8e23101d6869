package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_5 by delegating to the given Mapper's m_5FieldMapper. The class suffix 6 is one above
 * index 5.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure6 
    implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_5> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure6(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_5 read(ResponseReader responseReader) {
    // Both mapper and its m_5FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_5FieldMapper.map(responseReader);
  }
}
