/*
 * Wraps the mapper's m_23FieldMapper as an ObjectReader for M_23, keeping only the mapper
 * reference; suffix 24 maps to index 23.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_23> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure24(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_23 read(ResponseReader reader) {
    return mapper.m_23FieldMapper.map(reader);
  }
}
