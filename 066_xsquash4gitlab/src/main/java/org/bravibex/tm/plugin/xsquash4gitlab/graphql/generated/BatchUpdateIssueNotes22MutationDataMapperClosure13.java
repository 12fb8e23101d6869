/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_12 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_12> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure13(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 13 pairs with index 12. Reading goes through m_12FieldMapper, and the return
   * type M_12 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
