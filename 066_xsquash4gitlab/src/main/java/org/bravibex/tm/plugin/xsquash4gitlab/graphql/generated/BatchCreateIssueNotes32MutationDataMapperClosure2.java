/*
 * Maps a ResponseReader to an M_1 via the Data.Mapper's m_1FieldMapper; suffix 2 reads index 1,
 * just as the unsuffixed class reads index 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_1> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure2(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Pure delegation with no caching.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
