/*
 * Wraps the shared Data.Mapper as a ResponseReader.ObjectReader for M_0, so a reader callback can
 * build that object through the mapper's existing field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes29MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_0> {
  final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes29MutationDataMapperClosure(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes29Mutation.M_0 read(final ResponseReader reader) {
    // Delegates straight to m_0FieldMapper and passes the same reader on.
    return mapper.m_0FieldMapper.map(reader);
  }
}
