/*
 * Adapts a Data.Mapper to ObjectReader for the m_17 value. read hands the reader to
 * m_17FieldMapper and returns its result directly.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_17> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure18(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_17 read(ResponseReader reader) {
    // Suffix 18 pairs with index 17 under the shifted numbering.
    return mapper.m_17FieldMapper.map(reader);
  }
}
