/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_1 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_1> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure2(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 2 pairs with index 1. Reading goes through m_1FieldMapper, and the return
   * type M_1 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_1 read(ResponseReader reader) {
    return mapper.m_1FieldMapper.map(reader);
  }
}
