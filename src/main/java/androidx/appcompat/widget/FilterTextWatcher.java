/*
 * On every text change, passes the whole current text to the shown list adapter's filter. That
 * filter works off the main thread and refreshes the list when it finishes. The before and after
 * callbacks do nothing, and kind is stored but not read.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Filters the shown list by the text typed into the filter box.
 */
public final class FilterTextWatcher implements TextWatcher
{
    public final int kind;
    public final landlineGSMFilter filterActivity;

    public FilterTextWatcher(int kind, landlineGSMFilter activity)
    {
        this.kind = kind;
        this.filterActivity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        filterActivity.simpleAdapter.getFilter().filter(s);
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }
}
