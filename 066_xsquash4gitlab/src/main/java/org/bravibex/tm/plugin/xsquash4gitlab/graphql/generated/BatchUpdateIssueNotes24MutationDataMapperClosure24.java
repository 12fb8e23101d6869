/*
 * Adapts a Data.Mapper into an Apollo ObjectReader that sends its reads to the mapper's
 * m_23FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_23> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure24(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns the object m_23FieldMapper builds from this reader; nothing is cached between calls.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_23 read(ResponseReader reader) {
    return mapper.m_23FieldMapper.map(reader);
  }
}
