// Stand-in for the maker's stark library (stark.common.basic.redo.RedoUndoController): an
// undo/redo history of snapshots.
package stark.common.basic.redo;

import java.util.ArrayList;
import java.util.List;

public class RedoUndoController<T> {
    private final List<T> mItems = new ArrayList<>();
    /** Index of the current snapshot, -1 when the history is empty. */
    private int mIndex = -1;
    private final List<IListener<T>> mListeners = new ArrayList<>();

    /** Drops any redo tail, appends item as the current snapshot and notifies onDoChanged. */
    public void addDo(T item) {
        mItems.subList(mIndex + 1, mItems.size()).clear();
        mItems.add(item);
        mIndex = mItems.size() - 1;
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onDoChanged();
    }

    /** Steps back one and hands the snapshot now current to onUndo. */
    public void undo() {
        if (!canUndo()) return;
        T item = mItems.get(--mIndex);
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onUndo(item);
    }

    /** Steps forward one and hands the snapshot now current to onRedo. */
    public void redo() {
        if (!canRedo()) return;
        T item = mItems.get(++mIndex);
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onRedo(item);
    }

    public boolean canUndo() {
        return mIndex > 0;
    }

    public boolean canRedo() {
        return mIndex < mItems.size() - 1;
    }

    public void clear() {
        mItems.clear();
        mIndex = -1;
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onDoChanged();
    }

    public void addListener(IListener<T> listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void delListener(IListener<T> listener) {
        mListeners.remove(listener);
    }

    public interface IListener<T> {
        void onUndo(T item);

        void onRedo(T item);

        void onDoChanged();
    }
}
