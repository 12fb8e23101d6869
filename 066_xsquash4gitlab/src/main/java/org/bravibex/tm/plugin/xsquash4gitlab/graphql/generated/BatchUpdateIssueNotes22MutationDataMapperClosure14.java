/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_13 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_13> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure14(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 14 pairs with index 13. Reading goes through m_13FieldMapper, and the return
   * type M_13 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_13 read(ResponseReader reader) {
    return mapper.m_13FieldMapper.map(reader);
  }
}
