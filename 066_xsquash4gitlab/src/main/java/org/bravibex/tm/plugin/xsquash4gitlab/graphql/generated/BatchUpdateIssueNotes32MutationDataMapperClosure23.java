package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the shared Data.Mapper to ObjectReader for one entry; reading is delegated to
 * m_22FieldMapper.
 */
class BatchUpdateIssueNotes32MutationDataMapperClosure23
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes32Mutation.M_22> {
  final BatchUpdateIssueNotes32Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes32MutationDataMapperClosure23(BatchUpdateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes32Mutation.M_22 read(ResponseReader reader) {
    // Closure23 serves entry 22, one below its suffix. The result type M_22 and m_22FieldMapper
    // must refer to the same index.
    return mapper.m_22FieldMapper.map(reader);
  }
}
