/*
 * Shows return reasons as checkable rows and reports which row the user taps. Each row's label and
 * check state come from the ReasonData at that position. A tap on the check box or anywhere on the
 * row goes to OnReasonClickListener with that position. The adapter never changes the data itself,
 * so the listener must update isChecked and refresh the list. The caller's list is held by
 * reference, so its changes appear after a notify call.
 */
package com.obvavel.aftersales.adapter;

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
import com.obvavel.api.data.aftersale.ReasonData;

import java.util.List;

/**
 * 提交退货--选择原因
 */

public class ChooseReasonAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ReasonData> reasons;
    private String selectedReason;

    public ChooseReasonAdapter(Context context, List<ReasonData> reasons, String chooseExpress) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.reasons = reasons;
        selectedReason = chooseExpress;
    }

    private ChooseReasonAdapter.OnReasonClickListener listener;

    /**
     * Must be set before any row is tapped, since both click handlers call the listener directly.
     */
    public void setListener(ChooseReasonAdapter.OnReasonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.choose_express_item, parent, false);
        ChooseReasonAdapter.ChooseReasonViewHolder holder = new ChooseReasonAdapter.ChooseReasonViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChooseReasonAdapter.ChooseReasonViewHolder chooseReasonHolder = holder instanceof ChooseReasonAdapter.ChooseReasonViewHolder ? (ChooseReasonAdapter.ChooseReasonViewHolder) holder : null;
        if (chooseReasonHolder == null) {
            return;
        }
        chooseReasonHolder.tvExpressName.setText(reasons.get(position).getName());
        // Both branches set the box, so a holder that is bound again does not keep the state from
        // its last bind.
        if (reasons.get(position).isChecked()){
            chooseReasonHolder.cbChooseExpress.setChecked(true);
        }else {
            chooseReasonHolder.cbChooseExpress.setChecked(false);
        }
        // A CheckBox toggles its own display on click, so the row shows the data's state again
        // only once it is rebound.
        chooseReasonHolder.cbChooseExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReasonSelected(position);
            }
        });
        chooseReasonHolder.llItemChooseReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReasonSelected(position);
            }
        });
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; row 3 never gets the holder made for row 0.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ChooseReasonViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbChooseExpress;
        TextView tvExpressName;
        LinearLayout llItemChooseReason;

        public ChooseReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnReasonClickListener {
        void onReasonSelected(int position);
    }
}
