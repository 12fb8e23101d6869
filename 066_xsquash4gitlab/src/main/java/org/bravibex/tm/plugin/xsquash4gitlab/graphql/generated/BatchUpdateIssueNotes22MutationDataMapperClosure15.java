/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_14 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_14> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure15(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 15 pairs with index 14. Reading goes through m_14FieldMapper, and the return
   * type M_14 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
