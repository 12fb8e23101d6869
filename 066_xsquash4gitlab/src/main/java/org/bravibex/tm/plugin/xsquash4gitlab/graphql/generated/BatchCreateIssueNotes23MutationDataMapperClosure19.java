/*
 * Exposes the m_18FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that yields a
 * BatchCreateIssueNotes23Mutation.M_18.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_18> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure19(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_18 read(final ResponseReader reader) {
    // Suffix 19 reads index 18, following the rule that the class number is one above the field
    // index.
    return mapper.m_18FieldMapper.map(reader);
  }
}
