package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the shared Data.Mapper to ObjectReader for one entry; reading is delegated to
 * m_21FieldMapper.
 */
class BatchUpdateIssueNotes32MutationDataMapperClosure22
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes32Mutation.M_21> {
  final BatchUpdateIssueNotes32Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes32MutationDataMapperClosure22(BatchUpdateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes32Mutation.M_21 read(ResponseReader reader) {
    // Closure22 serves entry 21, one below its suffix. A null mapper given to the constructor
    // fails here with NullPointerException.
    return mapper.m_21FieldMapper.map(reader);
  }
}
