/*
 * Wraps a Data.Mapper as an Apollo ObjectReader that sends each nested-object read to the mapper's
 * m_9FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_9> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure10(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Passes the given reader straight through, so the result comes entirely from the mapper's
   * m_9FieldMapper.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
