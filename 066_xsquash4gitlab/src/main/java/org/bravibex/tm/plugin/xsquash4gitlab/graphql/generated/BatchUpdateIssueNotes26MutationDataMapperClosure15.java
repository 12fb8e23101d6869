/*
 * Reads the m_14 slot by delegating to the held Data.Mapper, exposing its m_14FieldMapper as a
 * ResponseReader.ObjectReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_14>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure15(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_14 read(ResponseReader reader) {
    // The mapper is read at call time, not captured at construction.
    return this.mapper.m_14FieldMapper.map(reader);
  }
}
