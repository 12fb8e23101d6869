/*
 * Delegates each read of M_12 to the mapper's m_12FieldMapper and keeps only that mapper;
 * Closure13 maps to index 12 because the suffix counts from one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_12> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure13(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
