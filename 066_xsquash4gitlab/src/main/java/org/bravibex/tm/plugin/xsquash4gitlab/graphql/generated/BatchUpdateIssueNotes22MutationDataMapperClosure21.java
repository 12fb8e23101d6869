/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_20 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_20> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure21(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 21 pairs with index 20. Reading goes through m_20FieldMapper, and the return
   * type M_20 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
