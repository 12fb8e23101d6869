/*
 * Adapts the shared Data.Mapper into an ObjectReader for the first result object, M_0: read hands
 * the reader straight to the mapper's m_0FieldMapper and keeps no state besides the mapper
 * reference.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_0> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
