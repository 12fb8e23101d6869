package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_17 by delegating to the given Mapper's m_17FieldMapper. The class suffix 18 is one
 * above index 17.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure18
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_17> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure18(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_17 read(ResponseReader responseReader) {
    // Both mapper and its m_17FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_17FieldMapper.map(responseReader);
  }
}
