/*
 * Lists rejection reasons, each as a checkbox and a label, and reports a tap on either the
 * checkbox or the whole row to a listener as that row's position. The adapter only reads each
 * bean's checked flag and never changes it. A tapped checkbox flips its own look, but the next
 * bind resets it from isChecked unless the listener updates the bean. setListener must be called
 * before the first tap.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.RejectionReasonBean;
import com.obvavel.util.ListUtils;

import java.util.List;

public class ChooseRejectReasonAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private LayoutInflater inflater;
    private List<RejectionReasonBean> rejectReasons;
    private RejectReasonListener listener;

    public void setListener(RejectReasonListener listener) {
        this.listener = listener;
    }

    public ChooseRejectReasonAdapter(Context context, List<RejectionReasonBean> rejectReasons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.rejectReasons = rejectReasons;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(rejectReasons);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChooseRejectViewHolder chooseRejectViewHolder = null;
        // Holders of any other type are skipped instead of failing a cast.
        if (viewHolder instanceof ChooseRejectViewHolder) {
            chooseRejectViewHolder = (ChooseRejectViewHolder) viewHolder;
        }

        if (chooseRejectViewHolder == null) {
            return;
        }

        chooseRejectViewHolder.tvExpressName.setText(rejectReasons.get(position).getName());
        // Every bind sets the state from the bean, so a recycled row never keeps a previous row's
        // check.
        chooseRejectViewHolder.cbChooseExpress.setChecked(rejectReasons.get(position).isChecked() ? true : false);
        chooseRejectViewHolder.cbChooseExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. listener has no null check, so a
                // tap before setListener throws.
                listener.onRejectReasonSelected(position);
            }
        });

        chooseRejectViewHolder.ll_item_choose_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRejectReasonSelected(position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.choose_reject_reason_item, parent, false);
        return new ChooseRejectViewHolder(view);
    }

    public class ChooseRejectViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbChooseExpress;
        TextView tvExpressName;
        LinearLayout ll_item_choose_reason;

        public ChooseRejectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Receives the adapter position of the tapped reason, which callers use as an index into their
     * own list.
     */
    public interface RejectReasonListener {
        void onRejectReasonSelected(int position);
    }
    

}
