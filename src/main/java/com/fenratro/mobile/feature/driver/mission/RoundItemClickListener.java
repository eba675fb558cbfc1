/*
 * A click listener for a row of the rounds list. It looks up the row's current item in the adapter
 * and passes it to the given function. The four kinds run identical code, so the action depends
 * only on the function supplied.
 */
package com.fenratro.mobile.feature.driver.mission;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.shared.DataBoundViewHolder;

import kotlin.jvm.functions.Function1;

public final class RoundItemClickListener implements View.OnClickListener
{
    public final int kind;
    public final MyMissionRoundsAdapter adapter;
    public final DataBoundViewHolder holder;
    public final Function1 function;

    /**
     * The holder and adapter must belong to the same list, since the holder's position is used to
     * index the adapter.
     */
    public RoundItemClickListener(DataBoundViewHolder holder, Function1 function, MyMissionRoundsAdapter myMissionRoundsAdapter, int i)
    {
        this.kind = i;
        this.holder = holder;
        this.function = function;
        this.adapter = myMissionRoundsAdapter;
    }

    @Override
    public final void onClick(View view)
    {
        MyMissionRoundsAdapter adapter = this.adapter;
        Function1 function1 = this.function;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (this.kind)
        {
            case 0:
            {
                // The position is read at click time, so it reflects moves since binding. -1
                // (RecyclerView.NO_POSITION) means the holder has no current position, and the
                // click is dropped.
                int i = viewHolder.getBindingAdapterPosition();
                if (i != -1)
                {
                    Object it = adapter.getItem(i);
                    // A null item throws NullPointerException before the function is called.
                    it.getClass();
                    function1.invoke(it);
                }
                break;
            }
            case 1:
            {
                int i = viewHolder.getBindingAdapterPosition();
                if (i != -1)
                {
                    Object it = adapter.getItem(i);
                    it.getClass();
                    function1.invoke(it);
                }
                break;
            }
            case 2:
            {
                int i = viewHolder.getBindingAdapterPosition();
                if (i != -1)
                {
                    Object it = adapter.getItem(i);
                    it.getClass();
                    function1.invoke(it);
                }
                break;
            }
            default:
            {
                int i = viewHolder.getBindingAdapterPosition();
                if (i != -1)
                {
                    Object it = adapter.getItem(i);
                    it.getClass();
                    function1.invoke(it);
                }
                break;
            }
        }
    }
}
