/*
 * Builds a chain of trie nodes over consecutive integer keys. insert goes down one level per key
 * from srcKey to tgtKey, reusing existing children, and marks the last node by storing the indexer
 * in its lastKey.
 */
package unnamed;

import android.util.SparseArray;

public final class IntKeyTrieNode {

    public final SparseArray children;
    public KeyIndexer lastKey;

    public IntKeyTrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(KeyIndexer keyIndexer, int srcKey, int tgtKey) {

        SparseArray intKeyTrieNodeArray = this.children;
        int childIndex = keyIndexer.indexOf(srcKey);

        IntKeyTrieNode intKeyTrieNode = intKeyTrieNodeArray == null ? null : (IntKeyTrieNode) intKeyTrieNodeArray.get(childIndex);
        if (intKeyTrieNode == null) {
            intKeyTrieNode = new IntKeyTrieNode(1);
            this.children.put(keyIndexer.indexOf(srcKey), intKeyTrieNode);
        }
        // Recursion stops once srcKey reaches tgtKey. For example, srcKey 3 and tgtKey 5 visit the
        // children at the indexes of 3, 4 and 5, and tag the third one.
        if (tgtKey > srcKey) {
            intKeyTrieNode.insert(keyIndexer, srcKey + 1, tgtKey);
        } else {
            intKeyTrieNode.lastKey = keyIndexer;
        }
    }
}
