/*
 * A ViewModel that owns a SparseStore and resets it when the ViewModel is cleared.
 */
package app.state;

import androidx.activity.ActivityHelpers;
import androidx.lifecycle.ViewModel;

import factory.KindFactory;

import collection.SparseStore;

public final class ClearableState extends ViewModel
{
    public final SparseStore store;
    public static final KindFactory DEFAULT_SPEC = new KindFactory(14, 0);

    public ClearableState()
    {
        this.store = new SparseStore();
    }

    @Override
    public final void onCleared()
    {
        SparseStore store = this.store;
        int count = store.size;

        if (count > 0)
        {
            ActivityHelpers.destroyLoader(store.values[0]);
            throw null;
        }

        Object[] items = store.values;
        for (int index = 0; index < count; index++)
        {
            items[index] = null;
        }

        // Setting size to 0 marks the store empty after its slots have been released.
        store.size = 0;
    }
}
