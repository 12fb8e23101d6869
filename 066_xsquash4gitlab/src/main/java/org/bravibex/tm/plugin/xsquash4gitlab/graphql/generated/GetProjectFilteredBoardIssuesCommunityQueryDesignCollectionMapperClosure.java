/*
 * Parses the project object inside a design collection by passing the reader to the
 * project1FieldMapper of the held DesignCollection.Mapper and returning the resulting Project1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.DesignCollection;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Project1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryDesignCollectionMapperClosure implements ResponseReader.ObjectReader<Project1> {

  final DesignCollection.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryDesignCollectionMapperClosure(final DesignCollection.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Project1 read(ResponseReader reader) {
    // The reader goes to the mapper unchanged, and no null handling takes place here.
    return mapper.project1FieldMapper.map(reader);
  }
}
