/*
 * Lets Apollo read one nested response object by sending it to the m_17FieldMapper of the wrapped
 * Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_17> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure18(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Passes the reader straight through; the result and any exception come from m_17FieldMapper.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
