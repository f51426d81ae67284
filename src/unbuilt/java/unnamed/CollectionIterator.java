/*
 * Walks an indexed map by position, yielding keys, entries or values depending on the variant, and
 * fails fast when the map's modification count no longer matches. The cursor holds the next index
 * to return, or -1 when done. lastReturned remembers the index for remove, which deletes through
 * the map and raises the expected count by 32. The iterator therefore keeps working only if the
 * map's own remove changes modCount by that same amount.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator {
	
	public final int variant;
	public final IndexedArrayMap collectionRef;
	public final IndexedArrayMap parentRef;
	
	public int expectedModCount;
	
	public int cursor;
	
	public int lastReturned;

	public CollectionIterator(IndexedArrayMap collection, int variant) {
		this.variant = variant;
		this.collectionRef = collection;
		this.parentRef = collection;
		this.expectedModCount = collection.modCount;
		// -1 marks exhaustion, so an empty map reports hasNext false from the start.
		this.cursor = collection.isEmpty() ? -1 : 0;
		this.lastReturned = -1;
	}

	@Override
	public boolean hasNext() {
		return this.cursor >= 0;
	}

	@Override
	public Object next() {
		IndexedArrayMap ref = this.parentRef;
		if (ref.modCount == this.expectedModCount) {
			if (this.hasNext()) {
				this.lastReturned = this.cursor;
				int variant = this.variant;

				IndexedArrayMap collection = this.collectionRef;
				Object nextElement;
				// variant 0 yields keys, 1 yields entries, anything else yields values
				switch (variant) {
				case 0:
					nextElement = collection.keyArray()[this.lastReturned];
					break;
				case 1:
					nextElement = new IndexedEntry(collection, this.lastReturned);
					break;
				default:
					nextElement = collection.valueArray()[this.lastReturned];
				}

				this.cursor += 1;
				// For example, with count 3, returning index 2 moves the cursor to 3, which is
				// then replaced by -1.
				this.cursor = this.cursor >= ref.count ? -1 : this.cursor;

				return nextElement;
			} else {
				ExceptionThrowers.throwNoSuchElement();
			}
		} else {
			SwitchDispatcher.throwConcurrentModification();
		}
		// This is only reached if the throwing helpers above return normally.
		return null;
	}
	
	@Override
	public void remove() {
		IndexedArrayMap ref = this.parentRef;
		if (ref.modCount == this.expectedModCount) {
			// Each remove needs a next() since the last remove; lastReturned is reset to -1 below
			// to enforce this.
			ExecutorUtils.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
			this.expectedModCount += 32;
			ref.remove(ref.keyArray()[this.lastReturned]);
			// Steps back one position; if iteration had already ended, -1 becomes -2, which
			// hasNext still reads as finished.
			this.cursor -= 1;
			this.lastReturned = -1;
		} else {
			SwitchDispatcher.throwConcurrentModification();
		}

	}
}
