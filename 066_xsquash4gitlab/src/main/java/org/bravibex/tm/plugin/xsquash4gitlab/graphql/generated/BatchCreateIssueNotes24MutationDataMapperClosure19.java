package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads an M_18 by delegating to the given Mapper's m_18FieldMapper. The class suffix 19 is one
 * above index 18.
 */
class BatchCreateIssueNotes24MutationDataMapperClosure19
        implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.M_18> {
  final BatchCreateIssueNotes24Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes24MutationDataMapperClosure19(BatchCreateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.M_18 read(ResponseReader responseReader) {
    // Both mapper and its m_18FieldMapper are looked up on each read, not at construction. If
    // either is null, read throws a NullPointerException.
    return mapper.m_18FieldMapper.map(responseReader);
  }
}
