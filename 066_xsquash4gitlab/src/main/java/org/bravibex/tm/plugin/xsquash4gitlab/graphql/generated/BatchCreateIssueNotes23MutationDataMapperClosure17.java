/*
 * Wraps the m_16FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader producing a
 * BatchCreateIssueNotes23Mutation.M_16.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_16> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure17(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_16 read(final ResponseReader reader) {
    // Suffix 17 reads index 16; the field mapper is looked up on each call, not stored.
    return mapper.m_16FieldMapper.map(reader);
  }
}
