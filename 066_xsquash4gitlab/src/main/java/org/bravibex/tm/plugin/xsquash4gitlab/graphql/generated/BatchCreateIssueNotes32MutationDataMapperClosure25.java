/*
 * Delegates reading an M_24 from a ResponseReader to the m_24FieldMapper of the held Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_24> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  /**
   * Suffix 25 with index 24 follows the same offset of one as the neighbouring classes.
   */
  BatchCreateIssueNotes32MutationDataMapperClosure25(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes32Mutation.M_24 read(ResponseReader reader) {
    return mapper.m_24FieldMapper.map(reader);
  }
}
