/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_21 object, the highest index
 * among the twenty-two.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_21> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure22(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 22 pairs with index 21. Reading goes through m_21FieldMapper, and the return
   * type M_21 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_21 read(ResponseReader reader) {
    return mapper.m_21FieldMapper.map(reader);
  }
}
