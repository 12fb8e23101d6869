/*
 * Adapts the m_17FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, building a
 * BatchCreateIssueNotes23Mutation.M_17 from the current object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_17> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure18(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_17 read(final ResponseReader reader) {
    // Suffix 18 reads index 17; the result and any exception come straight from m_17FieldMapper.
    return mapper.m_17FieldMapper.map(reader);
  }
}
