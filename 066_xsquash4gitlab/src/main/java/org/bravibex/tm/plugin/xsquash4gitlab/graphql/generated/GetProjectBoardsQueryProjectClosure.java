/*
 * Serializes a project by writing its type name and then its boards object, whose content comes
 * from the boards' own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardsQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectBoardsQuery.Project project;

  GetProjectBoardsQueryProjectClosure(final GetProjectBoardsQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardsQuery.Project.$responseFields[0], project.__typename);
      // A missing boards object is passed as null instead of calling marshaller() on it.
      writer.writeObject(GetProjectBoardsQuery.Project.$responseFields[1],project.boards != null?project.boards.marshaller():null);
    }
  }
