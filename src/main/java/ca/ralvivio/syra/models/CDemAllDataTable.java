/*
 * Indexes CDemAllData objects three ways: a set of all entries, a map by id, and a multimap keyed
 * by (created date, user id). Each public method except reset is synchronized. add, replace and
 * the removes keep the three structures in step, with the set deciding whether an object counts as
 * new. validNotCorrupted only logs problems and never rejects an entry.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.EditableDataObjectList;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IEditableDataObjectList;
import ca.ralvivio.util1.ConcurrentHashSet;
import ca.ralvivio.util1.Pair;
import ca.ralvivio.util1.date.LocalDate;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public class CDemAllDataTable {
	private final static Logger logger = Logger.getLogger(CDemAllDataTable.class.getName());
	private SetMultimap<Pair<LocalDate, Integer>, CDemAllData> demAllDatas;
	private HashMap<Integer, CDemAllData> demAllDataById;
	private ConcurrentHashSet<CDemAllData> demAllDataSet;

	public CDemAllDataTable() {
		reset();
	}

	/**
	 * Clears the old structures before replacing them, so a caller still holding the set returned
	 * by getAll sees it emptied rather than stale.
	 */
	public void reset() {
		if (demAllDatas != null) {
			demAllDatas.clear();
		}
		if (demAllDataById != null) {
			demAllDataById.clear();
		}
		if (demAllDataSet != null) {
			demAllDataSet.clear();
		}
		demAllDatas = (LinkedHashMultimap) LinkedHashMultimap.create();
		demAllDataById = new HashMap<>(1000);
		demAllDataSet = new ConcurrentHashSet<>(1000, 8);
	}

	/**
	 * Logs at SEVERE the first problem found (a null entry, a null id, or a dirty entry) and
	 * returns; the caller goes on either way.
	 */
	private void validNotCorrupted(String message, CDemAllData demAllData) {
		if (demAllData == null) {
			logger.severe(message + " CDemAllData.corruption demAllData is null");
			return;
		}
		if (demAllData.getId() == null) {
			logger.severe(message + " CDemAllData.corruption demAllData.id is null " + demAllData);
			return;
		}
		if (demAllData.isDirty()) {
			logger.severe(message + " CDemAllData.corruption demAllData.isDirty == true " + demAllData);
			return;
		}
	}

	public synchronized IEditableDataObjectList<CDemAllData> get(LocalDate localDate, Integer userId) {
		Pair<LocalDate, Integer> key = Pair.newPair(localDate, userId);
		Collection<CDemAllData> col = demAllDatas.get(key);
		if (col == null) {
			return EditableDataObjectList.emptyList();
		}
		EditableDataObjectList<CDemAllData> list = new EditableDataObjectList(col);
		for (CDemAllData demAllData : list) {
			validNotCorrupted("getDemUser", demAllData);
		}
		return list;
	}

	/**
	 * Only an object not yet in the set gets indexed. Its key uses the current created date and
	 * user id, and the id map keeps the last object put for a given id.
	 */
	public synchronized boolean add(CDemAllData demAllData) {
		boolean added;

		if (demAllData == null) {
			return false;
		}
		validNotCorrupted("add", demAllData);
		added = demAllDataSet.add(demAllData);
		if (added) {
			Integer userId = demAllData.getIdUser();
			Pair<LocalDate, Integer> key = Pair.newPair(demAllData.getCreatedLocalDate(), userId);
			demAllDatas.put(key, demAllData);
			demAllDataById.put(demAllData.getId(), demAllData);
		}
		return added;
	}
	public synchronized void addAll(Collection<CDemAllData> listDemAllData) {
		if (listDemAllData != null) {
			for (CDemAllData demAllData : listDemAllData) {
				add(demAllData);
			}
		}
	}
	/**
	 * remove scans every key instead of computing one, because the object's user or date may have
	 * changed since it was added; add then files it under its current key.
	 */
	public synchronized boolean replace(CDemAllData demAllData) {
		if (demAllData == null) {
			return false;
		}
		remove(demAllData);
		return add(demAllData);
	}

	private synchronized void remove(CDemAllData demAllData) {
		if (demAllData == null) {
			return;
		}

		demAllDataSet.remove(demAllData);
		demAllDataById.remove(demAllData.getId());

		// A key whose only value is this object is dropped whole; otherwise just the object leaves
		// that key's collection.
		Iterator<Map.Entry<Pair<LocalDate, Integer>, Collection<CDemAllData>>> iterator = demAllDatas.asMap().entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Pair<LocalDate, Integer>, Collection<CDemAllData>> entry = iterator.next();
			Collection<CDemAllData> values = entry.getValue();
			if (values.size() == 1 && values.contains(demAllData)) {
				iterator.remove();
			} else {
				values.remove(demAllData);
			}
		}
	}

	/**
	 * Arguments come as (user, date) while the key is (date, user); every object under the key
	 * leaves the set and the id map before the key is dropped.
	 */
	public synchronized void remove(Integer userId, LocalDate localDate) {
		Pair<LocalDate, Integer> key = Pair.newPair(localDate, userId);
		Collection<CDemAllData> col = demAllDatas.get(key);
		demAllDataSet.removeAll(col);
		for (CDemAllData demAllData : col) {
			demAllDataById.remove(demAllData.getId());
		}
		demAllDatas.asMap().remove(key);
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public synchronized Collection<CDemAllData> getAll() {
		for (CDemAllData demAllData : demAllDataSet) {
			validNotCorrupted("getAll", demAllData);
		}
		return demAllDataSet;
	}

	/**
	 * Checks every entry before the lookup, so each call walks the whole set.
	 */
	public synchronized CDemAllData get(Integer id) {
		for (CDemAllData demAllData : demAllDataSet) {
			validNotCorrupted("getId", demAllData);
		}
		return demAllDataById.get(id);
	}

}
