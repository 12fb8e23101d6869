package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_23 by delegating to the given Mapper's m_23FieldMapper. The class suffix 24 is one
 * above index 23.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure24
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_23> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure24(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_23 read(ResponseReader responseReader) {
    // Both mapper and its m_23FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_23FieldMapper.map(responseReader);
  }
}
