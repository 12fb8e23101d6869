package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the shared Data.Mapper to ObjectReader for one entry; reading is delegated to
 * m_24FieldMapper.
 */
class BatchUpdateIssueNotes32MutationDataMapperClosure25
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes32Mutation.M_24> {
  final BatchUpdateIssueNotes32Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes32MutationDataMapperClosure25(BatchUpdateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes32Mutation.M_24 read(ResponseReader reader) {
    // Closure25 serves entry 24, one below its suffix. A null mapper given to the constructor
    // fails here with NullPointerException.
    return mapper.m_24FieldMapper.map(reader);
  }
}
