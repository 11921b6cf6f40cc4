/*
 * Shows MaintainVo items in a RecyclerView. Each row fills four text views from one item: the area
 * name, a labelled step, and two further fields. The list passed to the constructor is held by
 * reference, so changes to it appear once the owner notifies the adapter. Row taps go through the
 * ViewHolder to an optional ItemClickListener, which can fetch the tapped item with getItem.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerel.busanlife.vo.MaintainVo;

import java.util.ArrayList;

public class MaintainRecyclerViewAdapter extends RecyclerView.Adapter<MaintainRecyclerViewAdapter.ViewHolder>
{
    private ArrayList<MaintainVo> mMaintain;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    MaintainRecyclerViewAdapter(Context context, ArrayList<MaintainVo> maintain)
    {
        this.mInflater = LayoutInflater.from(context);
        this.mMaintain = maintain;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while the RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.items_apt_build_map, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        MaintainVo oItem = mMaintain.get(position);
        String strItem = oItem.areaName;
        holder.tvItem1.setText(strItem);

        // Only the step value gets a fixed label prefix; the other three fields are shown as they
        // are.
        strItem = "사업추진단계: " + oItem.step;
        holder.tvItem2.setText(strItem);

        strItem = oItem.generationJoo;
        holder.tvItem3.setText(strItem);

        strItem = oItem.businessEntities;
        holder.tvItem4.setText(strItem);
    }

    // total number of rows
    @Override
    public int getItemCount()
    {
        // Counts straight from the held list, so the list passed in must not be null.
        return mMaintain.size();
    }

    // 상위 클래스에서 참조하기 위해
    public MaintainVo getItem(int position)
    {
        // Reads the same list and index the rows are bound from, so a position from onItemClick
        // maps to the item the user saw.
        return mMaintain.get(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvItem1;
        TextView tvItem2;
        TextView tvItem3;
        TextView tvItem4;

        ViewHolder(View itemView)
        {
            super(itemView);
            tvItem1 = itemView.findViewById(R.id.tv_item1);
            tvItem2 = itemView.findViewById(R.id.tv_item2);
            tvItem3 = itemView.findViewById(R.id.tv_item3);
            tvItem4 = itemView.findViewById(R.id.tv_item4);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after items move. NO_POSITION, returned while the row is being
                    // removed or laid out, is skipped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                    {
                        // With no listener set, taps are silently ignored.
                        if (mClickListener != null) mClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener)
    {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener
    {
        void onItemClick(View view, int position);
    }
}
