/*
 * Sends a single GraphQL mutation that updates exactly forty existing issue notes at once, and
 * turns the response into error messages keyed by issue global id. processBatch first rejects any
 * batch whose length differs from getHandledBatchSize. It then fills builder slot N with the note
 * id and new body of batch element N and runs the mutation through the client. The converter pairs
 * each per-slot result m_N with the issue id of element N, then hands the same map to the
 * inherited top-level error step before returning it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import static java.util.Map.entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes40Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Fixed-size variant: its two overrides only agree with each other because the generated mutation
 * exposes exactly forty numbered id/body pairs and forty result fields, numbered 0 to 39.
 */
public class IssueNoteBatchUpdater40 extends AbstractIssueNoteBatchUpdater {
	@Override
	public int getHandledBatchSize() {
		// Must equal the number of slots the builder below fills. If it were raised to 41, the
		// size check would pass a 41-element batch and element 40 would silently never be sent. If
		// it were lowered to 39, batch.get(39) would throw IndexOutOfBoundsException while the
		// mutation is being built.
		return 40;
	}

	/**
	 * Builds the whole request from the batch, executes it once, and returns whatever the
	 * converter lambda produces. No per-note request is made, so all forty updates succeed or
	 * report errors together in one round trip.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Checked before anything is built or sent, so a wrongly sized batch fails fast without a
		// network call. Without it, a batch of 12 would fail part-way through the builder at
		// batch.get(12). A batch of 50 would quietly drop notes 40 to 49.
		if(batch.size() != getHandledBatchSize()) {
			// Unchecked, so it propagates straight to the caller, and no error map is returned for
			// a rejected batch.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}
		// Slot N always receives element N's existingNoteGlobalId and noteBody. That fixed index
		// pairing is the only link between a request slot and the batch entry it belongs to.
		// Reordering these calls, or mixing indexes between an id and a body, would update the
		// wrong note with the wrong text.
		BatchUpdateIssueNotes40Mutation mut = BatchUpdateIssueNotes40Mutation.builder()
				.id0(batch.get(0).existingNoteGlobalId).body0(batch.get(0).noteBody)
				.id1(batch.get(1).existingNoteGlobalId).body1(batch.get(1).noteBody)
				.id2(batch.get(2).existingNoteGlobalId).body2(batch.get(2).noteBody)
				.id3(batch.get(3).existingNoteGlobalId).body3(batch.get(3).noteBody)
				.id4(batch.get(4).existingNoteGlobalId).body4(batch.get(4).noteBody)
				.id5(batch.get(5).existingNoteGlobalId).body5(batch.get(5).noteBody)
				.id6(batch.get(6).existingNoteGlobalId).body6(batch.get(6).noteBody)
				.id7(batch.get(7).existingNoteGlobalId).body7(batch.get(7).noteBody)
				.id8(batch.get(8).existingNoteGlobalId).body8(batch.get(8).noteBody)
				.id9(batch.get(9).existingNoteGlobalId).body9(batch.get(9).noteBody)
				.id10(batch.get(10).existingNoteGlobalId).body10(batch.get(10).noteBody)
				.id11(batch.get(11).existingNoteGlobalId).body11(batch.get(11).noteBody)
				.id12(batch.get(12).existingNoteGlobalId).body12(batch.get(12).noteBody)
				.id13(batch.get(13).existingNoteGlobalId).body13(batch.get(13).noteBody)
				.id14(batch.get(14).existingNoteGlobalId).body14(batch.get(14).noteBody)
				.id15(batch.get(15).existingNoteGlobalId).body15(batch.get(15).noteBody)
				.id16(batch.get(16).existingNoteGlobalId).body16(batch.get(16).noteBody)
				.id17(batch.get(17).existingNoteGlobalId).body17(batch.get(17).noteBody)
				.id18(batch.get(18).existingNoteGlobalId).body18(batch.get(18).noteBody)
				.id19(batch.get(19).existingNoteGlobalId).body19(batch.get(19).noteBody)
				.id20(batch.get(20).existingNoteGlobalId).body20(batch.get(20).noteBody)
				.id21(batch.get(21).existingNoteGlobalId).body21(batch.get(21).noteBody)
				.id22(batch.get(22).existingNoteGlobalId).body22(batch.get(22).noteBody)
				.id23(batch.get(23).existingNoteGlobalId).body23(batch.get(23).noteBody)
				.id24(batch.get(24).existingNoteGlobalId).body24(batch.get(24).noteBody)
				.id25(batch.get(25).existingNoteGlobalId).body25(batch.get(25).noteBody)
				.id26(batch.get(26).existingNoteGlobalId).body26(batch.get(26).noteBody)
				.id27(batch.get(27).existingNoteGlobalId).body27(batch.get(27).noteBody)
				.id28(batch.get(28).existingNoteGlobalId).body28(batch.get(28).noteBody)
				.id29(batch.get(29).existingNoteGlobalId).body29(batch.get(29).noteBody)
				.id30(batch.get(30).existingNoteGlobalId).body30(batch.get(30).noteBody)
				.id31(batch.get(31).existingNoteGlobalId).body31(batch.get(31).noteBody)
				.id32(batch.get(32).existingNoteGlobalId).body32(batch.get(32).noteBody)
				.id33(batch.get(33).existingNoteGlobalId).body33(batch.get(33).noteBody)
				.id34(batch.get(34).existingNoteGlobalId).body34(batch.get(34).noteBody)
				.id35(batch.get(35).existingNoteGlobalId).body35(batch.get(35).noteBody)
				.id36(batch.get(36).existingNoteGlobalId).body36(batch.get(36).noteBody)
				.id37(batch.get(37).existingNoteGlobalId).body37(batch.get(37).noteBody)
				.id38(batch.get(38).existingNoteGlobalId).body38(batch.get(38).noteBody)
				.id39(batch.get(39).existingNoteGlobalId).body39(batch.get(39).noteBody)
				.build();

		// The converter gets the typed response data plus the top-level errors. It returns the
		// error lists keyed by issue global id.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Map.ofEntries throws IllegalArgumentException if two notes in the batch share an
			// issueGlobalId, and NullPointerException if any id is null. Callers must therefore
			// pass 40 distinct, non-null ids. For example, submitting two notes of the same issue
			// in one batch fails here, after the request has already been executed. The immutable
			// map is copied into a HashMap so the result stays mutable for the top-level error
			// step below. Each value is never null: a missing m_N result, or a null errors
			// field, becomes a new empty list. That means an empty list does not prove the update
			// succeeded when the per-slot result was absent. m_N is read for batch element N, so
			// the index pairing set up in the builder is what ties each reported error to the
			// correct note.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
					entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0())
							.map(BatchUpdateIssueNotes40Mutation.M_0::errors).orElse(new ArrayList<>())),
					entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1())
							.map(BatchUpdateIssueNotes40Mutation.M_1::errors).orElse(new ArrayList<>())),
					entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2())
							.map(BatchUpdateIssueNotes40Mutation.M_2::errors).orElse(new ArrayList<>())),
					entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3())
							.map(BatchUpdateIssueNotes40Mutation.M_3::errors).orElse(new ArrayList<>())),
					entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4())
							.map(BatchUpdateIssueNotes40Mutation.M_4::errors).orElse(new ArrayList<>())),
					entry(batch.get(5).issueGlobalId, Optional.ofNullable(data.m_5())
							.map(BatchUpdateIssueNotes40Mutation.M_5::errors).orElse(new ArrayList<>())),
					entry(batch.get(6).issueGlobalId, Optional.ofNullable(data.m_6())
							.map(BatchUpdateIssueNotes40Mutation.M_6::errors).orElse(new ArrayList<>())),
					entry(batch.get(7).issueGlobalId, Optional.ofNullable(data.m_7())
							.map(BatchUpdateIssueNotes40Mutation.M_7::errors).orElse(new ArrayList<>())),
					entry(batch.get(8).issueGlobalId, Optional.ofNullable(data.m_8())
							.map(BatchUpdateIssueNotes40Mutation.M_8::errors).orElse(new ArrayList<>())),
					entry(batch.get(9).issueGlobalId, Optional.ofNullable(data.m_9())
							.map(BatchUpdateIssueNotes40Mutation.M_9::errors).orElse(new ArrayList<>())),
					entry(batch.get(10).issueGlobalId, Optional.ofNullable(data.m_10())
							.map(BatchUpdateIssueNotes40Mutation.M_10::errors).orElse(new ArrayList<>())),
					entry(batch.get(11).issueGlobalId, Optional.ofNullable(data.m_11())
							.map(BatchUpdateIssueNotes40Mutation.M_11::errors).orElse(new ArrayList<>())),
					entry(batch.get(12).issueGlobalId, Optional.ofNullable(data.m_12())
							.map(BatchUpdateIssueNotes40Mutation.M_12::errors).orElse(new ArrayList<>())),
					entry(batch.get(13).issueGlobalId, Optional.ofNullable(data.m_13())
							.map(BatchUpdateIssueNotes40Mutation.M_13::errors).orElse(new ArrayList<>())),
					entry(batch.get(14).issueGlobalId, Optional.ofNullable(data.m_14())
							.map(BatchUpdateIssueNotes40Mutation.M_14::errors).orElse(new ArrayList<>())),
					entry(batch.get(15).issueGlobalId, Optional.ofNullable(data.m_15())
							.map(BatchUpdateIssueNotes40Mutation.M_15::errors).orElse(new ArrayList<>())),
					entry(batch.get(16).issueGlobalId, Optional.ofNullable(data.m_16())
							.map(BatchUpdateIssueNotes40Mutation.M_16::errors).orElse(new ArrayList<>())),
					entry(batch.get(17).issueGlobalId, Optional.ofNullable(data.m_17())
							.map(BatchUpdateIssueNotes40Mutation.M_17::errors).orElse(new ArrayList<>())),
					entry(batch.get(18).issueGlobalId, Optional.ofNullable(data.m_18())
							.map(BatchUpdateIssueNotes40Mutation.M_18::errors).orElse(new ArrayList<>())),
					entry(batch.get(19).issueGlobalId, Optional.ofNullable(data.m_19())
							.map(BatchUpdateIssueNotes40Mutation.M_19::errors).orElse(new ArrayList<>())),
					entry(batch.get(20).issueGlobalId, Optional.ofNullable(data.m_20())
							.map(BatchUpdateIssueNotes40Mutation.M_20::errors).orElse(new ArrayList<>())),
					entry(batch.get(21).issueGlobalId, Optional.ofNullable(data.m_21())
							.map(BatchUpdateIssueNotes40Mutation.M_21::errors).orElse(new ArrayList<>())),
					entry(batch.get(22).issueGlobalId, Optional.ofNullable(data.m_22())
							.map(BatchUpdateIssueNotes40Mutation.M_22::errors).orElse(new ArrayList<>())),
					entry(batch.get(23).issueGlobalId, Optional.ofNullable(data.m_23())
							.map(BatchUpdateIssueNotes40Mutation.M_23::errors).orElse(new ArrayList<>())),
					entry(batch.get(24).issueGlobalId, Optional.ofNullable(data.m_24())
							.map(BatchUpdateIssueNotes40Mutation.M_24::errors).orElse(new ArrayList<>())),
					entry(batch.get(25).issueGlobalId, Optional.ofNullable(data.m_25())
							.map(BatchUpdateIssueNotes40Mutation.M_25::errors).orElse(new ArrayList<>())),
					entry(batch.get(26).issueGlobalId, Optional.ofNullable(data.m_26())
							.map(BatchUpdateIssueNotes40Mutation.M_26::errors).orElse(new ArrayList<>())),
					entry(batch.get(27).issueGlobalId, Optional.ofNullable(data.m_27())
							.map(BatchUpdateIssueNotes40Mutation.M_27::errors).orElse(new ArrayList<>())),
					entry(batch.get(28).issueGlobalId, Optional.ofNullable(data.m_28())
							.map(BatchUpdateIssueNotes40Mutation.M_28::errors).orElse(new ArrayList<>())),
					entry(batch.get(29).issueGlobalId, Optional.ofNullable(data.m_29())
							.map(BatchUpdateIssueNotes40Mutation.M_29::errors).orElse(new ArrayList<>())),
					entry(batch.get(30).issueGlobalId, Optional.ofNullable(data.m_30())
							.map(BatchUpdateIssueNotes40Mutation.M_30::errors).orElse(new ArrayList<>())),
					entry(batch.get(31).issueGlobalId, Optional.ofNullable(data.m_31())
							.map(BatchUpdateIssueNotes40Mutation.M_31::errors).orElse(new ArrayList<>())),
					entry(batch.get(32).issueGlobalId, Optional.ofNullable(data.m_32())
							.map(BatchUpdateIssueNotes40Mutation.M_32::errors).orElse(new ArrayList<>())),
					entry(batch.get(33).issueGlobalId, Optional.ofNullable(data.m_33())
							.map(BatchUpdateIssueNotes40Mutation.M_33::errors).orElse(new ArrayList<>())),
					entry(batch.get(34).issueGlobalId, Optional.ofNullable(data.m_34())
							.map(BatchUpdateIssueNotes40Mutation.M_34::errors).orElse(new ArrayList<>())),
					entry(batch.get(35).issueGlobalId, Optional.ofNullable(data.m_35())
							.map(BatchUpdateIssueNotes40Mutation.M_35::errors).orElse(new ArrayList<>())),
					entry(batch.get(36).issueGlobalId, Optional.ofNullable(data.m_36())
							.map(BatchUpdateIssueNotes40Mutation.M_36::errors).orElse(new ArrayList<>())),
					entry(batch.get(37).issueGlobalId, Optional.ofNullable(data.m_37())
							.map(BatchUpdateIssueNotes40Mutation.M_37::errors).orElse(new ArrayList<>())),
					entry(batch.get(38).issueGlobalId, Optional.ofNullable(data.m_38())
							.map(BatchUpdateIssueNotes40Mutation.M_38::errors).orElse(new ArrayList<>())),
					entry(batch.get(39).issueGlobalId, Optional.ofNullable(data.m_39())
							.map(BatchUpdateIssueNotes40Mutation.M_39::errors).orElse(new ArrayList<>()))
			));
			// Runs only after all forty per-slot entries exist, and is given the same batch list
			// and the same mutable map. Anything it adds or changes is merged into the slot-level
			// errors rather than replacing the map, and it becomes part of the value processBatch
			// returns.
			extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);
			// The map returned here is the converter's result, and processBatch returns exactly
			// what executeAndConvert yields for it. Its keys are the forty issue ids from the
			// batch, plus whatever the top-level step may have added.
			return errorsByIssueId;
		});
	}
}
