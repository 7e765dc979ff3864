/*
 * Shows the stores of a task detail as RecyclerView rows of one of two kinds. When the adapter's
 * type string is "6", every row is an order warning row with a countdown; otherwise each row is a
 * plain store row. The stores list is filled through updateStores, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder pick the row kind, inflate its layout and copy a
 * StoreInfo into it. Both holder kinds keep their bound StoreInfo and forward taps to the shared
 * OnStoreActionListener. Each order warning holder created is also kept in orderWarnHolders so
 * callers can reach its countdown view.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.obvavel.R;
import com.obvavel.api.data.TaskDetailData;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TaskDetailData.StoreInfo> stores;
    private LayoutInflater inflater;
    private OnStoreActionListener listener;
    private Context context;
    private String type;

    /**
     * Entries are added in onCreateViewHolder and not removed by this class, so it holds every
     * order warning holder the RecyclerView has asked for, recycled ones included.
     */
    private List<OrderWarnHolder> orderWarnHolders;

    /**
     * stores starts empty, so getItemCount is 0 until updateStores runs; type stays fixed for the
     * adapter's life and decides the row kind.
     */
    public TaskDetailStoreAdapter(Context context, OnStoreActionListener listener,String type) {
        this.stores = new ArrayList<>();
        this.orderWarnHolders=new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.type=type;
    }

    private void bindOrderWarnHolder(OrderWarnHolder holder, TaskDetailData.StoreInfo item){
        if (holder == null||item==null) return;
        // The StoreInfo is kept on the holder because onClickView passes it to the listener when a
        // child view is tapped.
        holder.storeInfo=item;
        holder.orderWarnShopName.setText(item.getEnterpriseName());
        //未付款取消订单倒计时剩余时间(毫秒)
        long duration=Long.parseLong(item.getNoPayCancelTime());
        // Long.parseLong throws NumberFormatException when getNoPayCancelTime is null or not a
        // decimal number.
        holder.orderWarnCountDown.start(duration);
        // Setting the listener on each bind replaces the one left by an earlier bind of this
        // recycled holder; reaching zero only notifies the adapter's listener, and the call is
        // skipped if that listener is null.
        holder.orderWarnCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (listener!=null) {
                    listener.onCountdownEnd();
                }
            }
        });
        // Both texts come from format string resources, with the order count and the total as the
        // format arguments.
        holder.orderWarnUnpaidNum.setText(context.getResources().getString(R.string.order_warn_unpaid_num,item.getOrderCount()));
        holder.orderWarnTotal.setText(context.getResources().getString(R.string.order_warn_total,item.getOrgTotal()));

        // An isJoinVisit of 1 disables the plan button and shows the first label; any other value
        // keeps the button enabled and shows the second label.
        holder.orderWarnPlan.setEnabled(item.getIsJoinVisit() != 1);
        holder.orderWarnPlan.setText(item.getIsJoinVisit() == 1 ? "已加入拜访计划" : "加入拜访计划");
    }

    private void bindStoreHolder(StoreHolder holder, TaskDetailData.StoreInfo item) {
        if (holder == null || item == null) {
            return;
        }
        holder.storeInfo = item;
        holder.storeName.setText(item.getEnterpriseName());
        holder.time.setText("上次登录：" + item.getLastLoginTime());
        holder.info.setText(item.getInfo());

        // The finished state and join flag go to the holder, which sets colors, button states and
        // the status layout together.
        holder.updateStatus(item.isFinish(), item.getIsJoinVisit());
    }

    public List<OrderWarnHolder> getOrderWarnHolders() {
         // Returns the live list rather than a copy, so callers also see holders added later.
         return orderWarnHolders==null?new ArrayList<OrderWarnHolder>():orderWarnHolders;
    }

    /**
     * With clear false the new stores are appended after the current ones; list must not be null,
     * or addAll throws. notifyDataSetChanged rebinds every row in both cases.
     */
    public void updateStores(boolean clear, List<TaskDetailData.StoreInfo> list) {
        if (clear)
            stores.clear();
        stores.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public int getItemViewType(int position) {
        // type "6" shows every store as an order warning item
        if(ListUtils.size(stores)>position&&"6".equals(type)){
            return 1;
        }
        // The base implementation returns 0, which onCreateViewHolder treats as a plain store row
        // because it is not 1.
        return super.getItemViewType(position);
    }





    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both row kinds read the same StoreInfo for this position; the holder's class, not the
        // view type, decides which bind method runs.
        TaskDetailData.StoreInfo item = stores.get(position);
        if (holder instanceof StoreHolder) {
            bindStoreHolder((StoreHolder)holder, item);
        }else if(holder instanceof OrderWarnHolder){
            bindOrderWarnHolder((OrderWarnHolder)holder,item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            OrderWarnHolder holder = new OrderWarnHolder(inflater.inflate(R.layout.order_warn_item, parent, false));
            // The holder is recorded at creation, before it is bound to any position.
            orderWarnHolders.add(holder);
            return holder;
        } else {
            return new StoreHolder(inflater.inflate(R.layout.item_task_detail_store, parent, false));
        }
    }

    /**
     * One listener serves both row kinds; onCountdownEnd and onCardClick come only from order
     * warning rows.
     */
    public interface OnStoreActionListener {
        void onStoreNameClick(TaskDetailData.StoreInfo store);

        void onProductsClick(TaskDetailData.StoreInfo store);

        void onListClick(TaskDetailData.StoreInfo store);

        void onCardClick(TaskDetailData.StoreInfo storeInfo);

        void onPlanClick(TaskDetailData.StoreInfo store);

        void onCountdownEnd();
    }

    public class OrderWarnHolder extends RecyclerView.ViewHolder{
        TextView orderWarnShopName;
        public CountdownView orderWarnCountDown;
        TextView orderWarnUnpaidNum;
        TextView orderWarnTotal;
        TextView orderWarnProducts;
        TextView orderWarnList;
        TextView orderWarnPlan;
        TaskDetailData.StoreInfo storeInfo;

        public OrderWarnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Called by the ButterKnife binding for the five clickable views. It dispatches on view id
         * and passes the StoreInfo from the latest bind, which is null if the holder has never
         * been bound.
         */
        public void onClickView(View view){
            switch (view.getId()){
                case R.id.order_warn_shop_name:
                    listener.onStoreNameClick(storeInfo);
                    break;
                case R.id.order_warn_products:
                    listener.onProductsClick(storeInfo);
                    break;
                case R.id.order_warn_list:
                    listener.onListClick(storeInfo);
                    break;
                case R.id.order_warn_plan:
                    listener.onPlanClick(storeInfo);
                    break;
                case R.id.order_warn_view:
                    listener.onCardClick(storeInfo);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Wires its own click listener in the constructor; only the products, list, plan and name
     * views respond to taps.
     */
    public class StoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView storeName;
        TextView time;
        TextView info;
        TextView productsBtn;
        TextView listBtn;
        TextView planBtn;
        ViewGroup statusLayout;
        TaskDetailData.StoreInfo storeInfo;

        public StoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            productsBtn.setOnClickListener(this);
            listBtn.setOnClickListener(this);
            planBtn.setOnClickListener(this);
            storeName.setOnClickListener(this);
        }

        /**
         * A finished store gets the second text color on its three text views, has products and
         * list disabled, and shows statusLayout. The plan button is enabled only when isJoin is
         * not 1 and the store is not finished. Example: isFinish false and isJoin 1 give enabled
         * products and list buttons, a disabled plan button and a hidden status layout.
         */
        public void updateStatus(boolean isFinish, int isJoin) {
            int txtColor = Color.parseColor("#343434");
            if (isFinish)
                txtColor = Color.parseColor("#B2B2B2");
            storeName.setTextColor(txtColor);
            time.setTextColor(txtColor);
            info.setTextColor(txtColor);
            productsBtn.setEnabled(!isFinish);
            listBtn.setEnabled(!isFinish);
            planBtn.setEnabled(isJoin != 1 && !isFinish);
            planBtn.setText(isJoin == 1 ? "已加入拜访计划" : "加入拜访计划");
            statusLayout.setVisibility(isFinish ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The three buttons are matched by reference and the name view by its id; all four
            // were registered in the constructor.
            if (v == productsBtn) {
                listener.onProductsClick(storeInfo);
            } else if (v == listBtn) {
                listener.onListClick(storeInfo);
            } else if (v == planBtn) {
                listener.onPlanClick(storeInfo);
            } else if (v.getId() == R.id.item_store_name) {
                listener.onStoreNameClick(storeInfo);
            }
        }
    }
}
