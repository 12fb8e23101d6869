package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Adapts the shared Data.Mapper to ObjectReader for one entry; reading is delegated to
 * m_14FieldMapper.
 */
class MapperM14Reader
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes32Mutation.M_14> {
  final BatchUpdateIssueNotes32Mutation.Data.Mapper mapper;

  MapperM14Reader(BatchUpdateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes32Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
