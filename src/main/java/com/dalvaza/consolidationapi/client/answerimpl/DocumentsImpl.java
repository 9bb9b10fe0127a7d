/*
 * Wraps the document list of a listDocuments answer. size and iterator both read whichever list
 * was last given to setDocuments, which is kept as the same object, not copied.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Document;
import com.dalvaza.consolidationapi.client.answer.Documents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The collection behind this class is never null: the setter refuses null.
 */
public class DocumentsImpl implements Documents, Serializable {

	/**
	 * Starts empty, so an instance whose setter is never called reports size 0.
	 */
	private List<Document> documents = new ArrayList<Document>();

	public List<Document> getDocuments() {
		return documents;
	}

	public void setDocuments(List<Document> documents) {
		if (documents == null) {
			throw new NullPointerException("documents can't be null");
		}
		this.documents = documents;
	}

	@Override
	public int size() {
		return documents.size();
	}

	@Override
	public Iterator<Document> iterator() {
		return documents.iterator();
	}
}
