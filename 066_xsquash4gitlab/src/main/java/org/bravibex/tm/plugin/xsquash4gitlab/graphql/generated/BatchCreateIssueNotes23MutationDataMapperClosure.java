/*
 * Adapts the m_0FieldMapper of a Data.Mapper to the ResponseReader.ObjectReader interface, so a
 * reader can build a BatchCreateIssueNotes23Mutation.M_0 from the current object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_0> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_0 read(final ResponseReader reader) {
    // The closure without a number reads m_0; in each numbered closure, the number is one higher
    // than the field index it reads.
    return mapper.m_0FieldMapper.map(reader);
  }
}
