package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_15 by delegating to the given Mapper's m_15FieldMapper. The class suffix 16 is one
 * above index 15.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure16
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_15> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure16(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_15 read(ResponseReader responseReader) {
    // Both mapper and its m_15FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_15FieldMapper.map(responseReader);
  }
}
