/*
 * Bridges a Data.Mapper to ResponseReader.ObjectReader for the m_23 slot, one below the suffix 24
 * in the class name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_23>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure24(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_23 read(ResponseReader reader) {
    // Returns exactly what m_23FieldMapper maps from the reader.
    return this.mapper.m_23FieldMapper.map(reader);
  }
}
