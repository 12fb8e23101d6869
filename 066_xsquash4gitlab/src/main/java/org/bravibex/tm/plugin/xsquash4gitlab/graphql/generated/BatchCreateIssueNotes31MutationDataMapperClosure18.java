/*
 * Reads an M_17 by handing the ResponseReader to the Data.Mapper's m_17FieldMapper and returning
 * its result unchanged; the class numbered 18 handles field index 17.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_17> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure18(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_17 read(ResponseReader reader) {
    return mapper.m_17FieldMapper.map(reader);
  }
}
