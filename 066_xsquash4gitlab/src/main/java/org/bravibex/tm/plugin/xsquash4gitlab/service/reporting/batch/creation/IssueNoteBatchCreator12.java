/*
 * Posts twelve issue notes in one generated GraphQL mutation and reports, per issue global id, the
 * created note's id and url or the errors returned. processBatch validates the list length against
 * getHandledBatchSize before touching the client, then writes note i into builder slots
 * id<i>/body<i> for i from 0 to 11. It then calls the client with the mutation and a converter
 * lambda. The converter walks reply fields m_0 to m_11 in the same order and looks up the issue id
 * at each index. The list's order and length are the only link between what is sent and what is
 * read back.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes12Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Creator for note batches matching provided numeric literal.
 * 12 elements batch.
 * <br/>
 * This specialisation of {@link IssueNoteBatchCreator} allows stricter checks at runtime, which ensures that an invalid batch size will be
 * detected prior to any GitLab API access.
 * <br/>
 * Note : this is a trivial implementation but must be adapted if other batch sizes are created.
 */
public class IssueNoteBatchCreator12 implements IssueNoteBatchCreator {

	/**
	 * Note batch size
	 *
	 * @return number of notes to process in a single batch
	 */
	@Override
	public int getHandledBatchSize() {
		// Twelve matches the twelve numbered pairs set on the builder and the twelve reply fields
		// read below; the three must change together.
		return 12;
	}

	/**
	 * Process a single batch that has length matching your numeric literal (no more, no less).
	 *
	 * @param client client that can be used to perform API request.
	 * @param batch  batch of notes to process in a single API request.
	 * @return map results of note creation.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Checked up front so a wrongly sized list fails before any GitLab request is sent. With
		// eleven notes, batch.get(11) would otherwise throw an IndexOutOfBoundsException, and with
		// thirteen notes the thirteenth would never be sent.
		if (batch.size() != this.getHandledBatchSize()) {
			// Thrown as an unchecked exception, so nothing in the signature warns the caller; they
			// must size the list from getHandledBatchSize.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Builder slots are filled strictly by list index. For example, the note at index 7
		// becomes id7 and body7, and its outcome is later read from m_7.
		BatchCreateIssueNotes12Mutation mut = BatchCreateIssueNotes12Mutation
			.builder()
			.id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody).id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody).id2(batch.get(2).issueGlobalId)
			.body2(batch.get(2).noteBody).id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody).id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody)
			.id5(batch.get(5).issueGlobalId).body5(batch.get(5).noteBody).id6(batch.get(6).issueGlobalId).body6(batch.get(6).noteBody).id7(batch.get(7).issueGlobalId)
			.body7(batch.get(7).noteBody).id8(batch.get(8).issueGlobalId).body8(batch.get(8).noteBody).id9(batch.get(9).issueGlobalId).body9(batch.get(9).noteBody)
			.id10(batch.get(10).issueGlobalId).body10(batch.get(10).noteBody).id11(batch.get(11).issueGlobalId).body11(batch.get(11).noteBody)
			.build();

		// The converter output is returned directly; throwTopLevelErrors is set to true in the
		// options, and the converter only deals with the numbered reply fields.
		return client.executeAndConvert(
			mut,
			(data, rawTopLevelErrors) -> {
				// One entry per distinct issueGlobalId. If two notes target the same issue, the
				// put for the higher index replaces the lower one's result, so duplicates lose
				// data.
				Map<String, NoteCreationResult> results = new HashMap<>();

				// Skipped entirely when m_0 is null, which leaves that issue out of the map. When
				// present, the id is converted with toString, the id and url fall back to null
				// when no note came back, and errors fall back to an empty list. For example, a
				// reply with a note but no errors gives (id, url, []).
				if (data.m_0() != null) {
					results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				// Index 1 uses the same null handling; each following block differs only in its
				// slot number.
				if (data.m_1() != null) {
					results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_2() != null) {
					results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_3() != null) {
					results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_4() != null) {
					results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_5() != null) {
					results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_6() != null) {
					results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_7() != null) {
					results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_8() != null) {
					results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				if (data.m_9() != null) {
					results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				// Slot 10 maps the eleventh note, batch.get(10), the same way.
				if (data.m_10() != null) {
					results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}
				// Last slot: m_11 is paired with batch.get(11), the twelfth note, which the size
				// check guarantees is present.
				if (data.m_11() != null) {
					results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
						Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())
					));
				}

				// Contains between zero and twelve entries, depending on how many reply slots were
				// non-null and how many issue ids were distinct.
				return results;
			},
			GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)
		);
	}
}
