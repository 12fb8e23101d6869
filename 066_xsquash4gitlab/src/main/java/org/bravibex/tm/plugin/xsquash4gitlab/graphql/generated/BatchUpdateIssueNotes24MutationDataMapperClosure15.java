/*
 * Makes the m_14FieldMapper of a Data.Mapper usable where Apollo expects an ObjectReader for a
 * nested response object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_14> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure15(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Whatever m_14FieldMapper returns for this reader, including null, is returned to the caller
   * unchanged.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
