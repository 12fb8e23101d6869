/*
 * Makes the m_19FieldMapper of a Data.Mapper usable as an Apollo ObjectReader for one nested
 * response object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_19> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure20(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns that field mapper's result for the reader, including a null result, without changing
   * it.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
