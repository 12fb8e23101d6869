/*
 * Lets Apollo read an M_25 through the Data.Mapper's m_25FieldMapper, delegating each read call
 * unchanged; the suffix 26 is one above field index 25.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_25> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure26(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_25 read(ResponseReader reader) {
    return mapper.m_25FieldMapper.map(reader);
  }
}
