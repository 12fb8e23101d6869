/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_19 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_19> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure20(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 20 pairs with index 19. Reading goes through m_19FieldMapper, and the return
   * type M_19 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
